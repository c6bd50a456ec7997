package com.bumptech.glide;

import android.graphics.Bitmap;

import com.ixvodor.lovedaycalculation.R;

/**
 * The app's shared state between screens (not part of Glide): the couple shown on the counter
 * screen, its colours, the background and the last saved image.
 */
public final class c_2 {
    /** Backgrounds of the counter screen; A is the index into it. */
    public static final int[] L = {R.drawable.bgfir_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4,
            R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9,
            R.drawable.bg_10, R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14,
            R.drawable.bg_15, R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18};
    public static int A = 10;
    /** 0 for a new couple, 1 for a saved one opened from the event list. */
    public static int M;
    /** Days since the meet date, and the row id of the couple. */
    public static int C, v;
    /** Boy and girl names, meet date, its day, month and year, reminder hour and minute. */
    public static String s, E, r, u, F, K, y, D;
    /** Boy and girl photos, and the cut-out photo handed between the editor and the eraser. */
    public static Bitmap G, H, o;
    /** Path of the last saved image. */
    public static String w;
    /**
     * Colours: boy name p, girl name x, "In Love" B, number I, "Days" t, circle border q, wave J,
     * photo border z, all text m, titles n.
     */
    public static int p = -1, x = -1, B = -1, I = -1, t = -1, q = -1, J = -1, z = -1, m = -1, n = -1;
}

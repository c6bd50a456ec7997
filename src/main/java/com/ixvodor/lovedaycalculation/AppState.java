/*
 * Every field is static, so all screens read and write the same values for as long as the process
 * lives; the class itself keeps them only in memory. Screens hand data on by setting a field
 * before starting the next screen, as DismissOrOpenListener does with savedImagePath before
 * opening SavedImageActivity. The colours start at -1, which as an ARGB int is opaque white.
 */
package com.ixvodor.lovedaycalculation;

import android.graphics.Bitmap;

/**
 * The app's shared state between screens: the couple shown on the counter screen, its colours,
 * the background and the last saved image.
 */
public final class AppState {
    /** Backgrounds of the counter screen; backgroundIndex is the index into it. */
    public static final int[] backgrounds = {R.drawable.bgfir_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4,
            R.drawable.bg_5, R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9,
            R.drawable.bg_10, R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14,
            R.drawable.bg_15, R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18};
    /**
     * 10 selects the eleventh entry, R.drawable.bg_11, until WallpaperPickListener stores a tapped
     * position; valid values run from 0 to 17.
     */
    public static int backgroundIndex = 10;
    /** 0 for a new couple, 1 for a saved one opened from the event list. */
    public static int openMode;
    /** Days since the meet date, and the row id of the couple. */
    public static int loveDays, coupleId;
    /** Boy and girl names, meet date, its day, month and year, reminder hour and minute. */
    public static String boyName, girlName, meetDate, meetDay, meetMonth, meetYear, reminderHour, reminderMinute;
    /** Boy and girl photos, and the cut-out photo handed between the editor and the eraser. */
    public static Bitmap boyPhoto, girlPhoto, cutOutPhoto;
    /** Path of the last saved image. */
    public static String savedImagePath;
    /**
     * Colours of the boy name, girl name, "In Love", number, "Days", circle border, wave, photo
     * border, all text and titles.
     */
    public static int boyNameColor = -1, girlNameColor = -1, inLoveColor = -1, numberColor = -1, daysColor = -1,
            circleBorderColor = -1, waveColor = -1, photoBorderColor = -1, textColor = -1, titleColor = -1;
}

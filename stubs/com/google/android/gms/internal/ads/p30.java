// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * A timeline; a is the empty one. Nothing is ever looked up here: e and n hand back the object
 * they are given.
 */
public class p30 {

    public static final p30 a = new p30();

    public int c() {
        return 0;
    }

    public boolean o() {
        return false;
    }

    public v20 e(int windowIndex, v20 window, long defaultPositionProjectionUs) {
        return window;
    }

    public o10 n(Object uid, o10 period) {
        return period;
    }
}

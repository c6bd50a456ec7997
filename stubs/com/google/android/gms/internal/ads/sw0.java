// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * Utility values: a is the platform version, x converts a time.
 */
public final class sw0 {

    public static int a;

    private sw0() {
    }

    public static long x(long timeMs) {
        return 0L;
    }
}

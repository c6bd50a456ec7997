// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of oo0 calls.
package com.google.android.gms.internal.ads;

/**
 * The value oo0.c hands to futures.Futures.immediateFuture.
 */
public final class po0 {

    public static final po0 a = new po0();

    private po0() {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * The player ll1 reports on.
 */
public interface dz {

    p30 l();

    int j();

    int c();

    int d();

    long k();

    long i();

    long m();
}

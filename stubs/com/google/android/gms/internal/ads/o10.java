// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * A period holder; c is its window index.
 */
public final class o10 {

    public int c;
}

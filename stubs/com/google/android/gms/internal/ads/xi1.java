// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * A playback error; u is the period id it happened in, if any.
 */
public class xi1 {

    public zo1 u;
}

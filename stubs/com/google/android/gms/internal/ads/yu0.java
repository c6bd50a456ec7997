// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * The handler the clock makes for ll1; never made here.
 */
public interface yu0 {
}

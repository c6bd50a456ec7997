// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * A value ll1 only passes along.
 */
public final class nx {
}

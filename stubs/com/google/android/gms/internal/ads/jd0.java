// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.ShakeModeListener calls.
package com.google.android.gms.internal.ads;

/**
 * The shake settings options ads.ShakeModeListener picks from.
 */
public enum jd0 {
    NONE,
    SHAKE,
    FLICK
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.DelayedTask calls.
package com.google.android.gms.internal.ads;

/**
 * The type of ads.DelayedTask.executor; ys is the one implementation.
 */
public interface m21 {
}

// Stand-in for the Google Mobile Ads SDK's full-screen content callback: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

/**
 * The type InterstitialAd.setCallback takes. No interstitial is ever loaded or shown, so the
 * stand-in calls nothing on it.
 */
public abstract class FullScreenContentCallback {
}

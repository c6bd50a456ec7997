// Stand-in for the Google Mobile Ads SDK's interstitial load callback: never loads an ad; every load answers no fill.
package com.google.android.gms.ads.interstitial;

import com.google.android.gms.ads.LoadAdError;

/**
 * Passed to InterstitialAd.load. onAdLoaded would receive the loaded InterstitialAd; the
 * stand-in only ever calls onAdFailedToLoad with no fill, on the main thread.
 */
public abstract class InterstitialAdLoadCallback {

    /**
     * The SDK's hook takes an InterstitialAd; this stub takes Object.
     */
    public abstract void onAdLoaded(Object value);

    public abstract void onAdFailedToLoad(LoadAdError error);
}

// Stand-in for the Google Mobile Ads SDK's ad listener: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

/**
 * Set on banners and native loaders. Each load calls onAdFailedToLoad with no fill, on the main
 * thread.
 */
public abstract class AdListener {

    /**
     * The SDK's AdListener also has onAdLoaded and other hooks; this stub has only this one.
     */
    public void onAdFailedToLoad(LoadAdError error) {
    }
}

// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener: never loads an ad; every load answers no fill.
package com.google.android.gms.ads.nativead;

/**
 * Given to AdLoaderBuilder.forNativeAd. It is never called, since no native ad is ever loaded.
 */
public interface OnNativeAdLoadedListener {

    void onNativeAdLoaded(NativeAd ad);
}

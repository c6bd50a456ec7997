// Stand-in for the Google Mobile Ads SDK's native-ad-loaded listener: never loads an ad; every load answers no fill.
package nativead;

/**
 * Given to adload.AdLoaderBuilder.forNativeAd. It is never called, since no native ad is ever
 * loaded.
 */
public interface AdHolderCallback {

    void onNativeAdLoaded(NativeAdRef ad);
}

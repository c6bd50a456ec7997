// Stand-in for the Google Mobile Ads SDK's MobileAds entry point: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

public final class MobileAds {

    private MobileAds() {
    }

    /**
     * Sets the global request configuration. The stand-in keeps nothing, since no request is ever
     * sent.
     */
    public static void setRequestConfiguration(RequestConfiguration configuration) {
    }
}

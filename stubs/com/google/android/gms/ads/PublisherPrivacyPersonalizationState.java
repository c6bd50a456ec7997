// Stand-in for the Google Mobile Ads SDK's request personalization setting: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

public enum PublisherPrivacyPersonalizationState {
    /**
     * The SDK also has ENABLED and DISABLED; only DEFAULT exists here.
     */
    DEFAULT
}

// Stand-in for the Google Mobile Ads SDK's request configuration: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

import java.util.List;

/**
 * Given to MobileAds.setRequestConfiguration. The stand-in keeps none of the values, since no
 * request is ever sent.
 */
public final class RequestConfiguration {

    public RequestConfiguration(int childDirectedTag, int underAgeTag, String maxContentRating,
            List<String> testDeviceIds, PublisherPrivacyPersonalizationState personalization) {
    }
}

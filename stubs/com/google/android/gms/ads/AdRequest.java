// Stand-in for the Google Mobile Ads SDK's ad request: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

/**
 * A built ad request. It carries nothing, since no request is ever sent.
 */
public final class AdRequest {

    public AdRequest(AdRequestBuilder builder) {
    }
}

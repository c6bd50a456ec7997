// Stand-in for the Google Mobile Ads SDK's ad request builder: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

/**
 * Handed to AdRequest's constructor. The int argument is ignored.
 */
public final class AdRequestBuilder {

    public AdRequestBuilder(int unused) {
    }
}

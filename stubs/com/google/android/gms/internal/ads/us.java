// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.AdLoader calls.
package com.google.android.gms.internal.ads;

/**
 * The ad handle ads.AdLoader builds; f does nothing.
 */
public final class us {

    public us(String adId) {
    }

    public void f(String unitId) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's app.ads.init.AdsInitManager calls.
package com.google.android.gms.internal.ads;

import mediation.AdsInitCallback;

/**
 * The callback app.ads.init.AdsInitManager expects in each InitRequest; o holds an ek.
 */
public class ho0 implements AdsInitCallback {

    public Object o;
}

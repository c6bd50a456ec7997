// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.ProviderFactory calls.
package com.google.android.gms.internal.ads;

/**
 * Implemented by ads.ProviderFactory.
 */
public interface mh1 {

    Object c();
}

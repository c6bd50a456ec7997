// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.ProviderFactory calls.
package com.google.android.gms.internal.ads;

/**
 * The provider ads.ProviderFactory wraps.
 */
public interface uh1 {

    Object c();
}

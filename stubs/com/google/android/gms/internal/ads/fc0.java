// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.ProviderFactory calls.
package com.google.android.gms.internal.ads;

/**
 * What ads.ProviderFactory hands to service.ServiceWrapper.
 */
public final class fc0 {
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.ProviderFactory calls.
package service;

import com.google.android.gms.internal.ads.fc0;

public final class ServiceWrapper {

    public ServiceWrapper(fc0 service) {
    }
}

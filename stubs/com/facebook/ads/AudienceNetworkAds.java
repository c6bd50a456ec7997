// Stand-in for the Audience Network SDK's AudienceNetworkAds: only the nested types the app's app.ads.init.AdsInitManager uses; never initializes.
package com.facebook.ads;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public interface InitListener {

        void onInitialized(InitResult result);
    }

    public interface InitResult {

        boolean isSuccess();

        String getMessage();
    }
}

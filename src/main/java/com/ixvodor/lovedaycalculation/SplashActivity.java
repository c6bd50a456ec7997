/*
 * Full-screen launch screen that configures the Mobile Ads SDK, starts loading an interstitial and
 * schedules a DelayedAction for six seconds later. The interstitial load reports to an
 * ActivityAttachCallback that holds this activity, and the timer's DelayedAction holds it too.
 * Which of the two runs first depends on how fast the ad loads. The request configuration is set
 * before the load is issued.
 */
package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;
import base.DelayedAction;
import com.google.android.gms.ads.AdRequestBuilder;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import app.clicks.ActivityAttachCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import com.google.android.gms.ads.PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

@SuppressWarnings("ALL")
public class SplashActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        AdRequestBuilder interstitialRequestBuilder = new AdRequestBuilder(17);
        AdRequest interstitialRequest =
                new AdRequest(interstitialRequestBuilder);

        List<String> testDevices = new ArrayList<>();

        PublisherPrivacyPersonalizationState config = PublisherPrivacyPersonalizationState.DEFAULT;
        // Arrays.asList does not return null, so both checks pass and testDevices ends up holding
        // only this one entry.
        List<String> hashedTestDeviceIds = Arrays.asList("1ABB333B1D367A754D4BB17B8CBC845F");
        if (hashedTestDeviceIds != null) testDevices.clear();
        if (hashedTestDeviceIds != null) testDevices.addAll(hashedTestDeviceIds);
        // -1 for both leading arguments, as StartActivity and ToolsActivity pass.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, testDevices, config);
        // This is applied globally before InterstitialAd.load below, so that request goes out
        // under this configuration.
        MobileAds.setRequestConfiguration(requestConfiguration);

        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                interstitialRequest, new ActivityAttachCallback(this, 2));

        Handler handler = new Handler();
        // The no-argument Handler binds to the looper of the thread running onCreate, the main
        // thread. DelayedAction receives the index 23 and this activity and runs after 6000 ms.
        handler.postDelayed(new DelayedAction(23, this), 6000);
    }
}

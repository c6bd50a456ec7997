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

/**
 * Splash screen. It applies the ad request configuration, starts an interstitial load, then posts
 * a delayed action.
 */
@SuppressWarnings("ALL")
public class SplashActivity extends AppCompatActivity {

    public InterstitialAd interstitialAd;

    public static final int FLAG_NONE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        AdRequestBuilder initializationLatch = new AdRequestBuilder(0x11);
        AdRequest initializationListener =
                new AdRequest(initializationLatch);

        List<String> testDevices = new ArrayList<>();

        PublisherPrivacyPersonalizationState config = PublisherPrivacyPersonalizationState.DEFAULT;
        List<String> TEST_DEVICE_HASHED_ID = Arrays.asList("1AE610B81956124632117C29798F7EA8");
        // After the clear and addAll, testDevices holds exactly the one listed hashed id.
        if (TEST_DEVICE_HASHED_ID != null) testDevices.clear();
        if (TEST_DEVICE_HASHED_ID != null) testDevices.addAll(TEST_DEVICE_HASHED_ID);
        // FLAG_NONE - 0x0001 is 0 - 1 = -1 for both leading arguments. StartActivity and
        // ToolsActivity pass the same -1 values as literals.
        RequestConfiguration requestConfiguration = new RequestConfiguration((FLAG_NONE - 0X0001), (FLAG_NONE - 0X0001), (String) null, testDevices, config);
        MobileAds.setRequestConfiguration(requestConfiguration);

        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                initializationListener, new ActivityAttachCallback(this, 0x2));

        Handler myHandler = new Handler();
        // The delay is 6000 ms (6 s). new Handler() binds to the Looper of the calling thread,
        // here the main thread.
        myHandler.postDelayed(new DelayedAction(0x17, this), 6000);
    }
}

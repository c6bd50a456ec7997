package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.google.android.gms.ads.MobileAds;

import androidx.appcompat.app.AppCompatActivity;
import base.DelayedAction;
import base.IndexedCallback;

import interstitial.AdController;

import app.clicks.ActivityAttachCallback;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.AdRequestConfig;
import ads.AdRequestListener;
import ads.RequestConfiguration;

/**
 * Splash screen. It applies the ad request configuration, starts an interstitial load, then posts
 * a delayed action.
 */
@SuppressWarnings("ALL")
public class SplashActivity extends AppCompatActivity {

    public AdController interstitialAd;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_splash);

        IndexedCallback interstitialRequestBuilder = new IndexedCallback(17);
        AdRequestListener interstitialRequest =
                new AdRequestListener(interstitialRequestBuilder);

        List<String> testDevices = new ArrayList<>();

        AdRequestConfig config = AdRequestConfig.DEFAULT;
        List<String> hashedTestDeviceIds = Arrays.asList("1AE610B81956124632117C29798F7EA8");
        // After the clear and addAll, testDevices holds exactly the one listed hashed id.
        if (hashedTestDeviceIds != null) testDevices.clear();
        if (hashedTestDeviceIds != null) testDevices.addAll(hashedTestDeviceIds);
        // -1 for both leading arguments, as StartActivity and ToolsActivity pass.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, testDevices, config);
        MobileAds.a(requestConfiguration);

        AdController.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                interstitialRequest, new ActivityAttachCallback(this, 2));

        Handler handler = new Handler();
        // The delay is 6000 ms (6 s). new Handler() binds to the Looper of the calling thread,
        // here the main thread.
        handler.postDelayed(new DelayedAction(23, this), 6000);
    }
}

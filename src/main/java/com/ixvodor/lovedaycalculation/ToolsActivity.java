/*
 * Tools menu screen that loads a native ad into mobadslayout and an interstitial, using the same
 * native options and request configuration as StartActivity. It then wires three layouts to
 * ToolsClickListener instances with indexes 0, 1 and 2. View wiring lives in initViews, which runs
 * after the ad requests are issued, inside a try block. A missing view is therefore caught and
 * logged instead of ending onCreate, but it leaves later listeners unset. frameChoice is static
 * and is neither read nor written in this class.
 */
package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.gh;

import com.google.android.gms.ads.VideoOptions;

import client.VideoOptionsParcel;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import ads.AdLog;
import ads.NativeAdListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clicks.ActivityAttachCallback;
import app.clicks.EmptyCallback;
import app.clicks.ToolsClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdLoaderBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

@SuppressWarnings("ALL")
public class ToolsActivity extends AppCompatActivity {

    public Animation pushAnimation;
    public LinearLayout calcLayout, framesLayout, photoEditLayout;
    /**
     * Static, so its value outlives any one instance of this activity and is visible to other
     * classes.
     */
    public static String frameChoice;

    public NativeAd nativeAd;
    /**
     * Public, and never assigned or shown within this class.
     */
    public InterstitialAd interstitialAdHolder;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tools);

        FrameLayout frameLayout = findViewById(R.id.mobadslayout);

        AdLoaderBuilder builder = new AdLoaderBuilder(getApplication(), getString(R.string.AdMob_Native));
        // Each screen passes its own index: 16 here and 15 in StartActivity. The
        // ActivityAttachCallback indexes differ the same way (4 here, 3 and 2 elsewhere).
        builder.forNativeAd(new NativeAdListener(this, 16, frameLayout));

        VideoOptions options = new VideoOptions();

        options = new VideoOptions(options);

        try {
            // The same options as StartActivity.
            gh nativeAdOptions = new gh(4, false, -1, false, 1, new VideoOptionsParcel(options), false, 0, 0, false, 0);
            builder.delegate.setNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            AdLog.warnThrowable("Failed to specify native ad options", e);
        }
        // The EmptyCallback index is 7 here and 6 in StartActivity.
        builder.withAdListener(new EmptyCallback(7));

        AdLoader adLoader = builder.build();

        AdRequestBuilder nativeRequestBuilder = new AdRequestBuilder(17);
        AdRequest nativeAdRequest =
                new AdRequest(nativeRequestBuilder);

        adLoader.loadAd(nativeAdRequest);


        AdRequestBuilder interstitialRequestBuilder = new AdRequestBuilder(17);
        AdRequest interstitialRequest =
                new AdRequest(interstitialRequestBuilder);

        List<String> testDevices = new ArrayList<>();

        PublisherPrivacyPersonalizationState config = PublisherPrivacyPersonalizationState.DEFAULT;
        List<String> hashedTestDeviceIds = Arrays.asList("1ABB333B1D367A754D4BB17B8CBC845F");
        if (hashedTestDeviceIds != null) testDevices.clear();
        if (hashedTestDeviceIds != null) testDevices.addAll(hashedTestDeviceIds);
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, testDevices,
                config);
        // This is set globally just before the interstitial load. The native load above was
        // already issued before this call.
        MobileAds.setRequestConfiguration(requestConfiguration);

        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                interstitialRequest, new ActivityAttachCallback(this, 4));


        // Kept in a field for use outside onCreate; nothing in this class plays it.
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        try {
            // This runs last, so an exception from a missing view is caught and logged after both
            // ad loads have already started.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void initViews() {

        // If any of these lookups returns null, its setOnClickListener throws and the layouts
        // after it stay unwired. For example, a null framesLayout leaves framesLayout and
        // photoEditLayout without listeners, while calcLayout already has one.
        calcLayout = findViewById(R.id.lnr_calc);
        framesLayout = findViewById(R.id.lnr_frames);
        photoEditLayout = findViewById(R.id.lnr_photoedit);

        // Each layout gets its own listener holding this activity, told apart by the index 0, 1 or
        // 2.
        calcLayout.setOnClickListener(new ToolsClickListener(this, 0));
        framesLayout.setOnClickListener(new ToolsClickListener(this, 1));
        photoEditLayout.setOnClickListener(new ToolsClickListener(this, 2));
    }

}

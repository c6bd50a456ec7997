/*
 * Builds a home screen with three menu tiles and a native ad slot. onCreate inflates the layout
 * and starts the native ad request into the mobadslayout frame. It then stores itself in the
 * static currentInstance, loads the push animation and gives each tile its own
 * HomeMenuClickListener. loadNativeAd must run after setContentView, because it looks up the ad
 * frame in the inflated layout.
 */
package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.os.RemoteException;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.internal.ads.gh;

import com.google.android.gms.ads.VideoOptions;

import client.VideoOptionsParcel;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import ads.AdLog;
import ads.NativeAdListener;

import app.clicks.EmptyCallback;
import app.clicks.HomeMenuClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdLoaderBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

public class LoveCalculatorActivity extends AppCompatActivity {

    public Animation pushAnimation;
    public LinearLayout addRelationsLayout;
    /**
     * Static handle to the most recently created instance; onCreate overwrites it each time it
     * runs.
     */
    public static LoveCalculatorActivity currentInstance;
    public RelativeLayout myEventLayout, saveFileLayout;

    public NativeAd nativeAd;

    /**
     * Builds a loader for the AdMob_Native unit id, attaches the native-ad callback, options and
     * ad listener, then sends one request. Loading is asynchronous, so this method returns before
     * any ad exists, and the result arrives later through the listeners.
     */
    public final void loadNativeAd() {
        FrameLayout frameLayout = findViewById(R.id.mobadslayout);
        AdLoaderBuilder builder = new AdLoaderBuilder(getApplication(), getString(R.string.AdMob_Native));

        // Register the callback to be invoked when a native ad is loaded

        builder.forNativeAd(new NativeAdListener(this, 13, frameLayout));

        // Configure native ad options using the provided builder method

        VideoOptions defaultVideoOptions = new VideoOptions();
        VideoOptions videoOptions = new VideoOptions(defaultVideoOptions);

        // A RemoteException here is only logged, so the loader is still built and the request is
        // still sent, just without these options.
        try {
            builder.delegate.setNativeAdOptions(new gh(4, false, -1, false, 1, new VideoOptionsParcel(videoOptions), false, 0, 0, false, 0));
        } catch (RemoteException e) {
            AdLog.warnThrowable("Failed to specify native ad options", e);
        }

        // Set up the AdListener to execute custom logic during ad events

        builder.withAdListener(new EmptyCallback(2));

        // Build the adloader object using the provided builder method and retrieve the adloader object
        AdLoader adLoader = builder.build();

        // Load a native ad with an optional ad request

        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
        adLoader.loadAd(new AdRequest(adRequestBuilder));
    }

    @Override
    public final void onBackPressed() {
        // Calling finish() after the default handling makes back close this screen even when
        // super.onBackPressed() used the press for something else.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed, so the screen stays open with
        // whatever was set before the failure. For example, if loadNativeAd throws,
        // currentInstance and the tile listeners are never set.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_love_calculator);
            loadNativeAd();
            currentInstance = this;
            pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

            TextView title1 = findViewById(R.id.title1);
            TextView title2 = findViewById(R.id.title2);
            TextView addRelTxt = findViewById(R.id.addreltxt);
            TextView eventTxt = findViewById(R.id.eventtxt);
            TextView saveTxt = findViewById(R.id.savetxt);

            addRelationsLayout = findViewById(R.id.addrelations);
            myEventLayout = findViewById(R.id.myevent);
            saveFileLayout = findViewById(R.id.savefile);

            // Each tile gets a separate listener whose second argument is 0, 1 or 2, so one
            // listener class serves all three tiles.
            addRelationsLayout.setOnClickListener(new HomeMenuClickListener(this,0));
            myEventLayout.setOnClickListener(new HomeMenuClickListener(this, 1));
            saveFileLayout.setOnClickListener(new HomeMenuClickListener(this, 2));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

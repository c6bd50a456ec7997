/*
 * Home screen that loads a native ad into the mobadslayout frame and an interstitial, then wires
 * three views to StartClickListener instances with indexes 0, 1 and 2. Navigation goes through
 * openNextScreen, which picks the target from nextScreen and then shows the held interstitial, if
 * any. After a permission request, the result either continues to openNextScreen or may show a
 * dialog with AppSettingsClickListener buttons. Back presses use a two-tap pattern. The first
 * press sets backPressedOnce and posts a BackPressReset after two seconds. A second press while
 * the flag is still set ends the process.
 */
package com.ixvodor.lovedaycalculation;

import android.app.Dialog;
import android.content.Intent;
import android.Manifest;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;


import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.gh;

import com.google.android.gms.ads.VideoOptions;

import client.VideoOptionsParcel;
import permissions.PermissionUtil;

import androidx.appcompat.app.AppCompatActivity;
import base.BackPressReset;
import com.google.android.gms.ads.AdRequestBuilder;

import ads.AdLog;
import ads.NativeAdListener;

import com.google.android.gms.ads.interstitial.InterstitialAd;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.clicks.ActivityAttachCallback;
import app.clicks.EmptyCallback;
import app.clicks.AppSettingsClickListener;
import app.clicks.StartClickListener;

import com.google.android.gms.ads.nativead.NativeAd;

import com.google.android.gms.ads.AdLoaderBuilder;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.PublisherPrivacyPersonalizationState;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.RequestConfiguration;

@SuppressWarnings("ALL")
public class StartActivity extends AppCompatActivity {


    public ImageView startImage, myWorkImage;
    public TextView privacyPolicyText;
    public Animation pushAnimation;
    public NativeAd nativeAd;

    /**
     * Stays null until something outside this class assigns it. showInterstitial skips the show
     * while it is null.
     */
    public InterstitialAd interstitialAdHolder;

    /**
     * This runs before onCreate. PermissionUtil is constructed with this activity, and
     * onRequestPermissionsResult later builds its checks and dialog on PermissionUtil.activity.
     */
    public StartActivity() {
        new PermissionUtil(this);
        backPressedOnce = false;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_start);

        FrameLayout frameLayout = findViewById(R.id.mobadslayout);

        // The application, not the activity, is the loader's context. The listener gets this
        // activity, the index 15 and the frame that hosts the ad.
        AdLoaderBuilder builder = new AdLoaderBuilder(getApplication(), getString(R.string.AdMob_Native));
        builder.forNativeAd(new NativeAdListener(this, 15, frameLayout));

        VideoOptions options = new VideoOptions();

        options = new VideoOptions(options);

        try {
            // Setting the native ad options can throw RemoteException. In that case only a warning
            // is logged, and the loader is built without these options.
            gh nativeAdOptions = new gh(4, false, -1, false, 1, new VideoOptionsParcel(options), false, 0, 0, false, 0);
            builder.delegate.setNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            AdLog.warnThrowable("Failed to specify native ad options", e);
        }
        builder.withAdListener(new EmptyCallback(6));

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
        // testDevices holds exactly the one hashed id. Both leading arguments are -1, as in
        // SplashActivity.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, null, testDevices, config);
        MobileAds.setRequestConfiguration(requestConfiguration);

        // This load runs after setRequestConfiguration. Its callback gets this activity and the
        // index 3.
        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                interstitialRequest, new ActivityAttachCallback(this, 3));


        // Kept in a field for use outside onCreate; nothing in this class plays it.
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        privacyPolicyText = findViewById(R.id.privacypolicy);

        startImage = findViewById(R.id.img_strt);
        myWorkImage = findViewById(R.id.img_mywork);

        // Each view gets its own StartClickListener holding this activity, told apart by the index
        // 0, 1 or 2.
        startImage.setOnClickListener(new StartClickListener(this, 0));
        myWorkImage.setOnClickListener(new StartClickListener(this, 1));
        privacyPolicyText.setOnClickListener(new StartClickListener(this, 2));

    }

    /**
     * nextScreen 1 opens ToolsActivity. Any other value, including the default 0, opens
     * MyWorkActivity. Navigation happens before the interstitial call, so it proceeds even when no
     * ad is held.
     */
    public final void openNextScreen() {
        Intent intent;
        if (nextScreen == 1) {
            intent = new Intent(this, ToolsActivity.class);
        } else {
            intent = new Intent(this, MyWorkActivity.class);
        }
        startActivity(intent);
        showInterstitial();
    }

    /**
     * Shows the ad on this activity only when one is held, so callers can call it whether or not
     * an ad has arrived.
     */
    public final void showInterstitial() {
        if (interstitialAdHolder != null) {
            interstitialAdHolder.show(this);
        }
    }

    /**
     * Public, and never written in this class, so its default 0 sends openNextScreen to
     * MyWorkActivity unless another class sets it.
     */
    public int nextScreen;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted permissions continue to the screen picked by nextScreen. If a rationale can still
        // be shown for any needed permission, nothing happens and the user stays here.
        if (PermissionUtil.isGranted()) {
            openNextScreen();
        } else {
            // no rationale can be shown for any needed permission: ask through the permission dialog
            if ((Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) ? (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, Manifest.permission.READ_MEDIA_IMAGES) && !ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, Manifest.permission.CAMERA)) : (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, Manifest.permission.WRITE_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, Manifest.permission.READ_EXTERNAL_STORAGE) && !ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, Manifest.permission.CAMERA))) {
                // On API 33 and above the check covers READ_MEDIA_IMAGES and CAMERA. Below API 33
                // it covers both storage permissions and CAMERA. For example, an older device with
                // a rationale pending for CAMERA alone fails the check, so no dialog appears. The
                // dialog is built on PermissionUtil.activity; the yes button gets index 0 and the
                // no button index 1.
                Dialog dialog = new Dialog(PermissionUtil.activity, R.style.NewDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permission);
                dialog.findViewById(R.id.dialog_conform_btn_yes).setOnClickListener(new AppSettingsClickListener(dialog, 0));
                dialog.findViewById(R.id.dialog_conform_btn_no).setOnClickListener(new AppSettingsClickListener(dialog, 1));
                dialog.show();
            }
        }
    }


    public boolean backPressedOnce;

    @Override
    public final void onBackPressed() {
        // Second press while the flag is still set: the task moves to the background and the
        // process is killed.
        if (backPressedOnce) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            super.onBackPressed();
        } else {

            backPressedOnce = true;

            Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();

            // The handler uses the main looper explicitly, so the reset is posted to the UI thread
            // whichever thread runs this.
            Handler handler = new Handler(Looper.getMainLooper());
            // The delayed action runs on the main looper after 2000 ms.
            handler.postDelayed(new BackPressReset(17, this), 2000);

        }
    }

}

package com.ixvodor.lovedaycalculation;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.d_2;

import androidx.core.app.ActivityCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.gh;

import com.google.android.gms.ads.VideoOptions;

import client.VideoOptionsParcel;
import permissions.PermissionUtil;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import ads.AdLog;
import ads.ClearTextListener;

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

/**
 * Entry screen with start, my-work and privacy-policy actions. It also loads a native ad into
 * mobadslayout and an interstitial that is shown after navigating.
 */
@SuppressWarnings("ALL")
public class StartActivity extends AppCompatActivity {


    public ImageView startImage, myWorkImage;
    public TextView privacyPolicyText;
    public Animation pushAnimation;
    public NativeAd nativeAd;

    public InterstitialAd interstitialAdHolder;

    /**
     * backPressedOnce starts false, so the first back press only shows the exit hint.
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

        AdLoaderBuilder builder = new AdLoaderBuilder(getApplication(), getString(R.string.AdMob_Native));
        builder.forNativeAd(new ClearTextListener(this, 0xF, frameLayout));

        VideoOptions options = new VideoOptions();

        options = new VideoOptions(options);

        try {
            // The last argument 1 - 1 evaluates to 0.
            gh nativeAdOptions = new gh(4, false, -1, false, 1, new VideoOptionsParcel(options), false, 0, 0, false, 1 - 1);
            builder.delegate.setNativeAdOptions(nativeAdOptions);
        } catch (RemoteException e) {
            AdLog.warnThrowable("Failed to specify native ad options", e);
        }
        builder.withAdListener(new EmptyCallback(0x6));

        AdLoader adLoader = builder.build();


        // Each request gets its own listener and callback: this one for the native loader, the
        // second for the interstitial.
        AdRequestBuilder initializationLatch = new AdRequestBuilder(0x11);
        AdRequest initializationListener =
                new AdRequest(initializationLatch);

        adLoader.loadAd(initializationListener);

        AdRequestBuilder initializationLatch1 = new AdRequestBuilder(0x11);
        AdRequest initializationListener1 =
                new AdRequest(initializationLatch1);

        List<String> testDevices = new ArrayList<>();

        PublisherPrivacyPersonalizationState config = PublisherPrivacyPersonalizationState.DEFAULT;
        List<String> TEST_DEVICE_HASHED_ID = Arrays.asList("1AE610B81956124632117C29798F7EA8");
        if (TEST_DEVICE_HASHED_ID != null) testDevices.clear();
        if (TEST_DEVICE_HASHED_ID != null) testDevices.addAll(TEST_DEVICE_HASHED_ID);
        // testDevices holds exactly the one hashed id. Both leading arguments are -1, the same
        // values SplashActivity computes from FLAG_NONE.
        RequestConfiguration requestConfiguration = new RequestConfiguration(-1, -1, (String) null, testDevices, config);
        MobileAds.setRequestConfiguration(requestConfiguration);

        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                initializationListener1, new ActivityAttachCallback(this, 0x3));


        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        privacyPolicyText = (TextView) findViewById(R.id.privacypolicy);

        startImage = (ImageView) findViewById(R.id.img_strt);
        myWorkImage = (ImageView) findViewById(R.id.img_mywork);

        startImage.setOnClickListener(new StartClickListener(this, 0x0));
        myWorkImage.setOnClickListener(new StartClickListener(this, 0x1));
        privacyPolicyText.setOnClickListener(new StartClickListener(this, 0x2));

    }

    /**
     * target 0x1 opens ToolsActivity. Any other value, including the default 0, opens
     * MyWorkActivity. Navigation happens before the interstitial call, so it proceeds even when no
     * ad is held.
     */
    public final void openNextScreen() {
        Intent intent;
        if (target == 0x1) {
            intent = new Intent(this, ToolsActivity.class);
        } else {
            intent = new Intent(this, MyWorkActivity.class);
        }
        startActivity(intent);
        showInterstitial();
    }

    /**
     * Does nothing while interstitialAdHolder is still null.
     */
    public final void showInterstitial() {
        if (interstitialAdHolder != null) {
            interstitialAdHolder.show(this);
        }
    }

    /**
     * Defaults to 0, which routes openNextScreen to MyWorkActivity.
     */
    public int target;

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Granted permissions continue to the screen picked by target. If a rationale can still be
        // shown for any needed permission, nothing happens and the user stays here.
        if (PermissionUtil.isGranted()) {
            openNextScreen();
        } else {
            // no rationale can be shown for any needed permission: ask through the permission dialog
            if ((Build.VERSION.SDK_INT >= 33) ? (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, "android.permission.READ_MEDIA_IMAGES") && !ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, "android.permission.CAMERA")) : (!ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, "android.permission.WRITE_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, "android.permission.READ_EXTERNAL_STORAGE") && !ActivityCompat.shouldShowRequestPermissionRationale(PermissionUtil.activity, "android.permission.CAMERA"))) {
                // The yes and no buttons get PermissionDialogClickListener with indexes 0 and 1 on
                // the same dialog.
                Dialog dialog = new Dialog(PermissionUtil.activity, R.style.NewDialog);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_permission);
                ((Button) dialog.findViewById(R.id.dialog_conform_btn_yes)).setOnClickListener(new AppSettingsClickListener(dialog, 0));
                ((Button) dialog.findViewById(R.id.dialog_conform_btn_no)).setOnClickListener(new AppSettingsClickListener(dialog, 1));
                dialog.show();
            }
        }
    }


    public boolean backPressedOnce;

    @Override
    public final void onBackPressed() {
        // A second press while backPressedOnce is still true moves the task to the back and ends
        // the process.
        if (backPressedOnce) {
            moveTaskToBack(true);
            android.os.Process.killProcess(android.os.Process.myPid());
            System.exit(1);
            super.onBackPressed();
        } else {

            backPressedOnce = true;

            Toast.makeText(this, "double tap to exit!", Toast.LENGTH_SHORT).show();

            Handler mainHandlerActionExecutor = new Handler(Looper.getMainLooper());
            // The delayed action runs on the main looper after 0x7d0 = 2000 ms.
            mainHandlerActionExecutor.postDelayed(new d_2(0x11, this), 0x7d0);

        }
    }

}

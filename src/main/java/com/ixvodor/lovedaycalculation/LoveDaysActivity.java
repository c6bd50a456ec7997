/*
 * Shows the love-days counter built from shared AppState values, with an adaptive banner ad.
 * onCreate loads the banner, prepares the DCIM folders, sizes the main layout from the screen
 * width and picks the visible buttons from AppState.openMode. It recomputes the day count in mode
 * 1, configures the wave view and attaches six LoveDaysClickListener instances. onActivityResult
 * crops a picked image with UCrop and puts the result in the boy or girl circle, showing the save
 * button again outside mode 1. saveImageAndScan writes a JPEG into the Love_Days_Counter folder
 * and asks the media scanner to index it.
 */
package com.ixvodor.lovedaycalculation;

import android.animation.AnimatorSet;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;


import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.Objects;

import app.clicks.EmptyCallback;
import app.clicks.LoveDaysClickListener;

import me.itangqi.waveloadingview.WaveLoadingView;

import app.db.LoveDayDatabase;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.AdSize;

/**
 * Counter screen driven by fields of AppState. Names, images, title colour, background index and day
 * count come from there, not from the intent.
 */
public class LoveDaysActivity extends AppCompatActivity {

    /**
     * Static view references are replaced on every onCreate, so they point at the views of the
     * most recent instance.
     */
    public static CircleImageView boyImageView;
    public RelativeLayout boyLayout;
    public RelativeLayout girlLayout;
    public static CircleImageView girlImageView;
    public LinearLayout adsContainer;
    /**
     * Width of the default display in pixels, set in onCreate and used to size the main layout.
     */
    public int screenWidth;
    public static Button saveButton;
    public Button shareButton, settingsButton, addButton;

    public String reminderHour, reminderMinute;
    /**
     * When external storage is mounted, appFolder is DCIM/<app_name>; otherwise it is a private
     * app directory. dcimFolder is the Love_Days_Counter subfolder and is assigned only in the
     * mounted case.
     */
    public File appFolder, dcimFolder;

    public String boyName, savedImageName;
    public AdView bannerAd;
    /**
     * Static, so the last save path stays readable through the class after this screen closes. It
     * is assigned before the write, so it holds the path even when writing fails.
     */
    public static String savedFilePath;

    /**
     * 1 sends the next crop to the boy circle and 2 to the girl circle; other values apply the
     * crop to neither.
     */
    public int selectedPerson;

    public static RelativeLayout mainLayout, titleBar;

    public final String[] boyMenuItems = {
            "Change Boy Image",
            "Change Boy name",
            "Change Boy name color"
    };

    public final String[] girlMenuItems = {
            "Change Girl Image",
            "Change Girl name",
            "Change Girl name color"
    };

    public Bitmap screenshot;

    public static WaveLoadingView waveView;

    public static TextView boyNameView, girlNameView;
    public LoveDayDatabase dbHelper;

    /**
     * Writes the bitmap as a JPEG at quality 100 and records the path in both savedFilePath and
     * AppState.savedImagePath. dcimFolder is only set when external storage was mounted in
     * onCreate; otherwise the first line throws.
     */
    public final void saveImageAndScan(Bitmap image, String name) {
        if (!dcimFolder.exists()) {
            dcimFolder.mkdirs();
        }
        try {
            // Example: name "a.jpg" gives <DCIM>/<app_name>/Love_Days_Counter/a.jpg.
            savedFilePath = dcimFolder.toString() + "/" + name;
            AppState.savedImagePath = dcimFolder.toString() + "/" + name;
            BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(savedFilePath));
            try {
                image.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                bos.flush();
            } finally {
                bos.close();
            }
        } catch (FileNotFoundException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        } catch (IOException e) {
            Log.w("TAG", "Error saving image file: " + e.getMessage());
        }
        // Both catches only log and fall through, so the scan request is broadcast even after a
        // failed write. The broadcast asks the system media scanner to index the file so that
        // gallery apps can list it.
        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        intent.setData(Uri.fromFile(new File(savedFilePath)));
        sendBroadcast(intent);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        try {
            new BitmapFactory.Options().inPreferredConfig = Bitmap.Config.RGB_565;
            // The returned Uri is cropped with UCrop into LoveDetailActivity.cropFolder under a
            // millisecond timestamp name.
            if (requestCode == 101 && resultCode == RESULT_OK && intent != null) {
                Uri data = intent.getData();
                // The target name is the epoch time in milliseconds plus .jpg, so each crop gets
                // its own file unless two happen in the same millisecond.
                String cropFileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                Objects.toString(LoveDetailActivity.cropFolder);
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                options.setToolbarColor(this.getResources().getColor(R.color.tool_bar_color));
                options.setStatusBarColor(getResources().getColor(R.color.tool_bar_color));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
                // start(this) opens the crop screen with free-style cropping and the toolbar
                // colours above; its result comes back here with request code 69.
                UCrop.of(data, Uri.fromFile(new File(LoveDetailActivity.cropFolder, cropFileName))).withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight).withOptions(options).start(this);
            }
            else if (resultCode == RESULT_OK && requestCode == 102) {
                File file = new File((String) null);
                String cropFileName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                Objects.toString(LoveDetailActivity.cropFolder);
                UCrop.Options options = new UCrop.Options();
                options.setFreeStyleCropEnabled(true);
                options.setToolbarColor(this.getResources().getColor(R.color.tool_bar_color));
                options.setStatusBarColor(getResources().getColor(R.color.tool_bar_color));
                options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
                options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
                options.setFreeStyleCropEnabled(true);
                UCrop.of(Uri.fromFile(file), Uri.fromFile(new File(LoveDetailActivity.cropFolder, cropFileName))).withMaxResultSize(android.R.attr.maxWidth, android.R.attr.maxHeight).withOptions(options).start(this);
            }
            else if (resultCode == RESULT_OK && requestCode == 69) {
                // Loads the cropped image through the content resolver from the output Uri in the
                // result intent.
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), UCrop.getOutput(intent));
                if (selectedPerson == 1) {
                    boyImageView.setImageBitmap(bitmap);
                    // This keeps the rule from onCreate: save is offered after a new crop unless
                    // AppState.openMode is 1.
                    if (AppState.openMode != 1) {
                        saveButton.setVisibility(View.VISIBLE);
                    } else {
                        saveButton.setVisibility(View.GONE);
                    }
                }
                if (selectedPerson == 2) {
                    girlImageView.setImageBitmap(bitmap);
                    if (AppState.openMode != 1) {
                        saveButton.setVisibility(View.VISIBLE);
                    } else {
                        saveButton.setVisibility(View.GONE);
                    }
                }
            }
        }
        catch (Exception e) {
            e.toString();
        }
    }

    public static LoveDaysActivity currentInstance;
    public Animation pushAnimation;

    /**
     * Override onBackPressed() to finish the activity.
     */
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_love_days);

        // Initialize the adsContainer field
        adsContainer = findViewById(R.id.adsmultyViews);
        // The banner uses the application context. Its size is set below before loadAd is called,
        // which an AdView requires before loading.
        bannerAd = new AdView(getApplicationContext());
        bannerAd.setAdUnitId(getString(R.string.AdMob_Banner));

        adsContainer.addView(bannerAd);

        // Create an ad request.
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
        AdRequest adRequest = new AdRequest(adRequestBuilder);

        // Work out the ad width from the screen.
        Display display = this.getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Dividing the pixel width by density gives the width in dp, truncated. For example, 1080
        // px at density 2.75 is 392.7, which becomes 392.
        int adWidth = (int) (widthPixels / density);

        // Determine the ad size.
        AdSize adSize = AdSize.forWidth(this, adWidth);

        // Set the ad size and start loading the ad.
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new EmptyCallback(3));

        currentInstance = this;
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        reminderHour = AppState.reminderHour;
        reminderMinute = AppState.reminderMinute;
        // When storage is mounted, the app folder and its Love_Days_Counter subfolder are both
        // created up front, so saveImageAndScan can write straight into dcimFolder.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            appFolder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name));

            if (!appFolder.exists()) {
                appFolder.mkdirs();
            }

            dcimFolder = Environment.getExternalStoragePublicDirectory(
                    Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name) + "/Love_Days_Counter");

            if (!dcimFolder.exists()) {
                dcimFolder.mkdirs();
            }
        } else {
            // External storage is not available, use internal storage instead
            appFolder = this.getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }

        dbHelper = new LoveDayDatabase(this);

        mainLayout = findViewById(R.id.maincep);
        titleBar = findViewById(R.id.titlebar);
        // AppState.backgroundIndex must be a valid index into AppState.backgrounds; LoveDayActivity
        // sets it to 10.
        mainLayout.setBackgroundResource(AppState.backgrounds[AppState.backgroundIndex]);

        boyImageView = findViewById(R.id.boyimg);
        girlImageView = findViewById(R.id.girlimg);
        boyNameView = findViewById(R.id.boyname);
        girlNameView = findViewById(R.id.girlname);

        boyLayout = findViewById(R.id.boyreal);
        girlLayout = findViewById(R.id.girlreal);
        RelativeLayout boyBorderLayout = findViewById(R.id.boyrelborder);
        RelativeLayout girlBorderLayout = findViewById(R.id.girlrelborder);

        settingsButton = findViewById(R.id.setting);

        screenWidth = display.getWidth();
        int height = display.getHeight();

        // Sizing for a 1080 px wide screen: margin is 1080/15 = 72, width is 1008, and height is
        // 1080/6.4*9.6 - 72 = 1620 - 72 = 1548. The 6.4 to 9.6 ratio makes the height 1.5 times
        // the screen width before the margin is taken off.
        int margin = (screenWidth / 15);
        // The params object is changed in place. onCreate runs before the first layout pass, so
        // the new size is used when the view is first laid out.
        ViewGroup.LayoutParams layoutParams = mainLayout.getLayoutParams();
        layoutParams.width = (screenWidth - margin);
        layoutParams.height = (int) (((double) (screenWidth / 6.4) * 9.6) - margin);

        saveButton = findViewById(R.id.savebtn);
        addButton = findViewById(R.id.addbtn);
        shareButton = findViewById(R.id.sharebtn);

        // With AppState.openMode equal to 1, only sharing is offered. Otherwise add and save are
        // shown and share is hidden.
        if (AppState.openMode == 1) {
            addButton.setVisibility(View.GONE);
            shareButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.GONE);
        } else {
            shareButton.setVisibility(View.GONE);
            addButton.setVisibility(View.VISIBLE);
            saveButton.setVisibility(View.VISIBLE);
        }

        // In this mode the count is recomputed from AppState.meetDay as the day, AppState.meetMonth
        // as the 1-based month and AppState.meetYear as the year. They must be numeric strings,
        // since nothing here catches NumberFormatException. In other modes AppState.loveDays is
        // used as already set.
        if (AppState.openMode == 1) {
            int meetingDay = Integer.parseInt(AppState.meetDay);
            int meetingYear = Integer.parseInt(AppState.meetYear);
            // The calendar starts at now, so it keeps today's time of day and only the date fields
            // are replaced. Being lenient, it rolls an out-of-range day forward: day 31 with month
            // 4 becomes the first day of month 5.
            Calendar meetingDate = Calendar.getInstance();
            meetingDate.set(Calendar.DAY_OF_MONTH, meetingDay);
            meetingDate.set(Calendar.MONTH, Integer.parseInt(AppState.meetMonth) - 1);
            meetingDate.set(Calendar.YEAR, meetingYear);

            // Calculate days since the event
            Calendar currentDate = Calendar.getInstance();
            // meetingDate was made before currentDate, so the difference is whole days plus a few
            // milliseconds, and dividing by 86,400,000 gives the count: 30 days is just over
            // 2,592,000,000 ms, which is 30. The result overwrites the shared AppState.loveDays.
            long diff = currentDate.getTimeInMillis() - meetingDate.getTimeInMillis();
            AppState.loveDays = (int) (diff / (1000 * 60 * 60 * 24));
        }

        // Brings the count into 0 to 100 for the wave: 365 becomes 65, 100 stays 100 and 300
        // becomes 0. A negative count passes through unchanged.
        int progress = AppState.loveDays;

        while (progress > 100) {
            progress %= 100;
        }

        String centerTitle = String.valueOf(AppState.loveDays);

        // Initialize and configure the WaveLoadingView
        waveView = findViewById(R.id.waveLoadingView);
        waveView.setShapeType(WaveLoadingView.ShapeType.CIRCLE);
        waveView.setTopTitle("In Love");
        waveView.setCenterTitle(centerTitle);
        waveView.setBottomTitle("Days");
        waveView.setTopTitleColor(AppState.titleColor);
        waveView.setCenterTitleColor(Color.WHITE);
        waveView.setBottomTitleColor(AppState.titleColor);
        waveView.setTopTitleSize(18);
        waveView.setCenterTitleSize(30);
        waveView.setBottomTitleSize(18);
        waveView.setProgressValue(progress);
        waveView.setBorderWidth(10);
        waveView.setAmplitudeRatio(60);
        waveView.setWaveColor(getResources().getColor(R.color.pink));
        waveView.setBorderColor(Color.WHITE);
        waveView.setTopTitleStrokeWidth(3);
        waveView.setAnimDuration(3000);

        // Pause, resume, cancel and restart the wave animation
        AnimatorSet animatorSet = waveView.animatorSet;
        // Each step re-reads waveView.animatorSet and skips a null one. Because the sequence ends
        // with cancel then start, the wave restarts from its beginning with the values just set.
        if (animatorSet != null) {
            animatorSet.pause();
        }
        animatorSet = waveView.animatorSet;
        if (animatorSet != null) {
            animatorSet.resume();
        }
        animatorSet = waveView.animatorSet;
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        animatorSet = waveView.animatorSet;
        if (animatorSet != null) {
            animatorSet.start();
        }

        // Fill in names and images and set OnClickListeners
        boyNameView.setText(AppState.boyName);
        girlNameView.setText(AppState.girlName);
        boyImageView.setImageBitmap(AppState.boyPhoto);
        girlImageView.setImageBitmap(AppState.girlPhoto);

        // Listener codes 1 to 6 stand for the boy area, girl area, add, save, settings and share.
        // They differ from the 0 to 3 used by LoveDayActivity, and the listener class decides what
        // each code does.
        boyLayout.setOnClickListener(new LoveDaysClickListener(this, 1));
        girlLayout.setOnClickListener(new LoveDaysClickListener(this, 2));
        addButton.setOnClickListener(new LoveDaysClickListener(this, 3));
        saveButton.setOnClickListener(new LoveDaysClickListener(this, 4));
        settingsButton.setOnClickListener(new LoveDaysClickListener(this, 5));
        shareButton.setOnClickListener(new LoveDaysClickListener(this, 6));
    }
}

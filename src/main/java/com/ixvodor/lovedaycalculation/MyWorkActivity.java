/*
 * Lists saved images in a two-column grid, with a banner ad above. onCreate loads the banner, then
 * setupGallery finds the views and chooses workFolder: a folder named after the app under public
 * DCIM when external storage is mounted, otherwise a private app directory. onResume runs after
 * onCreate and again on each return to the screen. It rebuilds workPaths from the plain files in
 * that folder, sorted with FileComparator, and either shows them through MyWorkAdapter or shows
 * the no-data layout.
 */
package com.ixvodor.lovedaycalculation;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import base.StickerClickListener;
import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import app.clicks.EmptyCallback;

import app.gallery.MyWorkAdapter;

import decoration.GridSpacingItemDecoration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class MyWorkActivity extends AppCompatActivity {
    public RecyclerView recyclerView;
    public static File workFolder;
    /**
     * Static, so the listing outlives the activity; onResume refills it on every call.
     */
    public static File[] workFiles;
    public RelativeLayout noDataLayout;
    /**
     * Static list of absolute paths; onResume clears it before refilling so entries are not
     * duplicated across resumes.
     */
    public static final ArrayList workPaths = new ArrayList();
    public ImageView backButton;
    public Animation pushAnimation;
    public AdView bannerAd;
    public LinearLayout adContainer;

    public final void setupBannerAd() {

        adContainer = findViewById(R.id.adsmultyViews);
        Context applicationContext = getApplicationContext();
        bannerAd = new AdView(applicationContext);
        bannerAd.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(bannerAd);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float widthPixels = outMetrics.widthPixels;
        float density = outMetrics.density;
        // Ad width in density-independent pixels: a screen 1080 pixels wide at density 2.75 gives
        // 392.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new app.clicks.EmptyCallback(4));
    }


    public final void setupGallery() {
        backButton = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.rv_mywork);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.addItemDecoration(new decoration.GridSpacingItemDecoration(2, 80, 0));
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            workFolder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name));


            if (!workFolder.exists()) {
                workFolder.mkdirs();
            }

        } else {
            workFolder = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        noDataLayout = findViewById(R.id.rltv_nodata);

        backButton.setOnClickListener(new base.StickerClickListener(4, this));
    }


    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        workPaths.clear();
        if (workFolder.exists()) {
            if (workFolder.isDirectory()) {
                workFiles = workFolder.listFiles();
                // Sorting is skipped for zero or one file; sorting the Arrays.asList view reorders
                // workFiles itself, which the loop below then walks.
                if (workFiles != null && workFiles.length > 1) {
                    Collections.sort(Arrays.asList(workFiles), new sorting.FileComparator(4));
                }
                int i = 0;
                while (true) {
                    if (workFiles == null || i >= workFiles.length) {
                        break;
                    } else if (workFiles[i].isFile()) {
                        workPaths.add(workFiles[i].getAbsolutePath());
                    }
                    i++;
                }
            }
        }
        // With at least one path a new adapter is set on every resume; with none, only the no-data
        // layout is made visible and any adapter set earlier stays in place.
        if (workPaths.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            MyWorkAdapter adapter = new MyWorkAdapter(this, workPaths);
            recyclerView.setAdapter(adapter);
            return;
        }
        noDataLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_mywork);
            setupBannerAd();

            pushAnimation = AnimationUtils.loadAnimation(MyWorkActivity.this, R.anim.view_push);
            // An empty VmPolicy replaces the default, turning off VM-level StrictMode checks such
            // as the one for file Uris exposed to other apps.
            StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        } catch (Resources.NotFoundException ex) {
            ex.printStackTrace();
            return;
        }
        try {
            setupGallery();
        } catch (Exception e2) {
            e2.printStackTrace();
        }
        try {
            getResources().getString(R.string.app_name);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        }
    }
}

/*
 * Shows the files saved by the app in a two-column grid. onCreate loads a banner ad, relaxes the
 * VM StrictMode policy and runs setupViews, which binds the views and picks storageDir. onResume
 * rescans storageDir each time, sorts its entries with FileComparator(3), and fills the static
 * savedPaths list with the paths of plain files. If any are found, a new MyWorkAdapter is shown;
 * otherwise the no-data layout is shown. onResume needs storageDir and the views that setupViews
 * sets.
 */
package com.ixvodor.lovedaycalculation;

import android.content.Context;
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

import app.clicks.EmptyCallback;
import app.gallery.MyWorkAdapter;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;
import base.StickerClickListener;

import decoration.GridSpacingItemDecoration;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import sorting.FileComparator;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class LoveCalcSavedActivity extends AppCompatActivity {
    public ImageView backButton;
    public Animation pushAnimation;
    public static final ArrayList savedPaths = new ArrayList<>();
    public static RecyclerView recyclerView;
    public static File storageDir;
    public static File[] savedFiles;
    public static RelativeLayout noDataLayout;
    public AdView adView;
    public LinearLayout adContainer;

    public final void setupViews() {
        backButton = findViewById(R.id.img_back);
        recyclerView = findViewById(R.id.rv_mywork);
        GridLayoutManager gridManager = new GridLayoutManager(this, 2);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(gridManager);
        // The first argument, 2, matches the grid's two columns.
        GridSpacingItemDecoration gridDecoration = new GridSpacingItemDecoration(2, 80,
                0);
        recyclerView.addItemDecoration(gridDecoration);
        // With storage available, files live under the public DCIM folder, which is created if
        // missing. Otherwise the app's private directory is used.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            // The path is DCIM, then the app name, then Love_Days_Counter; an app name X gives
            // DCIM/X/Love_Days_Counter.
            String savePath = Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name) + "/Love_Days_Counter";
            storageDir = Environment.getExternalStoragePublicDirectory(savePath);
            if (!storageDir.exists()) {
                // mkdirs also creates any missing parent folders; its result is not checked.
                storageDir.mkdirs();
            }
        } else {
            // getDir creates the private folder if needed and returns it.
            storageDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }
        noDataLayout = findViewById(R.id.rltv_nodata);
        backButton.setOnClickListener(new StickerClickListener(3, this));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_mywork);
        adContainer = findViewById(R.id.adsmultyViews);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics displayMetrics = new DisplayMetrics();
        display.getMetrics(displayMetrics);
        float density = displayMetrics.density;
        float adWidthPixel = displayMetrics.widthPixels;
        // The width in pixels is divided by density to get dp; for example, 720 pixels at density
        // 2.0 gives 360.
        int adWidth = (int) (adWidthPixel / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        adView.setAdListener(new EmptyCallback(1));
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);
        // A builder with no detections replaces the process-wide VM policy, turning off every
        // VM-level StrictMode check.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        try {
            setupViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
        String folderName = getResources().getString(R.string.app_name);
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The list is cleared on each resume, so returning to the screen does not duplicate
        // entries.
        savedPaths.clear();
        if (storageDir.isDirectory()) {
            savedFiles = storageDir.listFiles();
            if (savedFiles != null && savedFiles.length > 1) {
                // Arrays.asList is backed by savedFiles, so sorting the list reorders that array
                // in place before the loop reads it.
                List fileList = Arrays.asList(savedFiles);
                Collections.sort(fileList, new FileComparator(3));
            }
            if (savedFiles != null) {
                for (int i = 0; i < savedFiles.length; ++i) {
                    // Only plain files are added; subfolders are skipped.
                    if (savedFiles[i].isFile()) {
                        savedPaths.add(savedFiles[i].getAbsolutePath());
                    }
                }
            }
        }
        // With files, a new adapter replaces the old one; with none, only the no-data layout
        // changes and any earlier adapter stays attached.
        if (savedPaths.size() > 0) {
            noDataLayout.setVisibility(View.GONE);
            MyWorkAdapter myWorkAdapter = new MyWorkAdapter(this, savedPaths);
            recyclerView.setAdapter(myWorkAdapter);
        } else {
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }
}

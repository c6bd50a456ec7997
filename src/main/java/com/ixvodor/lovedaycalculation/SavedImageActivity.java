/*
 * Displays one saved image, loaded with Glide from the path in AppState.savedImagePath, under an
 * adaptive banner ad. The share and delete rows hand their clicks to SavedImageClickListener with
 * indices 0 and 1. resultLauncher routes results of IntentSender requests to a ResultCallback
 * bound to this activity.
 */
package com.ixvodor.lovedaycalculation;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.DisplayMetrics;
import android.view.Display;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import java.io.File;

import app.clicks.EmptyCallback;
import app.clicks.SavedImageClickListener;

import callbacks.ResultCallback;

import androidx.activity.result.ActivityResultLauncher;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SavedImageActivity extends AppCompatActivity {
    public ImageView deleteImage;
    public ImageLoader imageLoader;
    public TextView deleteText;
    public File imageFile;
    public LinearLayout deleteLayout;
    public LinearLayout shareLayout;
    public ImageView savedImage;
    public ImageView shareImage;
    public TextView shareText;
    public LinearLayout adContainer;
    /**
     * Registered in a field initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; registering later, for example from a click, throws.
     */
    public final ActivityResultLauncher resultLauncher = registerForActivityResult(new ActivityResultContracts.StartIntentSenderForResult(), new ResultCallback(24, this));
    public AdView bannerAd;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_saved_image);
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
        // Width in dp, screen pixels divided by density, which is the unit AdSize.forWidth takes.
        int adWidth = (int) (widthPixels / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        bannerAd.setAdSize(adSize);
        bannerAd.loadAd(adRequest);
        bannerAd.setAdListener(new app.clicks.EmptyCallback(5));

        // An empty VmPolicy replaces the default, turning off VM-level StrictMode checks such as
        // file Uri exposure for this process.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());

        this.savedImage = findViewById(R.id.img_saved);
        this.shareLayout = findViewById(R.id.lnr_share);
        this.shareImage = findViewById(R.id.img_share);
        this.shareText = findViewById(R.id.txt_share);
        this.deleteLayout = findViewById(R.id.lnr_delete);
        this.deleteImage = findViewById(R.id.img_delete);
        this.deleteText = findViewById(R.id.txt_delete);
        // The universal image loader singleton is initialised with a default configuration built
        // from this activity; the image itself is shown through Glide below.
        this.imageLoader = ImageLoader.getInstance();
        ImageLoaderConfiguration loaderConfig = new ImageLoaderConfiguration.Builder(this).build();
        BitmapFactory.Options options = new BitmapFactory.Options();
        if (Bitmap.Config.RGB_565 == null) {
            throw new IllegalArgumentException("bitmapConfig can't be null");
        }
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        this.imageLoader.init(loaderConfig);

        // The image path comes from AppState.savedImagePath and must be set before this screen
        // opens. new File throws NullPointerException on a null path.
        this.imageFile = new File(AppState.savedImagePath);

        // Glide decodes the file off the main thread and ties the request to this activity's
        // lifecycle.
        Glide.with(this).load(this.imageFile).into(savedImage);
        shareLayout.setOnClickListener(new app.clicks.SavedImageClickListener(this, 0));
        deleteLayout.setOnClickListener(new app.clicks.SavedImageClickListener(this, 1));
    }

}

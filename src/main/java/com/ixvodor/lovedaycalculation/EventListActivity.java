/*
 * Lists the stored events. onCreate loads a banner ad, publishes the activity, its views and a new
 * LoveDayDatabase through static fields, then starts an EventLoadTask. The static fields let other
 * classes, such as the task, reach the list view, the empty-state text, the animation, the adapter
 * and the database. uiHandler is created on the main looper with the argument 2 when the class is
 * first loaded.
 */
package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.airbnb.lottie.LottieAnimationView;

import app.clicks.EmptyCallback;
import app.clicks.EventLoadTask;
import app.db.LoveDayDatabase;
import app.gallery.EventListAdapter;

import handlers.UiHandler;

import androidx.appcompat.app.AppCompatActivity;
import com.google.android.gms.ads.AdRequestBuilder;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;

public class EventListActivity extends AppCompatActivity {
    public static ListView eventListView;
    public static LottieAnimationView animationView;
    public AdView adView;
    public LinearLayout adContainer;
    public static TextView noEventText;
    public static ArrayList events = new ArrayList<>();
    public static EventListAdapter eventAdapter;
    public static EventListActivity instance;

    public static final UiHandler uiHandler = new UiHandler(Looper.getMainLooper(), 2);

    public static LoveDayDatabase database;

    /**
     * The null check allows the call before onCreate has bound the animation view.
     */
    public static void hideAnimation() {
        if (animationView != null)
            animationView.setVisibility(View.GONE);
    }

    /**
     * The banner width is the screen width converted to dp: for example, 1080 pixels at density
     * 2.75 gives 392.7, which is truncated to 392.
     */
    public final void loadBannerAd() {
        adContainer = findViewById(R.id.adsmultyViews);
        adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);
        AdRequestBuilder adRequestBuilder = new AdRequestBuilder(17);
        AdRequest adRequest = new AdRequest(adRequestBuilder);
        Display display = getWindowManager().getDefaultDisplay();
        DisplayMetrics outMetrics = new DisplayMetrics();
        display.getMetrics(outMetrics);
        float density = outMetrics.density;
        float adWidthPixels = outMetrics.widthPixels;
        int adWidth = (int) (adWidthPixels / density);
        AdSize adSize = AdSize.forWidth(this, adWidth);
        adView.setAdSize(adSize);
        adView.loadAd(adRequest);
        // The listener is set after loadAd has been called.
        adView.setAdListener(new EmptyCallback(0));
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception in setup is printed and swallowed, which can leave static views null.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_event_list);
            loadBannerAd();
            // The static instance is set only after the banner has been requested.
            instance = this;
            animationView = findViewById(R.id.animation_view);
            // The animation and the no-event text both start hidden.
            animationView.setVisibility(View.GONE);
            eventListView = findViewById(R.id.EventlistView);
            noEventText = findViewById(R.id.noevent);
            noEventText.setVisibility(View.GONE);
            database = new LoveDayDatabase(this);
            EventLoadTask task = new EventLoadTask();
            // The task is started with an empty argument array.
            task.execute(new String[0]);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

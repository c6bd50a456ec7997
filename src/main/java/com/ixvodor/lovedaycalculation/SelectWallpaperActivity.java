/*
 * Shows a grid of eighteen drawable backgrounds to pick a wallpaper from, and paints the
 * relsetwall view with the background currently chosen in AppState. onCreate fills two lists with
 * the same resource ids in the same order. It hands one list to a GalleryAdapter for the grid and
 * attaches a WallpaperPickListener built with this activity. Each setup stage sits in its own try
 * block, and a failure in one of the first two stages returns before the grid is wired.
 */
package com.ixvodor.lovedaycalculation;

import android.os.Bundle;
import android.widget.GridView;
import android.widget.RelativeLayout;



import androidx.appcompat.app.AppCompatActivity;

import app.clicks.BaseApplication;

import app.gallery.GalleryAdapter;

import java.util.ArrayList;

import base.WallpaperPickListener;

@SuppressWarnings("deprecation")
public class SelectWallpaperActivity extends AppCompatActivity {
    /**
     * Ids the grid adapter displays: grid position i shows the drawable at index i.
     */
    public final ArrayList<Integer> wall = new ArrayList<>();
    /**
     * Holds the same eighteen ids as wall, in the same order, so a grid position picks the same
     * drawable from either list.
     */
    public final ArrayList<Integer> wallpaper = new ArrayList<>();
    public GridView gridView;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        finish();

    }

    @Override
    public final void onResume() {
        super.onResume();

        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        int adMode = BaseApplication.defaultMode;
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        try {
            super.onCreate(savedInstanceState);

            // The layout must be set before the findViewById below. An AppState.backgroundIndex
            // outside the backgrounds array throws, is caught and logged, and onCreate returns
            // with both lists empty and no adapter on the grid.
            setContentView(R.layout.activity_select_wallpaper);


            // for select_wallpaper　backgorund
            findViewById(R.id.relsetwall).setBackgroundResource(AppState.backgrounds[AppState.backgroundIndex]);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            // There are eighteen entries: bgfir_1 first, then bg_2 through bg_18.
            wall.add(R.drawable.bgfir_1);
            wall.add(R.drawable.bg_2);
            wall.add(R.drawable.bg_3);
            wall.add(R.drawable.bg_4);
            wall.add(R.drawable.bg_5);
            wall.add(R.drawable.bg_6);
            wall.add(R.drawable.bg_7);
            wall.add(R.drawable.bg_8);
            wall.add(R.drawable.bg_9);
            wall.add(R.drawable.bg_10);
            wall.add(R.drawable.bg_11);
            wall.add(R.drawable.bg_12);
            wall.add(R.drawable.bg_13);
            wall.add(R.drawable.bg_14);
            wall.add(R.drawable.bg_15);
            wall.add(R.drawable.bg_16);
            wall.add(R.drawable.bg_17);
            wall.add(R.drawable.bg_18);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            wallpaper.add(R.drawable.bgfir_1);
            wallpaper.add(R.drawable.bg_2);
            wallpaper.add(R.drawable.bg_3);
            wallpaper.add(R.drawable.bg_4);
            wallpaper.add(R.drawable.bg_5);
            wallpaper.add(R.drawable.bg_6);
            wallpaper.add(R.drawable.bg_7);
            wallpaper.add(R.drawable.bg_8);
            wallpaper.add(R.drawable.bg_9);
            wallpaper.add(R.drawable.bg_10);
            wallpaper.add(R.drawable.bg_11);
            wallpaper.add(R.drawable.bg_12);
            wallpaper.add(R.drawable.bg_13);
            wallpaper.add(R.drawable.bg_14);
            wallpaper.add(R.drawable.bg_15);
            wallpaper.add(R.drawable.bg_16);
            wallpaper.add(R.drawable.bg_17);
            wallpaper.add(R.drawable.bg_18);
            // The grid can only be reached here if setContentView succeeded in the first block.
            // The adapter reads wall, not wallpaper.
            gridView = findViewById(R.id.gridView);
            gridView.setAdapter(new GalleryAdapter(getApplicationContext(), wall));
            // The listener is given this activity and the index 2.
            gridView.setOnItemClickListener(new WallpaperPickListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}

/*
 * Builds the filter preview list for one of the two images held by FrameScreenActivity. Mode 0
 * works on the first image and any other mode on the second. It fills the activity's cached
 * bitmap, either by decoding the image URI with EXIF correction or by downscaling a bitmap the
 * activity already holds. It then refills the static FilterRegistry lists with a "Normal" item
 * plus one item per effect, stores a new FilterAdapter in pendingFilterAdapter, and posts
 * DelayedAction 21 or 22 through runOnUiThread.
 */
package app.clicks;

import android.graphics.Bitmap;
import android.provider.MediaStore;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;

import base.DelayedAction;
import helpers.KotlinIntrinsics;
import effects.FilterEffect;
import filters.FilterItem;
import filters.FilterRegistry;

import app.gallery.FilterAdapter;

import java.io.IOException;
import java.util.ArrayList;

public final class BitmapLoadTask implements Runnable {

    /**
     * 0 selects the first image and its fields; every other value selects the second.
     */
    public final int mode;
    public final FrameScreenActivity activity;

    public BitmapLoadTask(FrameScreenActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void run() {
        Bitmap previewBitmap;
        ArrayList filterList;
        switch (this.mode) {
            case 0:
                // A null firstBitmap means nothing is held yet, so the image is decoded from
                // firstImageUri; otherwise the held bitmap is downscaled.
                if (this.activity.firstBitmap == null) {
                    try {
                        FrameScreenActivity activity = this.activity;
                        // The decoded bitmap is stored first and then replaced by the
                        // EXIF-corrected copy made from it.
                        activity.cachedFirstBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), this.activity.firstImageUri);
                        Bitmap bitmap = activity.cachedFirstBitmap;
                        String path = this.activity.firstImageUri.getPath();
                        previewBitmap = FrameScreenActivity.getExifCorrectedBitmap(bitmap, path);
                        this.activity.cachedFirstBitmap = previewBitmap;
                    } catch (IOException e) {
                        // If loading fails, cachedFirstBitmap is cleared, so nothing below runs
                        // on an earlier image.
                        e.printStackTrace();
                        this.activity.cachedFirstBitmap = null;
                    }
                } else {
                    // The size is forced to exactly 300x300 whatever the source aspect ratio,
                    // without filtering.
                    this.activity.cachedFirstBitmap = Bitmap.createScaledBitmap(this.activity.firstBitmap, 300, 300, false);
                }
                // A null bitmap, from a failed load, skips the list building and falls through to
                // break, so nothing is posted to the UI thread.
                if (this.activity.cachedFirstBitmap != null) {
                    // These registry lists are static and shared by both modes, so each run
                    // discards whatever the previous run put there.
                    FilterRegistry.filterItems = new ArrayList();
                    FilterRegistry.filterGroups = new ArrayList();
                    // The activity's own firstEffects list is cleared and refilled in place, and
                    // the adapter is built on that same list object.
                    filterList = this.activity.firstEffects;
                    filterList.clear();

                    // The "Normal" item has no filter set and is always added first. Every item in
                    // the loop below shares the same thumbnail bitmap.
                    FilterItem item = new FilterItem();
                    item.thumbnail = this.activity.cachedFirstBitmap;
                    item.name = "Normal";
                    FilterRegistry.filterItems.add(item);
                    ArrayList<FilterEffect> effects = KotlinIntrinsics.getEffects(this.activity);
                    for (FilterEffect effect : effects) {
                        FilterItem item2 = new FilterItem();
                        item2.thumbnail = this.activity.cachedFirstBitmap;
                        item2.filter = effect;
                        item2.name = effect.name;
                        FilterRegistry.filterItems.add(item2);
                    }

                    filterList.addAll(FilterRegistry.buildFilters(this.activity));
                    // The adapter is parked on the activity for the posted action to pick up; the
                    // return skips the break below.
                    this.activity.pendingFilterAdapter = new FilterAdapter(this.activity, filterList, this.activity);
                    this.activity.runOnUiThread(new DelayedAction(21, this));
                    return;

                }
                break;
            default:
                // Same steps as mode 0, using the second image's URI, bitmap and secondEffects
                // list, and posting DelayedAction 22.
                if (this.activity.secondBitmap == null) {
                    try {
                        FrameScreenActivity activity = this.activity;
                        activity.cachedSecondBitmap = MediaStore.Images.Media.getBitmap(activity.getContentResolver(), this.activity.secondImageUri);
                        Bitmap bitmap2 = activity.cachedSecondBitmap;
                        String path = this.activity.secondImageUri.getPath();
                        previewBitmap = FrameScreenActivity.getExifCorrectedBitmap(bitmap2, path);
                        this.activity.cachedSecondBitmap = previewBitmap;
                    } catch (IOException e) {
                        e.printStackTrace();
                        this.activity.cachedSecondBitmap = null;
                    }
                } else {
                    this.activity.cachedSecondBitmap = Bitmap.createScaledBitmap(this.activity.secondBitmap, 300, 300, false);
                }
                if (this.activity.cachedSecondBitmap != null) {
                    // Replacing the shared static lists here also drops any items built for the
                    // first image.
                    FilterRegistry.filterItems = new ArrayList();
                    FilterRegistry.filterGroups = new ArrayList();
                    filterList = this.activity.secondEffects;
                    filterList.clear();


                    FilterItem item = new FilterItem();
                    item.thumbnail = this.activity.cachedSecondBitmap;
                    item.name = "Normal";
                    FilterRegistry.filterItems.add(item);
                    ArrayList<FilterEffect> effects = KotlinIntrinsics.getEffects(this.activity);
                    for (FilterEffect effect : effects) {
                        FilterItem item2 = new FilterItem();
                        item2.thumbnail = this.activity.cachedSecondBitmap;
                        item2.filter = effect;
                        item2.name = effect.name;
                        FilterRegistry.filterItems.add(item2);
                    }

                    filterList.addAll(FilterRegistry.buildFilters(this.activity));
                    this.activity.pendingFilterAdapter = new FilterAdapter(this.activity, filterList, this.activity);
                    this.activity.runOnUiThread(new DelayedAction(22, this));
                    return;

                }
                break;
        }
    }
}

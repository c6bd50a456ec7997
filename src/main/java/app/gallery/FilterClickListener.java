/*
 * Each filter row gets its own listener holding the adapter, the row's filter and the row's
 * position. A click reaches the frame screen only through the adapter's host and copies the photo
 * that imageIndex points to. It stores that copy as the photo's processed bitmap and shows the
 * filter's output in that photo's view. Afterwards the row becomes the adapter's selection and the
 * list is redrawn.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.View;

import effects.FilterEffect;
import filters.FilterItem;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;

/**
 * Applies one filter to whichever image FrameScreenActivity has selected, then marks that filter
 * as chosen.
 */
public final class FilterClickListener implements View.OnClickListener {
    /**
     * Supplies both the host screen and the selection state that a click updates.
     */
    public final FilterAdapter adapter;
    public final FilterItem filterItem;
    /**
     * Fixed when the row is bound; it becomes the adapter's selectedPosition on click.
     */
    public final int position;

    public FilterClickListener(FilterAdapter filterAdapter, FilterItem filterItem, int position) {
        this.adapter = filterAdapter;
        this.filterItem = filterItem;
        this.position = position;
    }

    // Applies the filter to a fresh copy of the currently selected image
    @Override
    public final void onClick(View view) {
        FilterAdapter filterAdapter = this.adapter;
        FrameHost frameHost = filterAdapter.host;
        FilterEffect filterEffect = this.filterItem.filter;
        // The adapter's host must be a FrameScreenActivity, or the cast throws ClassCastException.
        FrameScreenActivity frameScreenActivity = (FrameScreenActivity) frameHost;
        Bitmap processedBitmap;
        // imageIndex 0 selects the first image, and any other value selects the second.
        if (frameScreenActivity.imageIndex == 0) {
            // Each click copies the scaled bitmap into a mutable ARGB_8888 bitmap. Filters
            // therefore start from the scaled image, not from the previous result.
            Bitmap bitmapCopy = frameScreenActivity.firstBitmap.copy(Bitmap.Config.ARGB_8888, true);
            // The stored copy is what loadImages prefers over firstBitmap when it refills the
            // photo slots.
            frameScreenActivity.firstProcessedBitmap = bitmapCopy;
            frameScreenActivity.selectedImage.setImageBitmap(filterEffect.apply(bitmapCopy));
            processedBitmap = frameScreenActivity.firstProcessedBitmap;
        } else {
            Bitmap bitmapCopy2 = frameScreenActivity.secondBitmap.copy(Bitmap.Config.ARGB_8888, true);
            frameScreenActivity.secondProcessedBitmap = bitmapCopy2;
            frameScreenActivity.selectedImage2.setImageBitmap(filterEffect.apply(bitmapCopy2));
            processedBitmap = frameScreenActivity.secondProcessedBitmap;
        }
        processedBitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Set before the notify below, so the rebound rows already see the new selection.
        filterAdapter.selectedPosition = this.position;
        // Notifying every item redraws both the old highlight and the new one.
        filterAdapter.notifyDataSetChanged();
    }
}

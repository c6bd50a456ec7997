/*
 * Holds the imgGalleryItem image view of one clock_gallery_item row, found once and then reused
 * through the row's tag.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.ixvodor.lovedaycalculation.R;

public final class GalleryItemHolder {

    public final ImageView galleryImage;

    public GalleryItemHolder(View view) {
        View imageView = view.findViewById(R.id.imgGalleryItem);
        this.galleryImage = (ImageView) imageView;
    }
}

/*
 * Finds the frame image view once, when the holder is created, so binding a frame item only has to
 * set a resource on frameImage.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.ixvodor.lovedaycalculation.R;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Holder for frame-kind items of MixedItemAdapter. img_compass shows a drawable resource.
 */
public final class FrameViewHolder extends RecyclerView.ViewHolder {

    public final ImageView frameImage;

    public FrameViewHolder(View view) {
        super(view);
        RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.rltv_compass);
        View imageView = view.findViewById(R.id.img_compass);
        // The img_compass view must be an ImageView, or this cast throws ClassCastException.
        this.frameImage = (ImageView) imageView;
    }

}

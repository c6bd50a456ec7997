/*
 * Holds the sticker_img image view of one rv_item_bg row, which MixedItemAdapter fills with a
 * bitmap for kind 0 and gives no click listener.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.ixvodor.lovedaycalculation.R;

import androidx.recyclerview.widget.RecyclerView;

public final class BackgroundViewHolder extends RecyclerView.ViewHolder {
    public final ImageView stickerImage;

    public BackgroundViewHolder(View view) {
        super(view);
        View imageView = view.findViewById(R.id.sticker_img);
        this.stickerImage = (ImageView) imageView;
    }
}

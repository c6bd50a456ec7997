/*
 * Holds the sticker_img view of an rv_item_sticker row, which MixedItemAdapter fills for kind 3
 * and wires to StickerClickListener with code 7.
 */
package app.gallery;

import android.view.View;
import android.widget.ImageView;

import com.ixvodor.lovedaycalculation.R;

import androidx.recyclerview.widget.RecyclerView;

public final class StickerViewHolderThree extends RecyclerView.ViewHolder {

    public final ImageView stickerImage;

    public StickerViewHolderThree(View view) {
        super(view);
        View imageView = view.findViewById(R.id.sticker_img);
        this.stickerImage = (ImageView) imageView;
    }
}

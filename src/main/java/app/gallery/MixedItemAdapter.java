/*
 * Backs a RecyclerView whose content depends on kind: kinds 0 to 3 show a Bitmap array, and any
 * other kind shows an Integer array of drawable resource ids. Both holder creation and binding
 * switch on kind. Kind 0 uses rv_item_bg with BackgroundViewHolder and no click handling. Kinds 1
 * to 3 share rv_item_sticker but use separate holder classes and StickerClickListener codes 5, 6
 * and 7. Every other kind uses rv_item_frame with FrameViewHolder.
 */
package app.gallery;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.lovedaycalculation.R;

import base.StickerClickListener;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;

public final class MixedItemAdapter extends RecyclerView.Adapter {

    /**
     * Final and read by every method, so one adapter always shows a single content type.
     */
    public final int kind;

    /**
     * Kept as Object[] and cast in each method, to Bitmap[] for kinds 0 to 3 and to Integer[]
     * otherwise; an array of the other type throws ClassCastException at the cast.
     */
    public final Object[] items;

    public MixedItemAdapter(Object[] items, int kind) {
        this.kind = kind;
        this.items = items;
    }

    @Override
    public final int getItemCount() {
        switch (this.kind) {
            case 0:
                return ((Bitmap[]) this.items).length;
            case 1:
                return ((Bitmap[]) this.items).length;
            case 2:
                return ((Bitmap[]) this.items).length;
            case 3:
                return ((Bitmap[]) this.items).length;
            default:
                return ((Integer[]) this.items).length;
        }
    }

    // Bitmap kinds use the position as view type, the frame kind uses a single type
    @Override
    public final int getItemViewType(int i) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
                break;
            default:
                // Because bitmap kinds return the position, 12 bitmaps give 12 view types, and a
                // holder is reused only for the same position; frame rows all share type 0 and
                // recycle freely.
                i = 0;
                break;
        }
        return i;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        switch (this.kind) {
            case 0:
                BackgroundViewHolder backgroundViewHolder = (BackgroundViewHolder) holder;
                // Kind 0 only sets the bitmap and adds no tap handling.
                Bitmap bitmap = ((Bitmap[]) this.items)[i];
                backgroundViewHolder.stickerImage.setImageBitmap(bitmap);
                break;
            case 1:
                StickerViewHolderOne stickerViewHolderOne = (StickerViewHolderOne) holder;
                Bitmap bitmap2 = ((Bitmap[]) this.items)[i];
                ImageView imageView = stickerViewHolderOne.stickerImage;
                imageView.setImageBitmap(bitmap2);
                // A new listener is made on every bind; it receives the code and this adapter but
                // not the position.
                imageView.setOnClickListener(new StickerClickListener(5, this));
                break;
            case 2:
                StickerViewHolderTwo stickerViewHolderTwo = (StickerViewHolderTwo) holder;
                Bitmap bitmap3 = ((Bitmap[]) this.items)[i];
                ImageView imageView2 = stickerViewHolderTwo.stickerImage;
                imageView2.setImageBitmap(bitmap3);
                imageView2.setOnClickListener(new StickerClickListener(6, this));
                break;
            case 3:
                StickerViewHolderThree stickerViewHolderThree = (StickerViewHolderThree) holder;
                Bitmap bitmap4 = ((Bitmap[]) this.items)[i];
                ImageView imageView3 = stickerViewHolderThree.stickerImage;
                imageView3.setImageBitmap(bitmap4);
                imageView3.setOnClickListener(new StickerClickListener(7, this));
                break;
            default:
                FrameViewHolder frameViewHolder = (FrameViewHolder) holder;
                // The Integer is a drawable resource id, which setImageResource decodes on the
                // calling thread.
                frameViewHolder.frameImage.setImageResource(((Integer[]) this.items)[i].intValue());
                break;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        // viewType is ignored here because the holder class depends only on kind, so the
        // position-based types still get matching holders.
        switch (this.kind) {
            case 0:
                View inflate = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_bg, recyclerView, false);
                return new BackgroundViewHolder(inflate);
            case 1:
                View inflate2 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_sticker, recyclerView, false);
                return new StickerViewHolderOne(inflate2);
            case 2:
                View inflate3 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_sticker, recyclerView, false);
                return new StickerViewHolderTwo(inflate3);
            case 3:
                View inflate4 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_sticker, recyclerView, false);
                return new StickerViewHolderThree(inflate4);
            default:
                View inflate5 = LayoutInflater.from(recyclerView.getContext()).inflate(R.layout.rv_item_frame, recyclerView, false);
                return new FrameViewHolder(inflate5);
        }
    }
}

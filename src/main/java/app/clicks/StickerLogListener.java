/*
 * Listens to sticker operation events and to taps on an item list of PhotoEditorActivity. An item
 * tap adds the matching emojiBitmaps entry as a sticker. A sticker click updates the editor's
 * activeTextSticker, and the other sticker callbacks only write a debug log line.
 */
package app.clicks;

import android.util.Log;

import com.ixvodor.lovedaycalculation.PhotoEditorActivity;
import com.xiaopo.flying.sticker.Sticker;
import com.xiaopo.flying.sticker.OnStickerOperationListener;
import widgets.ItemTapListener;

public final class StickerLogListener
        implements ItemTapListener,
        OnStickerOperationListener {
    public final PhotoEditorActivity editor;

    public StickerLogListener(PhotoEditorActivity activity) {
        this.editor = activity;
    }

    @Override
    public final void onOptionSelected(int index) {
        // index must lie within emojiBitmaps, or ArrayIndexOutOfBoundsException is thrown before
        // anything is added.
        this.editor.addSticker(this.editor.emojiBitmaps[index]);
        Log.e("clicked emogi :", "clicked emogi");
    }

    @Override
    public final void onDoubleTapped() {
        Log.d("sticker", "onDoubleTapped: double tap will be with two click");
    }

    @Override
    public final void onStickerAdded() {
        Log.d("sticker", "onStickerAdded");
    }

    /**
     * The only sticker-operation callback here that changes editor state.
     */
    @Override
    public final void onStickerClicked(Sticker sticker) {
        Log.d("sticker", "onStickerClicked");
        // Clicking any sticker that is not a StickerTextView clears activeTextSticker. Shadow and
        // font changes then show "Please add text sticker." until a text sticker is clicked again.
        this.editor.activeTextSticker = sticker instanceof StickerTextView ? (StickerTextView) sticker : null;
    }

    @Override
    public final void onStickerDeleted() {
        Log.d("sticker", "onStickerDeleted");
    }

    @Override
    public final void onStickerDragFinished() {
        Log.d("sticker", "onStickerDragFinished");
    }

    @Override
    public final void onStickerFlipped() {
        Log.d("sticker", "onStickerFlipped");
    }

    @Override
    public final void onOptionNone() {
    }

    @Override
    public final void onStickerZoomFinished() {
        Log.d("sticker", "onStickerZoomFinished");
    }
}

/*
 * Connects PhotoEditorActivity's shadow colour bar and an item list to the editor. A colour change
 * stores the bar's colour and reapplies the shadow to the active text sticker. Choosing an item
 * adds that entry of textBitmaps as a sticker.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.PhotoEditorActivity;
import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import widgets.ItemTapListener;

public final class PhotoEditorColorListener
        implements OnColorChangeListener,
        ItemTapListener {
    public final PhotoEditorActivity editor;

    public PhotoEditorColorListener(PhotoEditorActivity editor) {
        this.editor = editor;
    }

    @Override
    public final void onColorChanged(int color) {
        // The bar's getColor is read instead of the color argument, and it is stored even with no
        // text sticker, so later shadow changes use it.
        this.editor.textShadowColor = this.editor.textShadowColorBar.getColor();
        if (this.editor.activeTextSticker != null) {
            this.editor.activeTextSticker.setShadow(this.editor.shadowRadius, this.editor.shadowDx, this.editor.shadowDy, this.editor.textShadowColor);
            this.editor.stickerView.invalidate();
        } else {
            Toast.makeText(this.editor, "Please add text sticker.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public final void onOptionNone() {
    }

    @Override
    public final void onOptionSelected(int index) {
        this.editor.addSticker(this.editor.textBitmaps[index]);
        Log.e("clicked emogi :", "clicked emogi");
    }
}

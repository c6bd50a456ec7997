/*
 * Handles a tap on an option list in PhotoEditorActivity. Mode 0 sets the edit layout's background
 * to the chosen bitmap from backgrounds. Any other mode loads the chosen font from the app assets
 * and applies it to the active text sticker.
 */
package app.clicks;

import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.PhotoEditorActivity;
import widgets.ItemTapListener;

public final class PhotoEditorOptionListener
        implements ItemTapListener {
    public final PhotoEditorActivity editor;
    public final int mode;

    public PhotoEditorOptionListener(PhotoEditorActivity activity, int mode) {
        this.mode = mode;
        this.editor = activity;
    }

    @Override
    public final void onOptionNone() {
    }

    @Override
    public final void onOptionSelected(int position) {
        switch (mode) {
            default: {
                // The typeface is loaded from fontPaths before the sticker check, so the asset is
                // read even when only the toast follows.
                Typeface typeface = Typeface.createFromAsset(this.editor.getAssets(), this.editor.fontPaths[position]);
                if (this.editor.activeTextSticker != null) {
                    this.editor.activeTextSticker.textPaint.setTypeface(typeface);
                    this.editor.stickerView.invalidate();
                    return;
                }
                Toast.makeText(this.editor, "Please add text sticker.", Toast.LENGTH_LONG).show();
                return;
            }
            case 0: {
                this.editor.editLayout.setBackground(new BitmapDrawable(this.editor.getResources(), this.editor.backgrounds[position]));
            }
        }
    }
}

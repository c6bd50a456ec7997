/*
 * Routes color-bar changes and list taps to the editor: a color recolors the active text sticker
 * and redraws it, and a tap adds the chat bitmap at that position as a sticker.
 */
package app.clicks;

import android.util.Log;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.PhotoEditorActivity;

import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import widgets.ItemTapListener;

public final class EditorPickerListener implements OnColorChangeListener, ItemTapListener {
    public final PhotoEditorActivity activity;

    public EditorPickerListener(PhotoEditorActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onOptionNone() {
    }

    @Override
    public void onColorChanged(int color) {
        // With no active text sticker, the color is dropped and a long toast asks the user to add
        // one.
        if (activity.activeTextSticker != null) {
            activity.activeTextSticker.textPaint.setColor(color);
            activity.stickerView.invalidate();
        } else {
            Toast.makeText(activity, "Please add text sticker.", Toast.LENGTH_LONG).show();
        }
    }

    @Override
    public void onOptionSelected(int position) {
        activity.addSticker(activity.chatBitmaps[position]);
        Log.e("clicked emogi :","clicked emogi");
    }

}

/*
 * Chooses by code between logging a sticker tap and finishing the screen held in target.
 */
package base;

import android.app.Activity;
import android.util.Log;
import android.view.View;

/**
 * Clicks told apart by code: 3, 4 and 8 are the back arrows of the saved love-days, my-work and
 * eraser screens and close them; 5, 6 and 7 are taps on chat, emoji and love-text stickers, which
 * the editor's RecyclerTouchListener adds, and are only logged here.
 */
public final class StickerClickListener implements View.OnClickListener {
    public final int code;
    public final Object target;

    public StickerClickListener(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void onClick(View view) {
        switch (code) {
            case 5:
            case 6:
            case 7:
                // code - 4 maps 5, 6 and 7 to 1, 2 and 3 in the log.
                Log.d("sticker", "sticker kind " + (code - 4) + " tapped");
                break;
            // Every code outside 5 to 7 lands here, so target must then be an Activity.
            default:
                ((Activity) target).finish();
                break;
        }
    }
}

/*
 * Applies text-shadow seek bar changes on FrameScreenActivity to the active text sticker. The mode
 * fixed at construction picks which of shadowRadius, shadowDx or shadowDy is updated from its own
 * seek bar. The new value is stored on the activity; then all three values and toolBarAccentColor
 * go to the sticker, and the sticker view is redrawn. Without an active text sticker, the value is
 * still stored and a toast is shown for that change.
 */
package app.clicks;

import android.app.Activity;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;

public final class FrameScreenSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    /**
     * Held as Activity but cast to FrameScreenActivity in modes 0 to 2, so any other activity
     * throws ClassCastException on the first progress change.
     */
    public final Activity activity;
    /**
     * 0 radius, 1 X offset, 2 Y offset; any other value makes onProgressChanged do nothing.
     */
    public final int mode;

    public FrameScreenSeekListener(Activity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        // shadowRadius, shadowDx and shadowDy take the radius, X and Y bars in turn. They go to
        // setShadow in that order, followed by toolBarAccentColor.
        switch (mode) {
            case 2: {
                FrameScreenActivity screenActivity = (FrameScreenActivity) this.activity;
                // Reads the Y bar's own progress rather than the progress argument, so the stored
                // value is the same whichever bar triggered the call.
                screenActivity.shadowDy = screenActivity.textShadowYSeekBar.getProgress();
                if (screenActivity.activeTextSticker != null) {
                    screenActivity.activeTextSticker.setShadow(screenActivity.shadowRadius, screenActivity.shadowDx, screenActivity.shadowDy, screenActivity.toolBarAccentColor);
                    screenActivity.stickerView.invalidate();
                    return;
                }
                Toast.makeText(screenActivity, "Please add text sticker.", Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                FrameScreenActivity screenActivity = (FrameScreenActivity) this.activity;
                screenActivity.shadowDx = screenActivity.textShadowXSeekBar.getProgress();
                if (screenActivity.activeTextSticker != null) {
                    screenActivity.activeTextSticker.setShadow(screenActivity.shadowRadius, screenActivity.shadowDx, screenActivity.shadowDy, screenActivity.toolBarAccentColor);
                    screenActivity.stickerView.invalidate();
                    return;
                }
                Toast.makeText(screenActivity, "Please add text sticker.", Toast.LENGTH_LONG).show();
                return;
            }
            case 0: {
                FrameScreenActivity screenActivity = (FrameScreenActivity) this.activity;
                screenActivity.shadowRadius = screenActivity.textShadowRadiusSeekBar.getProgress();
                if (screenActivity.activeTextSticker != null) {
                    screenActivity.activeTextSticker.setShadow(screenActivity.shadowRadius, screenActivity.shadowDx, screenActivity.shadowDy, screenActivity.toolBarAccentColor);
                    screenActivity.stickerView.invalidate();
                    return;
                }
                Toast.makeText(screenActivity, "Please add text sticker.", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public final void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public final void onStopTrackingTouch(SeekBar seekBar) {
    }
}

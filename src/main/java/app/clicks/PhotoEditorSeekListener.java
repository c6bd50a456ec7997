/*
 * Turns PhotoEditorActivity seek bar changes into sticker styling. Modes 0 to 2 store the shadow
 * radius, X or Y offset and reapply the shadow to the active text sticker, showing a toast if
 * there is none. Modes 3, 4 and any other value set the red, green or blue channel and rebuild
 * currentSticker's paint colour with defaultAlpha. Each channel value stays on the editor, so one
 * bar changes only its own component.
 */
package app.clicks;

import android.graphics.Color;
import android.widget.SeekBar;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.PhotoEditorActivity;

public final class PhotoEditorSeekListener
        implements SeekBar.OnSeekBarChangeListener {
    public final PhotoEditorActivity editor;
    /**
     * 0 radius, 1 X offset, 2 Y offset, 3 red, 4 green; the default branch, blue, takes every
     * other value.
     */
    public final int mode;

    public PhotoEditorSeekListener(PhotoEditorActivity activity, int mode) {
        this.mode = mode;
        this.editor = activity;
    }

    @Override
    public final void onProgressChanged(SeekBar seekBar, int progress, boolean b) {
        switch (mode) {
            // Example: with red 255 and green 0 stored and the blue bar at 128, the colour is
            // Color.argb(defaultAlpha, 255, 0, 128). Color.argb packs each part into 8 bits, so
            // progress should stay within 0 to 255.
            default: {
                this.editor.blueChannelValue = progress;
                // With no currentSticker the channel is still stored, and unlike the shadow modes
                // no toast is shown.
                if (this.editor.currentSticker != null) {
                    this.editor.currentSticker.paintColor = Color.argb(this.editor.defaultAlpha, this.editor.redChannelValue, this.editor.greenChannelValue, progress);
                    this.editor.currentSticker.invalidate();
                }
                return;
            }

            case 4: {
                this.editor.greenChannelValue = progress;
                if (this.editor.currentSticker != null) {
                    this.editor.currentSticker.paintColor = Color.argb(this.editor.defaultAlpha, this.editor.redChannelValue, progress, this.editor.blueChannelValue);
                    this.editor.currentSticker.invalidate();
                }
                return;
            }
            case 3: {
                this.editor.redChannelValue = progress;
                if (this.editor.currentSticker != null) {
                    this.editor.currentSticker.paintColor = Color.argb(this.editor.defaultAlpha, progress, this.editor.greenChannelValue, this.editor.blueChannelValue);
                    this.editor.currentSticker.invalidate();
                }
                return;
            }
            case 2: {
                this.editor.shadowDy = this.editor.textShadowYBar.getProgress();
                if (this.editor.activeTextSticker != null) {
                    // The arguments go in order: shadowRadius (radius bar), shadowDx (X bar),
                    // shadowDy (Y bar), then the shadow colour.
                    this.editor.activeTextSticker.setShadow(this.editor.shadowRadius, this.editor.shadowDx, this.editor.shadowDy, this.editor.textShadowColor);
                    this.editor.stickerView.invalidate();
                    return;
                }
                Toast.makeText(this.editor, "Please add text sticker.", Toast.LENGTH_LONG).show();
                return;
            }
            case 1: {
                this.editor.shadowDx = this.editor.textShadowXBar.getProgress();
                if (this.editor.activeTextSticker != null) {
                    this.editor.activeTextSticker.setShadow(this.editor.shadowRadius, this.editor.shadowDx, this.editor.shadowDy, this.editor.textShadowColor);
                    this.editor.stickerView.invalidate();
                    return;
                }
                Toast.makeText(this.editor, "Please add text sticker.", Toast.LENGTH_LONG).show();
                return;
            }
            case 0: {
                // Shadow modes read their named bar instead of progress, so the value does not
                // depend on which bar fired.
                this.editor.shadowRadius = this.editor.textShadowRadiusBar.getProgress();
                if (this.editor.activeTextSticker != null) {
                    this.editor.activeTextSticker.setShadow(this.editor.shadowRadius, this.editor.shadowDx, this.editor.shadowDy, this.editor.textShadowColor);
                    this.editor.stickerView.invalidate();
                    return;
                }
                Toast.makeText(this.editor, "Please add text sticker.", Toast.LENGTH_LONG).show();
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

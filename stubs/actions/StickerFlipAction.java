// Stands in for FlipHorizontallyEvent of the sticker-view library.
package actions;

import android.view.MotionEvent;

import com.xiaopo.flying.sticker.StickerView;

/**
 * Mirrors the current sticker left to right when the finger lifts off the icon.
 */
public class StickerFlipAction extends StickerIconAction {

    public StickerFlipAction() {
        super(FLIP);
    }

    @Override
    public void onActionMove(StickerView view, MotionEvent event) {
    }

    @Override
    public void onActionUp(StickerView view, MotionEvent event) {
        view.flipCurrentSticker();
    }
}

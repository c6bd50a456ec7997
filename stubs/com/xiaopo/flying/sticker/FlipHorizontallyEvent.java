// Stands in for FlipHorizontallyEvent of the sticker-view library.
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * Mirrors the current sticker left to right when the finger lifts off the icon.
 */
public class FlipHorizontallyEvent extends StickerIconEvent {

    public FlipHorizontallyEvent() {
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

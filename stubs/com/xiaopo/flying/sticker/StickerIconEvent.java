// Stands in for the icon events of the sticker-view library (DeleteIconEvent, ZoomIconEvent).
package com.xiaopo.flying.sticker;

import android.view.MotionEvent;

/**
 * What touching a sticker icon does. DELETE removes the current sticker when the finger lifts;
 * ZOOM scales and rotates it around its centre while the finger moves.
 */
public class StickerIconEvent {

    public static final int DELETE = 24;
    public static final int ZOOM = 25;
    public static final int FLIP = 26;

    public final int code;

    public StickerIconEvent(int code) {
        this.code = code;
    }

    public void onActionDown(StickerView view, MotionEvent event) {
    }

    public void onActionMove(StickerView view, MotionEvent event) {
        if (code == ZOOM) {
            view.zoomAndRotateCurrentSticker(event);
        }
    }

    public void onActionUp(StickerView view, MotionEvent event) {
        if (code == DELETE) {
            view.removeCurrentSticker();
        } else if (code == ZOOM) {
            view.notifyZoomFinished();
        }
    }
}

/*
 * Multiplies the view's scale by each step's factor, so the steps compound, and then redraws.
 * Returning true tells the detector to measure the next factor from the current span.
 */
package gestures;

import android.view.ScaleGestureDetector;

import eraser.EraserView;

/**
 * Pinch zoom for the eraser's picture: the view's scale follows the fingers.
 */
public final class EraserScaleListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {
    public final EraserView view;

    public EraserScaleListener(EraserView view) {
        this.view = view;
    }

    @Override
    public final boolean onScale(ScaleGestureDetector detector) {
        view.scale *= detector.getScaleFactor();
        view.invalidate();
        return true;
    }
}

// Stands in for the Sticker base class of the sticker-view library (com.xiaopo.flying.sticker).
package com.xiaopo.flying.sticker;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;

/**
 * One item placed on a StickerView. The matrix maps the sticker's own drawable space
 * (0..width, 0..height) into the view.
 */
public abstract class Sticker {

    public final Matrix matrix = new Matrix();

    public abstract void draw(Canvas canvas);

    public abstract Drawable getDrawable();

    public abstract int getDrawableWidth();

    public abstract int getDrawableHeight();

    /**
     * Corners in view coordinates: left-top, right-top, left-bottom, right-bottom (x, y pairs).
     */
    public float[] getMappedBoundPoints() {
        float w = getDrawableWidth();
        float h = getDrawableHeight();
        float[] points = {0, 0, w, 0, 0, h, w, h};
        matrix.mapPoints(points);
        return points;
    }

    public PointF getMappedCenterPoint() {
        float[] point = {getDrawableWidth() / 2f, getDrawableHeight() / 2f};
        matrix.mapPoints(point);
        return new PointF(point[0], point[1]);
    }

    /**
     * True when the view point (x, y) falls on the sticker.
     */
    public boolean contains(float x, float y) {
        Matrix inverse = new Matrix();
        if (!matrix.invert(inverse)) {
            return false;
        }
        float[] point = {x, y};
        inverse.mapPoints(point);
        return point[0] >= 0 && point[0] <= getDrawableWidth()
                && point[1] >= 0 && point[1] <= getDrawableHeight();
    }
}

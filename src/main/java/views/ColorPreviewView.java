/*
 * Draws the bitmap through one Matrix, which is fitted and centred on the first draw after
 * setBitmap and is then moved only by drags. Each draw multiplies the bitmap's colours by
 * paintColor, so the default white leaves them unchanged. Touches are consumed only while inEdit
 * is set and a bitmap exists; otherwise they fall through to the views below.
 */
package views;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.view.MotionEvent;
import android.view.View;

/**
 * The editor's photo on the canvas: drawn centred and tinted by paintColor (the RGB bars), moved
 * by a finger while it is the one in edit, which a frame marks.
 */
public final class ColorPreviewView extends View {
    public Bitmap bitmap;
    public int paintColor = Color.WHITE;
    public boolean inEdit;
    public Object operationListener;
    public final Matrix matrix = new Matrix();
    public final Paint paint = new Paint(Paint.FILTER_BITMAP_FLAG);
    public final Paint framePaint = new Paint();
    public float lastX, lastY;
    /**
     * setBitmap clears placed, so the next onDraw that has a measured width refits the new bitmap
     * and drops any earlier drag offset.
     */
    public boolean placed;

    public ColorPreviewView(Context context) {
        super(context);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(4f);
        framePaint.setColor(Color.WHITE);
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
        placed = false;
        invalidate();
    }

    public void setOperationListener(Object listener) {
        this.operationListener = listener;
    }

    public void setInEdit(boolean inEdit) {
        this.inEdit = inEdit;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (bitmap == null) {
            return;
        }
        if (!placed && getWidth() > 0) {
            // Scale is capped at 1, so images only shrink. A 2000x1000 bitmap in a 1000x1000 view
            // gets 0.5 and is offset 0 across and 250 down.
            float scale = Math.min(1f, Math.min(getWidth() / (float) bitmap.getWidth(), getHeight() / (float) bitmap.getHeight()));
            matrix.setScale(scale, scale);
            matrix.postTranslate((getWidth() - bitmap.getWidth() * scale) / 2f, (getHeight() - bitmap.getHeight() * scale) / 2f);
            placed = true;
        }
        // MULTIPLY keeps each channel only in proportion to paintColor's: with pure red, the green
        // and blue channels go to zero.
        paint.setColorFilter(new PorterDuffColorFilter(paintColor, PorterDuff.Mode.MULTIPLY));
        canvas.drawBitmap(bitmap, matrix, paint);
        if (inEdit) {
            // Maps the bitmap's top-left and bottom-right corners through the matrix. The matrix
            // holds only scale and translation, so those two points still bound the drawn image.
            float[] corners = {0, 0, bitmap.getWidth(), bitmap.getHeight()};
            matrix.mapPoints(corners);
            canvas.drawRect(corners[0], corners[1], corners[2], corners[3], framePaint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!inEdit || bitmap == null) {
            return false;
        }
        // DOWN only records the point; each MOVE shifts by the distance since the last event, so a
        // new touch never makes the image jump.
        if (event.getActionMasked() == MotionEvent.ACTION_MOVE) {
            matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
            invalidate();
        }
        lastX = event.getX();
        lastY = event.getY();
        return true;
    }
}

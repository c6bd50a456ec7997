// Stands in for ColorSeekBar of the ColorSeekBar library (com.rtugeek.android.colorseekbar).
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A horizontal colour bar with a round thumb. Touching or dragging along it picks the colour under
 * the finger and reports it to the listener.
 */
public class ColorSeekBar extends View {

    private static final int[] COLORS = {
            Color.BLACK, 0xFF9900FF, 0xFF0000FF, 0xFF00FFFF, 0xFF00FF00,
            0xFFFFFF00, 0xFFFF9900, 0xFFFF0000, 0xFFFF00FF, Color.WHITE
    };

    private final Paint barPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF barRect = new RectF();
    /** Thumb position along the bar, 0 to 1. */
    private float position = 0f;
    private int color = COLORS[0];
    private OnColorChangeListener listener;

    public ColorSeekBar(Context context) {
        this(context, null);
    }

    public ColorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ColorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        thumbBorderPaint.setStyle(Paint.Style.STROKE);
        thumbBorderPaint.setStrokeWidth(3f);
        thumbBorderPaint.setColor(Color.GRAY);
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    public int getColor() {
        return color;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float radius = h / 2f;
        float barHeight = h / 4f;
        barRect.set(getPaddingLeft() + radius, (h - barHeight) / 2f, w - getPaddingRight() - radius, (h + barHeight) / 2f);
        barPaint.setShader(new LinearGradient(barRect.left, 0, barRect.right, 0, COLORS, null, Shader.TileMode.CLAMP));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRoundRect(barRect, barRect.height() / 2f, barRect.height() / 2f, barPaint);
        float x = barRect.left + position * barRect.width();
        float cy = getHeight() / 2f;
        float radius = getHeight() / 3f;
        thumbPaint.setColor(color);
        canvas.drawCircle(x, cy, radius, thumbPaint);
        canvas.drawCircle(x, cy, radius, thumbBorderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(event.getActionMasked() != MotionEvent.ACTION_UP);
                }
                if (barRect.width() > 0) {
                    position = Math.max(0f, Math.min(1f, (event.getX() - barRect.left) / barRect.width()));
                }
                color = colorAt(position);
                invalidate();
                if (listener != null) {
                    listener.onColorChanged(color);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    /**
     * The colour at a position along the bar, blended between the two nearest colour stops.
     */
    private static int colorAt(float fraction) {
        float scaled = fraction * (COLORS.length - 1);
        int index = (int) Math.floor(scaled);
        if (index >= COLORS.length - 1) {
            return COLORS[COLORS.length - 1];
        }
        float t = scaled - index;
        int from = COLORS[index];
        int to = COLORS[index + 1];
        return Color.argb(255,
                Math.round(Color.red(from) + (Color.red(to) - Color.red(from)) * t),
                Math.round(Color.green(from) + (Color.green(to) - Color.green(from)) * t),
                Math.round(Color.blue(from) + (Color.blue(to) - Color.blue(from)) * t));
    }
}

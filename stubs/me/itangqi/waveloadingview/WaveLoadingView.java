// Stands in for WaveLoadingView of the WaveLoadingView library (me.itangqi.waveloadingview).
package me.itangqi.waveloadingview;

import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Draws a shape (a circle by default) filled with a moving wave up to the progress value, a border,
 * and three titles (top, centre, bottom), each in its own colour and size.
 */
public class WaveLoadingView extends View {

    /**
     * Only circle and square are offered in this stub, unlike the library, whose ShapeType also
     * has TRIANGLE and RECTANGLE, so code that picks either of those will not compile against it.
     */
    public enum ShapeType {
        CIRCLE,
        SQUARE
    }

    /** Runs the wave's sideways motion; started when the view is attached. */
    public AnimatorSet animatorSet;

    private final Paint wavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint topStrokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path wavePath = new Path();
    private final Path shapePath = new Path();
    private final ValueAnimator waveShift;

    private ShapeType shapeType = ShapeType.CIRCLE;
    private String topTitle;
    private String centerTitle;
    private String bottomTitle;
    private int progress = 50;
    /** Wave height as a fraction of the view height. */
    private float amplitudeRatio = 0.05f;
    private float shift;

    public WaveLoadingView(Context context) {
        this(context, null);
    }

    public WaveLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WaveLoadingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        wavePaint.setColor(Color.parseColor("#80FF4081"));
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.WHITE);
        for (Paint paint : new Paint[]{topPaint, topStrokePaint, centerPaint, bottomPaint}) {
            paint.setTextAlign(Paint.Align.CENTER);
            paint.setColor(Color.WHITE);
            paint.setTextSize(sp(18));
        }
        centerPaint.setTextSize(sp(22));
        topStrokePaint.setStyle(Paint.Style.STROKE);
        topStrokePaint.setStrokeWidth(0f);
        // As in the library, the outline has no colour until one is set.
        topStrokePaint.setColor(Color.TRANSPARENT);

        waveShift = ValueAnimator.ofFloat(0f, 1f);
        waveShift.setRepeatCount(ValueAnimator.INFINITE);
        waveShift.setInterpolator(new LinearInterpolator());
        waveShift.setDuration(1000);
        waveShift.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                shift = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animatorSet = new AnimatorSet();
        animatorSet.play(waveShift);
    }

    private float sp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, value, getResources().getDisplayMetrics());
    }

    public void setShapeType(ShapeType shapeType) {
        this.shapeType = shapeType;
        invalidate();
    }

    public void setTopTitle(String title) {
        topTitle = title;
        invalidate();
    }

    public void setCenterTitle(String title) {
        centerTitle = title;
        invalidate();
    }

    public void setBottomTitle(String title) {
        bottomTitle = title;
        invalidate();
    }

    public void setTopTitleColor(int color) {
        topPaint.setColor(color);
        invalidate();
    }

    public void setCenterTitleColor(int color) {
        centerPaint.setColor(color);
        invalidate();
    }

    public void setBottomTitleColor(int color) {
        bottomPaint.setColor(color);
        invalidate();
    }

    /** Size in sp. */
    public void setTopTitleSize(float size) {
        topPaint.setTextSize(sp(size));
        topStrokePaint.setTextSize(sp(size));
        invalidate();
    }

    public void setCenterTitleSize(float size) {
        centerPaint.setTextSize(sp(size));
        invalidate();
    }

    public void setBottomTitleSize(float size) {
        bottomPaint.setTextSize(sp(size));
        invalidate();
    }

    /** Outline drawn around the top title, in dp; 0 draws none. */
    public void setTopTitleStrokeWidth(float width) {
        topStrokePaint.setStrokeWidth(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, width, getResources().getDisplayMetrics()));
        invalidate();
    }

    /** Water level, 0 (empty) to 100 (full). */
    public void setProgressValue(int value) {
        progress = Math.max(0, Math.min(100, value));
        invalidate();
    }

    public int getProgressValue() {
        return progress;
    }

    public void setBorderWidth(float width) {
        borderPaint.setStrokeWidth(width);
        invalidate();
    }

    /** Wave height in thousandths of the view height (60 gives 6%). */
    public void setAmplitudeRatio(int ratio) {
        amplitudeRatio = Math.max(0, Math.min(1000, ratio)) / 1000f;
        invalidate();
    }

    public void setWaveColor(int color) {
        wavePaint.setColor(color);
        invalidate();
    }

    public void setBorderColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    /** Time for the wave to travel one full width, in milliseconds. */
    public void setAnimDuration(long duration) {
        waveShift.setDuration(duration);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (animatorSet != null && !animatorSet.isStarted()) {
            animatorSet.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        if (animatorSet != null) {
            animatorSet.cancel();
        }
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) {
            return;
        }
        float border = borderPaint.getStrokeWidth();
        float size = Math.min(width, height);
        float cx = width / 2f;
        float cy = height / 2f;
        float half = size / 2f - border / 2f;

        shapePath.reset();
        if (shapeType == ShapeType.CIRCLE) {
            shapePath.addCircle(cx, cy, half, Path.Direction.CW);
        } else {
            shapePath.addRect(cx - half, cy - half, cx + half, cy + half, Path.Direction.CW);
        }

        // The wave: a sine curve at the water level, filled down to the bottom, clipped to the
        // shape.
        float top = cy - size / 2f;
        float level = top + size * (1f - progress / 100f);
        float amplitude = size * amplitudeRatio;
        wavePath.reset();
        wavePath.moveTo(cx - size / 2f, top + size);
        for (int x = 0; x <= (int) size; x += 4) {
            double angle = 2 * Math.PI * ((double) x / size + shift);
            wavePath.lineTo(cx - size / 2f + x, level + (float) (amplitude * Math.sin(angle)));
        }
        wavePath.lineTo(cx + size / 2f, top + size);
        wavePath.close();
        canvas.save();
        canvas.clipPath(shapePath);
        canvas.drawPath(wavePath, wavePaint);
        canvas.restore();

        if (border > 0) {
            canvas.drawPath(shapePath, borderPaint);
        }

        if (topTitle != null) {
            float y = top + size * 0.2f - (topPaint.descent() + topPaint.ascent()) / 2f;
            if (topStrokePaint.getStrokeWidth() > 0) {
                canvas.drawText(topTitle, cx, y, topStrokePaint);
            }
            canvas.drawText(topTitle, cx, y, topPaint);
        }
        if (centerTitle != null) {
            canvas.drawText(centerTitle, cx, cy - (centerPaint.descent() + centerPaint.ascent()) / 2f, centerPaint);
        }
        if (bottomTitle != null) {
            float y = top + size * 0.8f - (bottomPaint.descent() + bottomPaint.ascent()) / 2f;
            canvas.drawText(bottomTitle, cx, y, bottomPaint);
        }
    }
}

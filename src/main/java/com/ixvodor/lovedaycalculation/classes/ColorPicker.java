package com.ixvodor.lovedaycalculation.classes;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ComposeShader;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.RadialGradient;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.SweepGradient;
import android.os.Bundle;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A square picker. The middle is a hue/saturation disc. The left half of the surrounding ring
 * shows the selected color, and the right half picks the value. An outward triangle marks the
 * value. The selection lives in hsv as {hue 0–360, saturation 0–1, value 0–1}.
 */
public class ColorPicker extends View {

    public Path trianglePath;

    public Path selectedColorPath;

    public Path valueRingPath;

    public Paint markerPaint;

    public Paint valueLinePaint;

    public Paint trianglePaint;

    public Paint wheelPaint;

    public Paint valuePaint;

    public Paint selectedColorPaint;

    public Bitmap wheelBitmap;

    public Matrix rotationMatrix;

    public RectF outerBounds;

    public RectF innerBounds;

    public RectF markerBounds;

    public int innerRadius;

    public int outerRadius;

    public int hueRadius;

    public int indicatorLength;

    /**
     * Starts at hue 0, saturation 0, value 1, which is white.
     */
    public float[] hsv = new float[]{0f, 0f, 1f};

    /**
     * Creates a new color picker with a hue/saturation wheel in the middle and a value ring
     * around it.
     *
     * @param context {@inheritDoc}
     * @param attrs   {@link AttributeSet}
     */
    public ColorPicker(Context context, AttributeSet attrs) {
        // Paths and bounds are only allocated here. Their geometry is set in onSizeChanged.
        super(context, attrs);
        markerPaint = new Paint();
        markerPaint.setStyle(Paint.Style.STROKE);
        markerPaint.setStrokeWidth(2);
        markerPaint.setARGB(128, 0, 0, 0);
        valueLinePaint = new Paint();
        valueLinePaint.setStyle(Paint.Style.STROKE);
        valueLinePaint.setStrokeWidth(2);
        trianglePaint = new Paint();
        wheelPaint = new Paint();
        wheelPaint.setAntiAlias(true);
        wheelPaint.setDither(true);
        valuePaint = new Paint();
        valuePaint.setAntiAlias(true);
        valuePaint.setDither(true);
        selectedColorPaint = new Paint();
        selectedColorPaint.setAntiAlias(true);
        selectedColorPath = new Path();
        valueRingPath = new Path();
        trianglePath = new Path();
        outerBounds = new RectF();
        innerBounds = new RectF();
        markerBounds = new RectF();
    }

    /**
     * Draws the color picker on a {@link Canvas}.
     *
     * @param canvas {@inheritDoc}
     */
    @Override
    public final void onDraw(Canvas canvas) {

        // Center of the view in whole pixels.
        int centerX = getWidth() / 2;
        // onSizeChanged must have run before this, because wheelBitmap, rotationMatrix and the
        // ring paths are built there.
        int centerY = getHeight() / 2;

        // Draw the color wheel.
        canvas.drawBitmap(wheelBitmap, centerX - hueRadius, centerY - hueRadius, null);

        // Selected hue and saturation at full value.
        int fullValueColor = Color.HSVToColor(new float[]{hsv[0], hsv[1], 1f});

        // Draw the selected color on the left half of the ring.
        selectedColorPaint.setColor(Color.HSVToColor(hsv));
        // The left half of the ring shows the exact selected color, including its value.
        canvas.drawPath(selectedColorPath, selectedColorPaint);

        // Draw the value gradient on the right half of the ring.
        int[] gradientColors = new int[]{Color.BLACK, fullValueColor, Color.WHITE};
        // Rotated 270°, the sweep starts at the top and runs clockwise. The right half then spans
        // black at the top to the full-value color at the bottom, and the white end falls under
        // the left half. This matches the touch mapping, where value 0 is at the top and 1 at the
        // bottom.
        Shader shader = new SweepGradient(centerX, centerY, gradientColors, null);
        shader.setLocalMatrix(rotationMatrix);
        valuePaint.setShader(shader);
        canvas.drawPath(valueRingPath, valuePaint);

        // Draw the marker on the color wheel.
        double hueRads = (float) Math.toRadians(hsv[0]);
        // The negated cos/sin follow the wheel's layout, with hue 180 at the right edge and hue 0
        // at the left. Saturation scales the distance from the center, so saturation 0 puts the
        // marker in the middle.
        double hueCx = -Math.cos(hueRads) * hsv[1];
        double hueCy = -Math.sin(hueRads) * hsv[1];

        int indicatorX = (int) (hueCx * hueRadius) + centerX;
        int indicatorY = (int) (hueCy * hueRadius) + centerY;
        // indicatorR is the oval's full width: 7.5% of hueRadius, e.g. 21.75 px for a radius of
        // 290.
        float indicatorR = hueRadius * .075f;
        float indicatorMinX = (int) (indicatorX - indicatorR / 2);
        float indicatorMinY = (int) (indicatorY - indicatorR / 2);
        float indicatorMaxX = indicatorMinX + indicatorR;
        float indicatorMaxY = indicatorMinY + indicatorR;
        markerBounds.set(indicatorMinX, indicatorMinY, indicatorMaxX, indicatorMaxY);
        canvas.drawOval(markerBounds, markerPaint);

        // Draw the value indicator line.
        valueLinePaint.setColor(Color.HSVToColor(new float[]{0f, 0f, 1f - hsv[2]}));
        // Value 0 maps to −π/2 (top), 0.5 to 0 (right) and 1 to π/2 (bottom).
        double valueRads = (hsv[2] - 0.5f) * Math.PI;
        float valueCx = (float) Math.cos(valueRads);
        float valueCy = (float) Math.sin(valueRads);
        canvas.drawLine(centerX + valueCx * innerRadius, centerY + valueCy * innerRadius, centerX + valueCx * outerRadius, centerY + valueCy * outerRadius, valueLinePaint);

        // Draw the indicator triangle.
        if (indicatorLength > 0) {
            double angleRads = (hsv[2] - 0.5f) * Math.PI;
            // ±π/96 (1.875°) sets the base width. The tip sits on the ring's outer edge and the
            // base lies indicatorLength further out, so the triangle points inward.
            double angle1Rads = angleRads + (Math.PI / 96f);
            double angle2Rads = angleRads - (Math.PI / 96f);
            double p1x = (Math.cos(angleRads) * outerRadius);
            double p1y = (Math.sin(angleRads) * outerRadius);
            double p2x = (Math.cos(angle1Rads) * (outerRadius + indicatorLength));
            double p2y = (Math.sin(angle1Rads) * (outerRadius + indicatorLength));
            double p3x = (Math.cos(angle2Rads) * (outerRadius + indicatorLength));
            double p3y = (Math.sin(angle2Rads) * (outerRadius + indicatorLength));
            trianglePath.reset();
            trianglePath.moveTo(((float) p1x + (getWidth() / 2)), ((float) p1y + (getHeight() / 2)));
            trianglePath.lineTo(((float) p2x + (getWidth() / 2)), ((float) p2y + (getHeight() / 2)));
            trianglePath.lineTo(((float) p3x + (getWidth() / 2)), ((float) p3y + (getHeight() / 2)));
            trianglePath.lineTo(((float) p1x + (getWidth() / 2)), ((float) p1y + (getHeight() / 2)));
            trianglePaint.setColor(Color.HSVToColor(hsv));
            // Set to FILL on every draw because the outline pass below leaves the paint in STROKE.
            trianglePaint.setStyle(Paint.Style.FILL);
            canvas.drawPath(trianglePath, trianglePaint);
            trianglePaint.setStyle(Paint.Style.STROKE);
            trianglePaint.setStrokeJoin(Paint.Join.ROUND);
            trianglePaint.setColor(Color.BLACK);
            canvas.drawPath(trianglePath, trianglePaint);
        }
    }

    /**
     * Sets up the {@link Path}s and {@link Paint}s needed to draw the color wheel.
     *
     * @param width  {@inheritDoc}
     * @param height {@inheritDoc}
     * @param oldw   {@inheritDoc}
     * @param oldh   {@inheritDoc}
     */
    @Override
    public final void onSizeChanged(int width, int height, int oldw, int oldh) {

        // Sizes in whole pixels, relative to the width.
        int centerX = width / 2;
        // All sizes derive from the width, and onMeasure keeps the view square, so they fit the
        // height too. For a 1000 px view: paddings 20 and 50, indicatorLength 40, ring width 100,
        // outerRadius 440, innerRadius 340, hueRadius 290.
        int centerY = height / 2;
        int outerPadding = width*2/100;
        int innerPadding = width*5/100;
        int indicatorPadding = indicatorLength = width*4/100;
        int innerWidth = width*10/100;
        outerRadius = centerX - outerPadding - indicatorPadding;
        innerRadius = outerRadius - innerWidth;
        hueRadius = innerRadius - innerPadding;
        outerBounds.set(centerX - outerRadius, centerY - outerRadius, centerX + outerRadius, centerY + outerRadius);
        innerBounds.set(centerX - innerRadius, centerY - innerRadius, centerX + innerRadius, centerY + innerRadius);

        // Color wheel.
        wheelBitmap = Bitmap.createBitmap(hueRadius * 2, hueRadius * 2, Bitmap.Config.ARGB_8888);
        // There are 13 stops 30° apart, starting with hue 180 at the sweep's 0° (the right). So
        // hue equals the screen angle plus 180, as onTouchEvent and onDraw assume. The 13th stop
        // repeats the first to close the circle without a seam.
        int[] hues = new int[13];
        float[] hueHsv = new float[]{0f, 1f, 1f};
        for (int index = 0; index < 13; index++) {
            hueHsv[0] = (index * 30 + 180) % 360;
            hues[index] = Color.HSVToColor(hueHsv);
        }
        hues[12] = hues[0];
        Shader hueSweep = new SweepGradient((float) hueRadius, (float) hueRadius, hues, null);
        // Opaque white at the center fades to transparent at the rim and is drawn over the hue
        // sweep. Saturation therefore grows with distance from the center.
        Shader whiteCenter = new RadialGradient((float) hueRadius, (float) hueRadius, hueRadius, 0xFFFFFFFF, 0x00FFFFFF, Shader.TileMode.CLAMP);
        Shader wheelShader = new ComposeShader(hueSweep, whiteCenter, PorterDuff.Mode.SRC_OVER);
        wheelPaint.setShader(wheelShader);
        Canvas wheelCanvas = new Canvas(wheelBitmap);
        wheelCanvas.drawCircle((float) hueRadius, (float) hueRadius, (float) hueRadius, wheelPaint);

        // Matrix for gradients.
        rotationMatrix = new Matrix();
        rotationMatrix.preRotate(270.0F, (float) centerX, (float) centerY);

        // Left and right halves of the outer ring, drawn anew for this size.
        selectedColorPath.reset();
        valueRingPath.reset();
        selectedColorPath.arcTo(outerBounds, 270.0f, -180.0f);
        selectedColorPath.arcTo(innerBounds, 90.0f, 180.0f);
        valueRingPath.arcTo(outerBounds, 270.0f, 180.0f);
        valueRingPath.arcTo(innerBounds, 90.0f, -180.0f);
    }

    /**
     * Sets the currently selected color.
     *
     * @param color The RGB value of the desired color to set on the picker.
     */
    public void setColor(final int color) {
        // Does not redraw; call invalidate() to show the new color.
        Color.colorToHSV(color, hsv);
    }

    /**
     * Gets the currently selected color.
     *
     * @return The RGB value of the currently selected color.
     */
    public int getColor() {
        return Color.HSVToColor(hsv);
    }

    /**
     * Restores the saved state of the color picker.
     *
     * @param state {@inheritDoc}
     */
    @Override
    public final void onRestoreInstanceState(final Parcelable state) {
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            // The keys "color" and "super" must match those written in onSaveInstanceState.
            hsv = bundle.getFloatArray("color");
            super.onRestoreInstanceState(bundle.getParcelable("super"));
        } else {
            super.onRestoreInstanceState(state);
        }
    }

    /**
     * Saves the current state of the color picker.
     *
     * @return {@inheritDoc}
     */
    @Override
    public final Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        bundle.putFloatArray("color", hsv);
        bundle.putParcelable("super", super.onSaveInstanceState());
        return bundle;
    }

    /**
     * Allows the user to pick a color by touch.
     *
     * @param event {@inheritDoc}
     * @return {@inheritDoc}
     */
    @Override
    public final boolean onTouchEvent(MotionEvent event) {

        // Only down and move events pick a color.
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE: {
                break;
            }
            default: {
                return super.onTouchEvent(event);
            }
        }

        // Color wheel.
        int dx = (int) event.getX() - (getWidth() / 2);
        // Offsets from the center, in whole pixels.
        int dy = (int) event.getY() - (getHeight() / 2);
        double distance = Math.sqrt(dx * dx + dy * dy);
        // Inside the disc, the angle gives hue and the distance gives saturation (0 at the center,
        // 1 at hueRadius).
        if (distance <= hueRadius) {

            // Track hue and saturation.
            float hueValue = (float) (Math.toDegrees(Math.atan2(dy, dx)) + 180.0);
            hsv[0] = hueValue;
            float saturationValue = (float) (distance / hueRadius);
            hsv[1] = Math.max(0f, Math.min(1f, saturationValue));
        }

        // Value ring.
        else if ((int) event.getX() >= (getWidth() / 2) && distance >= innerRadius) {

            // Track the value.
            float valueValue = (float) Math.max(0.0, Math.min(1.0, 0.5 + Math.atan2(dy, dx) / Math.PI));
            hsv[2] = valueValue;
        }

        // This is everything else.
        else {
            // Touches elsewhere are consumed without changing the color or redrawing.
            return true;
        }

        // Update the picker view.
        invalidate();
        return true;
    }

    /**
     * Measures the dimensions of the color picker.
     *
     * @param widthMeasureSpec  {@inheritDoc}
     * @param heightMeasureSpec {@inheritDoc}
     */
    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Uses a square of the smaller side, so getWidth() equals getHeight() and one set of radii
        // fits both axes.
        int dimension = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(dimension, dimension);
    }

}

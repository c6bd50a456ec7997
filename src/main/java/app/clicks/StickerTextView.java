/*
 * A sticker for the flying-sticker library that paints a transparent background drawable with a
 * block of text over it. Its size is the drawable's intrinsic width and height, and both bounds
 * rectangles start at that size. resizeText picks the largest text size that fits textBounds,
 * shortens the text with an ellipsis when even the minimum is too tall, and builds the
 * StaticLayout that draw paints under the sticker's matrix. Because draw reads that layout without
 * a null check, text must be set and resizeText must succeed before the first draw.
 */
package app.clicks;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.ixvodor.lovedaycalculation.R;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import com.xiaopo.flying.sticker.Sticker;

public final class StickerTextView extends Sticker {

    /**
     * Assigned only by resizeText, so it stays null until a resize with non-empty text and a
     * non-empty textBounds.
     */
    public StaticLayout layout;
    /**
     * Area the text must fit into, in drawable coordinates; it starts equal to the whole drawable.
     */
    public final Rect textBounds;
    public final float minTextSize;
    public String text;
    public final TextPaint textPaint;
    public final float lineSpacingMultiplier = 1.0F;
    public Drawable drawable = null;
    public final float maxTextSize;
    public final Rect drawBounds;
    public Layout.Alignment alignment;

    public StickerTextView(AppCompatActivity context) {
        this.drawable = ContextCompat.getDrawable(context, R.drawable.sticker_transparent_background);
        this.textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        this.drawBounds = new Rect(0, 0, this.getDrawableWidth(), this.getDrawableHeight());
        this.textBounds = new Rect(0, 0, this.getDrawableWidth(), this.getDrawableHeight());
        // The limits scale with the user's font scale: with scaledDensity 2 the range is 12 px to
        // 64 px, and the paint starts at the maximum.
        this.minTextSize = 6.0F * context.getResources().getDisplayMetrics().scaledDensity;
        this.maxTextSize = context.getResources().getDisplayMetrics().scaledDensity * 32.0F;
        this.alignment = Layout.Alignment.ALIGN_CENTER;
        this.textPaint.setTextSize(this.maxTextSize);
    }

    @Override
    public final void draw(Canvas canvas) {
        Matrix matrix = this.matrix;
        canvas.save();
        canvas.concat(matrix);
        Drawable background = this.drawable;
        if (background != null) {
            background.setBounds(this.drawBounds);
            background.draw(canvas);
        }

        // Background and text are drawn in separate save/restore passes, each concatenating the
        // sticker matrix, so both move, scale and rotate with the sticker.
        canvas.restore();
        canvas.save();
        canvas.concat(matrix);
        float top;
        float left;
        // When textBounds spans the full drawable width, the text is centred vertically in the
        // drawable at x 0; otherwise it starts at textBounds.left, centred on that rectangle's
        // middle. Integer halves truncate, so a 101 px drawable with a 40 px layout gives 50 - 20
        // = 30.
        if (this.textBounds.width() == this.getDrawableWidth()) {
            top = this.getDrawableHeight() / 2;
            StaticLayout textLayout = this.layout;
            top -= textLayout.getHeight() / 2;
            left = 0.0F;
        } else {
            left = (float) this.textBounds.left;
            int centerY = this.textBounds.top + this.textBounds.height() / 2;
            top = this.layout.getHeight() / 2;
            top = (float) centerY - top;
        }

        canvas.translate(left, top);
        StaticLayout textLayout = this.layout;
        textLayout.draw(canvas);
        canvas.restore();
    }

    @Override
    public final Drawable getDrawable() {
        return this.drawable;
    }

    @Override
    public final int getDrawableHeight() {
        return this.drawable.getIntrinsicHeight();
    }

    @Override
    public final int getDrawableWidth() {
        return this.drawable.getIntrinsicWidth();
    }

    public final void resizeText() {
        String currentText = this.text;
        // Returns with layout unchanged for null or empty text, an empty textBounds or a
        // non-positive maximum size.
        if (currentText != null && !currentText.isEmpty()) {
            Rect bounds = this.textBounds;
            if (bounds.height() > 0 && bounds.width() > 0) {
                float textSize = this.maxTextSize;
                if (textSize > 0.0F) {
                    int width = bounds.width();
                    TextPaint paint = this.textPaint;
                    paint.setTextSize(textSize);
                    Layout.Alignment normalAlignment = Layout.Alignment.ALIGN_NORMAL;
                    StaticLayout fitLayout = new StaticLayout(currentText, paint, width, normalAlignment, this.lineSpacingMultiplier, 0.0F, true);

                    // Shrink the text in steps of 2 until it fits or reaches the minimum size.
                    while (fitLayout.getHeight() > bounds.height() && textSize > this.minTextSize) {
                        // Math.max clamps the last step: from 63 with a minimum of 12, the sizes
                        // run 63, 61, ... 13, then 12 rather than 11.
                        textSize = Math.max(textSize - 2.0F, this.minTextSize);
                        int newWidth = bounds.width();
                        paint.setTextSize(textSize);
                        Layout.Alignment newAlignment = Layout.Alignment.ALIGN_NORMAL;
                        fitLayout = new StaticLayout(currentText, paint, newWidth, newAlignment, this.lineSpacingMultiplier, 0.0F, true);
                    }

                    String fittedText;
                    // Still too tall at the minimum size: cut the text and append an ellipsis.
                    if (textSize == this.minTextSize && fitLayout.getHeight() > bounds.height()) {
                        TextPaint measurePaint = new TextPaint(paint);
                        measurePaint.setTextSize(textSize);
                        int measureWidth = bounds.width();
                        Layout.Alignment measureAlignment = Layout.Alignment.ALIGN_NORMAL;
                        StaticLayout measureLayout = new StaticLayout(currentText, measurePaint, measureWidth, measureAlignment, this.lineSpacingMultiplier, 0.0F, false);
                        if (measureLayout.getLineCount() > 0) {
                            // Finds the line containing the point one first-line height above the
                            // bottom of textBounds and treats it as the last line to keep.
                            int lastLine = measureLayout.getLineForVertical(bounds.height() - measureLayout.getLineBottom(0));
                            if (lastLine >= 0) {
                                int lineStart = measureLayout.getLineStart(lastLine);
                                int lineEnd = measureLayout.getLineEnd(lastLine);
                                float lineWidth = measureLayout.getLineWidth(lastLine);

                                // Drops one character from the end of that line at a time until
                                // its measured width plus the ellipsis width is no more than the
                                // bounds width.
                                for (float ellipsisWidth = measurePaint.measureText("…"); (float) bounds.width() < ellipsisWidth + lineWidth; lineWidth = measurePaint.measureText(currentText.substring(lineStart, lineEnd + 1))) {
                                    --lineEnd;
                                }

                                // Overwrites text with the shortened version, so a later
                                // resizeText starts from the truncated string.
                                fittedText = currentText.substring(0, lineEnd) + "…";
                                this.text = fittedText;
                            }
                        }
                    }

                    paint.setTextSize(textSize);
                    fittedText = this.text;
                    int layoutWidth = bounds.width();
                    Layout.Alignment textAlignment = this.alignment;
                    // The final layout uses the configured alignment, centred by default, with the
                    // fitted size and the possibly truncated text.
                    this.layout = new StaticLayout(fittedText, paint, layoutWidth, textAlignment, this.lineSpacingMultiplier, 0.0F, true);
                }
            }
        }

    }

    /**
     * Integer shadow values are converted to floats and set on the same text paint that the layout
     * draws with.
     */
    public final void setShadow(int radius, int dx, int dy, int color) {
        this.textPaint.setShadowLayer((float) radius, (float) dx, (float) dy, color);
    }
}

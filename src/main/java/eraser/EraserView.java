/*
 * Lets the user cut out part of a bitmap by painting on a full-size alpha mask: erase strokes
 * clear the mask, repair strokes restore it, and magic mode clears every pixel whose colour is
 * close to a picked one. Touches are mapped from view to image coordinates and collected into
 * paths. render() draws those paths onto the mask, then composites the unchanged source through
 * the mask into resultBitmap, and onDraw shows that result scaled to fit and centred, with a
 * cursor. Finished work is kept as PNG snapshots of the mask in a bounded undo history. Magic-mode
 * renders rebuild from the latest snapshot, so a magic result only becomes the base for later work
 * once setMode() leaves magic mode and saves it.
 */
package eraser;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.os.Handler;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.View;

import base.DelayedAction;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import gestures.EraserScaleListener;

public final class EraserView extends View implements View.OnTouchListener {

  /**
   * Unchanged input image; resultBitmap is the mutable ARGB_8888 copy that render() redraws
   * through resultCanvas.
   */
  public Bitmap sourceBitmap;
  public Bitmap resultBitmap;
  public Canvas resultCanvas;

  /**
   * Row-major ARGB copy of sourceBitmap taken once at construction; magic mode reads colours from
   * it at index y * width + x.
   */
  public int[] sourcePixels;

  /**
   * Same size as the source. Only its alpha matters when it is composited with DST_IN, so opaque
   * means keep and transparent means erased; it starts fully opaque white.
   */
  public Bitmap maskBitmap;
  public Canvas maskCanvas;
  /**
   * Mask pixels copied when magic mode is entered; a magic render gives the source pixel value to
   * every unmatched pixel that was visible here.
   */
  public int[] maskPixels;

  /**
   * Strokes of the gesture in progress, in image coordinates; render() draws them onto the mask
   * each frame until saveHistory() resets them.
   */
  public Path erasePath;
  public Path repairPath;

  public Paint cursorFillPaint;
  public Paint cursorStrokePaint;
  public Paint clearPaint;
  public Paint strokePaint;
  public Paint maskPaint;
  public Paint sourcePaint;

  /**
   * Half the view size, set in onSizeChanged; the image is centred on this point plus offset.
   */
  public int centerX;
  public int centerY;

  public float strokeWidth;
  public float smoothWidth;

  public float lastX;
  public float lastY;

  public Handler handler;

  public ToolMode mode = ToolMode.ERASE;

  /**
   * Vertical gap in view pixels between the finger and the point the tool acts on; toImageY
   * subtracts it.
   */
  public float displacement = 0.0f;
  /**
   * Set by magic-mode touches other than a lift, so onDraw reuses resultBitmap and skips the
   * per-pixel pass; onDraw clears it after one use.
   */
  public boolean useCachedBitmap = false;
  /**
   * Zoom factor applied on top of baseScale; getScale() multiplies the two to give view pixels per
   * image pixel.
   */
  public float scale = 1.0f;
  /**
   * Per-channel colour distance below which magic mode clears a pixel; the test is strict, so 0
   * matches nothing.
   */
  public int magicThreshold;
  public float[] touchPosition = new float[2];
  /**
   * True while the finger is off the image, so the next on-image move starts a fresh stroke
   * instead of joining a line across the gap.
   */
  public boolean pendingStart = false;

  /**
   * Set when a stroke ends on the image; consumed by the next onDraw.
   */
  public boolean pendingSave;
  public Rect drawRect;
  /**
   * Magic-mode pick point in image coordinates; created in onSizeChanged, then moved by lifts in
   * magic mode and by setMode.
   */
  public PointF touchPoint;
  public final float[] offset = new float[2];
  /**
   * PNG-encoded mask snapshots, oldest first, at most 30; historyIndex is the position of the
   * current one, or -1 while empty.
   */
  public ArrayList<byte[]> history;

  public float baseScale = 1.0f;
  private float getScale() { return baseScale * this.scale; }

  public int historyIndex = -1;
  public final ScaleGestureDetector scaleDetector;

  public EraserView(final Context context, final Bitmap bitmap) {
    super(context);

    setOnTouchListener(this);
    scaleDetector = new ScaleGestureDetector(getContext(), new EraserScaleListener(this));

    erasePath = new Path();
    repairPath = new Path();

    history = new ArrayList<>();
    handler = new Handler();
    sourceBitmap = bitmap;
    // Canvas needs a mutable bitmap, hence the mutable copy rather than drawing into the source.
    resultBitmap = sourceBitmap.copy(Bitmap.Config.ARGB_8888, true);
    resultCanvas = new Canvas(resultBitmap);
    sourcePixels = new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
    sourceBitmap.getPixels(sourcePixels, 0, sourceBitmap.getWidth(), 0, 0, sourceBitmap.getWidth(),
        sourceBitmap.getHeight());
    maskBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
    maskCanvas = new Canvas(maskBitmap);
    // An all-opaque mask keeps every source pixel; saving it here means history starts at index 0
    // with nothing erased.
    maskCanvas.drawARGB(255, 255, 255, 255);
    saveHistory();
    maskPixels = new int[sourceBitmap.getWidth() * sourceBitmap.getHeight()];
    maskBitmap.getPixels(maskPixels, 0, maskBitmap.getWidth(), 0, 0, maskBitmap.getWidth(),
        maskBitmap.getHeight());

    // strokeWidth and smoothWidth are still 0 at this point, so both stroke paints start with zero
    // width and a zero shadow radius until setStrokeWidth and setSmoothWidth run.
    clearPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    // CLEAR writes transparent pixels, so drawing erasePath with this paint removes mask alpha
    // along the stroke.
    clearPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
    clearPaint.setAntiAlias(true);
    clearPaint.setFilterBitmap(true);
    clearPaint.setDither(true);
    clearPaint.setColor(Color.TRANSPARENT);
    clearPaint.setStyle(Paint.Style.STROKE);
    clearPaint.setStrokeJoin(Paint.Join.ROUND);
    clearPaint.setStrokeCap(Paint.Cap.ROUND);
    clearPaint.setStrokeWidth(strokeWidth);
    clearPaint.setShadowLayer(smoothWidth, 0f, 0f, Color.BLACK);

    // Paints repairPath at strokeWidth plus smoothWidth; its colour is Paint's default opaque
    // black, and render() switches its transfer mode for each tool.
    strokePaint = new Paint();
    strokePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_ATOP));
    strokePaint.setAntiAlias(true);
    strokePaint.setStyle(Paint.Style.STROKE);
    strokePaint.setStrokeJoin(Paint.Join.ROUND);
    strokePaint.setStrokeCap(Paint.Cap.ROUND);
    strokePaint.setStrokeWidth(strokeWidth + smoothWidth);

    sourcePaint = new Paint();
    sourcePaint.setAntiAlias(true);
    maskPaint = new Paint();
    // DST_IN keeps the destination, here the drawn source, only as far as the mask's alpha covers
    // it.
    maskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
    maskPaint.setAntiAlias(true);

    cursorFillPaint = new Paint();
    cursorFillPaint.setAntiAlias(true);
    cursorFillPaint.setColor(Color.RED);
    cursorFillPaint.setStyle(Paint.Style.FILL);
    cursorFillPaint.setStrokeJoin(Paint.Join.ROUND);
    cursorFillPaint.setStrokeWidth(8.0f);
    cursorStrokePaint = new Paint();
    cursorStrokePaint.setAntiAlias(true);
    cursorStrokePaint.setColor(Color.RED);
    cursorStrokePaint.setStyle(Paint.Style.STROKE);
    cursorStrokePaint.setStrokeJoin(Paint.Join.ROUND);
    cursorStrokePaint.setStrokeWidth(2.0f);
  }

  /**
   * Maps a view x to an image column, where left is the view x of the image's left edge; returns
   * -1 outside the image, which callers treat as off-image. Example: view 1080 wide, image 2000
   * wide, scale 0.54, no offset: left = 540 - 1080 / 2 = 0, so x 540 maps to 540 / 0.54 = 1000.
   */
  public final float toImageX(final float x) {
    final float left = this.centerX + this.offset[0] - this.sourceBitmap.getWidth()
        * this.getScale() / 2.0f;
    if (x < left || x > left + this.sourceBitmap.getWidth() * this.getScale()) {
      return -1.0f;
    }
    return (x - left) / this.getScale();
  }

  /**
   * Works like toImageX, but first shifts y up by displacement, so the tested point is above the
   * finger where the cursor ring is drawn.
   */
  public final float toImageY(final float y) {
    final float y2 = y - this.displacement;
    final float top = this.centerY + this.offset[1] - this.sourceBitmap.getHeight()
        * this.getScale() / 2.0f;
    if (y2 < top || y2 > top + this.sourceBitmap.getHeight() * this.getScale()) {
      return -1.0f;
    }
    return (y2 - top) / this.getScale();
  }

  /**
   * An off-image start only sets pendingStart, and the stroke begins on the first move that lands
   * on the image. Both paths start at the same point, so either tool can extend from it.
   */
  public final void startStroke(final float x, final float y) {
    if (x < 0.0f || y < 0.0f) {
      this.pendingStart = true;
      return;
    }
    this.erasePath.reset();
    this.repairPath.reset();
    this.erasePath.moveTo(x, y);
    this.repairPath.moveTo(x, y);
    this.lastX = x;
    this.lastY = y;
  }

  /**
   * Drops redo entries past historyIndex, appends the current mask as PNG and advances the index.
   * Example: with five entries at index 2, entries 4 and 3 are removed and the new one lands at
   * index 3.
   */
  public final void saveHistory() {
    if (this.historyIndex < this.history.size() - 1) {
      for (int i = this.history.size(); i-- > this.historyIndex + 1;) {
        this.history.remove(i);
      }
    }
    final ByteArrayOutputStream baos = new ByteArrayOutputStream();
    this.maskBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
    this.history.add(baos.toByteArray());
    ++this.historyIndex;
    if (this.historyIndex > this.history.size()) {
      this.historyIndex = this.history.size() - 1;
    }
    // Past 30 entries the oldest is dropped and the index shifts down one, so it still points at
    // the newest snapshot.
    if (this.history.size() > 30) {
      this.history.remove(0);
      --this.historyIndex;
    }
    // The strokes are now part of the saved mask; clearing the paths stops render() from drawing
    // them again.
    this.erasePath.reset();
    this.repairPath.reset();
  }

  /**
   * Reloads the snapshot at historyIndex without moving the index, discarding whatever was drawn
   * onto the mask after that snapshot was saved.
   */
  public final void undo() {
    this.erasePath.reset();
    this.repairPath.reset();
    if (this.historyIndex > -1) {
      // decodeByteArray gives an immutable bitmap, and the mutable copy is needed before a new
      // Canvas can draw on it.
      this.maskBitmap = BitmapFactory.decodeByteArray(this.history.get(this.historyIndex), 0,
          this.history.get(this.historyIndex).length).copy(Bitmap.Config.ARGB_8888, true);
      this.maskCanvas = new Canvas(this.maskBitmap);
    } else {
      // With no snapshot, an all-white mask means nothing is erased.
      this.maskCanvas.drawColor(Color.WHITE);
    }
  }

  /**
   * Brings the mask up to date for the current tool, then composites source through mask into
   * resultBitmap and returns it.
   */
  public final Bitmap render() {
    if (this.mode != ToolMode.MAGIC) {
      // In erase mode, SRC_ATOP leaves the mask's alpha unchanged where repairPath falls, so it
      // cannot bring pixels back. Repair mode uses SRC, which writes the paint's opaque black and
      // restores them.
      strokePaint.setXfermode(new PorterDuffXfermode((mode == ToolMode.ERASE) ? PorterDuff.Mode.SRC_ATOP
              : PorterDuff.Mode.SRC));
      maskCanvas.drawPath(erasePath, clearPaint);
      maskCanvas.drawPath(repairPath, strokePaint);
    } else {
      final int width = this.maskBitmap.getWidth();
      final int height = this.maskBitmap.getHeight();
      if (this.touchPoint != null) {
        final int[] savedMask;
        // Starts from the last saved snapshot, not the live mask, so each render with a new point
        // or threshold is worked out from the same base instead of stacking on the previous
        // result.
        savedMask = new int[this.maskBitmap.getWidth() * this.maskBitmap.getHeight()];
        if (this.historyIndex >= this.history.size()) {
          this.historyIndex = this.history.size() - 1;
        }
        final Bitmap bm = BitmapFactory.decodeByteArray(this.history.get(this.historyIndex), 0,
            this.history.get(this.historyIndex).length);
        bm.getPixels(savedMask, 0, this.maskBitmap.getWidth(), 0, 0, this.maskBitmap.getWidth(),
            this.maskBitmap.getHeight());
        final int tx = (int)this.touchPoint.x;
        final int ty = (int)this.touchPoint.y;
        // A point off the image is not processed and the mask is composited as it stands; that
        // covers -1 from toImageX or toImageY, and the exact right or bottom edge, which maps to
        // width or height.
        if (tx >= width || tx < 0 || ty >= height || ty < 0) {
          this.resultBitmap.setHasAlpha(true);
          this.resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
          this.resultCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, this.sourcePaint);
          this.resultCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.maskPaint);
          return this.resultBitmap;
        }
        // Picked colour. Example: picked (200, 100, 50) with threshold 30: pixel (220, 90, 60)
        // differs by 20, 10 and 10, all below 30, and is cleared; (240, 100, 50) differs by 40 in
        // red and is kept.
        final int color = this.sourcePixels[ty * width + tx];
        final int r = color >> 16 & 0xFF;
        final int g = color >> 8 & 0xFF;
        final int b = color & 0xFF;
        for (int y = 0; y < height; ++y) {
          for (int x = 0; x < width; ++x) {
            final int index = y * width + x;
            final int alpha = savedMask[index] >> 24 & 0xFF;
            final int source = this.sourcePixels[index];
            final int sourceAlpha = source >> 24 & 0xFF;
            final int sourceRed = source >> 16 & 0xFF;
            final int sourceGreen = source >> 8 & 0xFF;
            final int sourceBlue = source & 0xFF;
            final int maskAlpha = this.maskPixels[index] >> 24 & 0xFF;
            // A match clears the pixel only where the snapshot still showed it. Otherwise any
            // pixel visible in maskPixels gets the source pixel value, since both remaining
            // branches write the same thing, which gives the mask that pixel's alpha; the rest
            // keep the snapshot value.
            if (alpha > 0 && Math.abs(sourceRed - r) < this.magicThreshold && Math.abs(sourceGreen - g)
                < this.magicThreshold && Math.abs(sourceBlue - b) < this.magicThreshold) {
              savedMask[index] = 0;
            } else if (maskAlpha > 0 && alpha == 0 && (Math.abs(sourceRed - r) >= this.magicThreshold
                || Math.abs(sourceGreen - g) >= this.magicThreshold || Math.abs(sourceBlue - b)
                >= this.magicThreshold)) {
              savedMask[index] = sourceBlue | (sourceGreen << 8) | (sourceRed << 16) | (sourceAlpha << 24);
            } else if (maskAlpha > 0) {
              savedMask[index] = sourceBlue | (sourceGreen << 8) | (sourceRed << 16) | (sourceAlpha << 24);
            }
          }
        }
        // The result replaces the live mask but stays out of history until saveHistory() runs.
        this.maskBitmap.setPixels(savedMask, 0, width, 0, 0, width, height);
      }
    }
    // Cleared first, so the source is drawn onto an empty bitmap rather than blended over the
    // previous frame.
    this.resultBitmap.setHasAlpha(true);
    this.resultCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR);
    this.resultCanvas.drawBitmap(this.sourceBitmap, 0.0f, 0.0f, this.sourcePaint);
    this.resultCanvas.drawBitmap(this.maskBitmap, 0.0f, 0.0f, this.maskPaint);
    return this.resultBitmap;
  }

  @Override
  public final void onDraw(final Canvas canvas) {
    // On-screen image size; the rectangle is centred on the view centre plus offset, rounded to
    // whole pixels, and kept in drawRect.
    final int w = Math.round(this.sourceBitmap.getWidth() * this.getScale());
    final int h = Math.round(this.sourceBitmap.getHeight() * this.getScale());
    final int x = this.centerX + (int)(0.5f + this.offset[0]) - w / 2;
    final int y = this.centerY + (int)(0.5f + this.offset[1]) - h / 2;
    this.drawRect = new Rect(x, y, x + w, y + h);
    // render() runs the full update, while the cached branch shows the last result as the finger
    // moves in magic mode.
    if (!this.useCachedBitmap) {
      canvas.drawBitmap(this.render(), null, this.drawRect, null);
    } else {
      canvas.drawBitmap(this.resultBitmap, null, this.drawRect, null);
      this.useCachedBitmap = false;
    }
    // A dot marks the finger; a ring at the displaced point shows where the tool acts, sized by
    // brush width times the drawn scale.
    if (this.mode != ToolMode.MOVE) {
      canvas.drawCircle(this.touchPosition[0], this.touchPosition[1], 10.0f, this.cursorFillPaint);
      if (this.mode == ToolMode.MAGIC) {
        canvas.drawCircle(this.touchPosition[0], this.touchPosition[1] - this.displacement, 20.0f,
            this.cursorStrokePaint);
      } else {
        canvas.drawCircle(this.touchPosition[0], this.touchPosition[1] - this.displacement,
            ((this.mode == ToolMode.REPAIR) ? (this.strokeWidth + this.smoothWidth) : this.strokeWidth)
                * this.getScale() / 2.0f, this.cursorStrokePaint);
      }
    }
    // Posted rather than run here, so it executes on the view's handler after this draw returns;
    // the flag is cleared at once so each finished stroke posts only one action.
    if (this.pendingSave) {
      this.handler.post(new DelayedAction(26, this));
      this.pendingSave = false;
    }
  }

  @Override
  public final void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
    super.onSizeChanged(width, height, oldWidth, oldHeight);
    this.centerX = width / 2;
    this.centerY = height / 2;
    if (this.sourceBitmap == null) {
      return;
    }
    // Fits the whole image: a source wider in aspect than the view fits its width, otherwise its
    // height. Example: 2000 by 1000 in a 1080 by 1920 view compares 2.0 with 0.5625, so baseScale
    // = 1080 / 2000 = 0.54.
    if ((float)this.sourceBitmap.getWidth() / this.sourceBitmap.getHeight() > width / (float)
        height) {
      this.baseScale = (float)width / this.sourceBitmap.getWidth();
    } else {
      this.baseScale = (float)height / this.sourceBitmap.getHeight();
    }
    // touchPoint must exist before MAGIC touches or setMode use it; it holds the image point under
    // the view's centre.
    this.touchPoint = new PointF(this.toImageX(this.centerX), this.toImageY(this.centerY + this.displacement));
    this.invalidate();
  }

  @Override
  public final boolean onTouch(final View v, final MotionEvent event) {
    // Raw view coordinates for the cursor; every event also reaches the scale detector before the
    // tool sees it.
    this.touchPosition = new float[] {event.getX(), event.getY()};
    this.scaleDetector.onTouchEvent(event);
    switch (this.mode) {
      case MAGIC: {
        // Only lifting sets the magic point.
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
          this.touchPoint.x = this.toImageX(event.getX());
          this.touchPoint.y = this.toImageY(event.getY());
        } else {
          // Other events redraw from resultBitmap, so dragging moves only the cursor without
          // repeating the per-pixel pass.
          this.useCachedBitmap = true;
        }
        this.invalidate();
        break;
      }
      case ERASE:
      case REPAIR: {
        final float x = this.toImageX(event.getX());
        final float y = this.toImageY(event.getY());
        switch (event.getActionMasked()) {
          case MotionEvent.ACTION_DOWN: {
            this.startStroke(x, y);
            break;
          }
          case MotionEvent.ACTION_MOVE: {
            // Coming back onto the image after leaving it starts a new stroke at this point.
            if (x >= 0.0f && y >= 0.0f && this.pendingStart) {
              this.pendingStart = false;
              this.startStroke(x, y);
              break;
            }
            if (x < 0.0f || y < 0.0f) {
              this.pendingStart = true;
              break;
            }
            final float dx = Math.abs(x - this.lastX);
            final float dy = Math.abs(y - this.lastY);
            // Moves shorter than 4 image pixels on both axes are skipped, so slow drags do not add
            // tiny segments; lastX and lastY stay put until the gap reaches 4.
            if (dx >= 4.0f || dy >= 4.0f) {
              // outside erase mode the curve's control point is the current point
              if (this.mode != ToolMode.ERASE) {
                this.lastX = x;
                this.lastY = y;
              }
              (this.mode == ToolMode.ERASE ? this.erasePath : ((this.mode == ToolMode.REPAIR) ? this.repairPath : null)).quadTo(this.lastX, this.lastY, (x + this.lastX) / 2.0f, (y + this.lastY) / 2.0f);
              this.lastX = x;
              this.lastY = y;
            }
            break;
          }
          case MotionEvent.ACTION_UP: {
            // A lift off the image neither closes the path nor requests a save.
            if (x < 0.0f || y < 0.0f) {
              break;
            }
            (this.mode == ToolMode.ERASE ? this.erasePath : this.repairPath).lineTo(
                x, y);
            // Ends the stroke at the lift point; the next onDraw posts the follow-up action.
            this.pendingSave = true;
            break;
          }
        }
        this.invalidate();
        break;
      }
      case MOVE: {
        throw new UnsupportedOperationException("Move mode is not handled");
      }
    }
    return true;
  }

  public void setDisplacement(float displacement) {
    this.displacement = displacement;
    this.invalidate();
  }

  public void setMagicThreshold(final int magicThreshold) {
    this.magicThreshold = magicThreshold;
    this.invalidate();
  }

  public void setMode(final ToolMode mode) {
    // Entering magic mode copies the live mask into maskPixels and resets the pick point to the
    // image point under the centre; adding displacement cancels the shift that toImageY subtracts.
    if (mode == ToolMode.MAGIC) {
      this.maskBitmap.getPixels(this.maskPixels, 0, this.maskBitmap.getWidth(), 0, 0,
          this.maskBitmap.getWidth(), this.maskBitmap.getHeight());
      this.touchPoint.x = this.toImageX(this.centerX);
      this.touchPoint.y = this.toImageY(this.centerY + this.displacement);
    }
    // Tested against the old mode before it is replaced: leaving magic mode, or choosing it again,
    // saves the magic result as a new snapshot, so later magic passes and undo start from it.
    if (this.mode == ToolMode.MAGIC) {
      this.saveHistory();
    }
    this.mode = mode;
    this.invalidate();
  }

  /**
   * Repair strokes and the repair cursor ring are strokeWidth + smoothWidth wide, so both setters
   * recompute that sum.
   */
  public void setSmoothWidth(final int smoothWidth) {
    this.smoothWidth = smoothWidth;
    this.clearPaint.setShadowLayer(this.smoothWidth, 0.0f, 0.0f, Color.BLACK);
    this.strokePaint.setStrokeWidth(this.strokeWidth + this.smoothWidth);
    this.invalidate();
  }

  public void setStrokeWidth(final int strokeWidth) {
    this.strokeWidth = strokeWidth;
    this.clearPaint.setStrokeWidth(this.strokeWidth);
    this.strokePaint.setStrokeWidth(this.strokeWidth + this.smoothWidth);
    this.invalidate();
  }

}

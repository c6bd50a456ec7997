/*
 * Drives the sticker eraser screen on a fixed 360x720 dp display. Each test puts a three-band
 * photo into AppState.cutOutPhoto, opens EraserActivity and works its EraserView with made-up
 * touches and button clicks. Photo coordinates are mapped to the screen through the view's own
 * centre, pan offset and two scale factors, so assertions can name photo pixels whatever the fit.
 * frame() renders the view and lets posted work run, and results come back through AppState and
 * the activity's result code.
 */
package com.ixvodor.lovedaycalculation.eraser;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.os.Environment;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.DecodingMediaStore;
import com.ixvodor.lovedaycalculation.R;

import java.io.File;
import java.io.FileInputStream;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import eraser.EraserView;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = DecodingMediaStore.class)
public class EraserTest {

    /**
     * ROSE differs from RED by 15 in red and 12 in green and blue. The magic test expects a
     * threshold of 20 to treat them as one colour and 10 to keep them apart, while BLUE stays far
     * from both.
     */
    static final int RED = Color.RED, ROSE = Color.rgb(240, 12, 12), BLUE = Color.BLUE;

    EraserActivity eraser;
    EraserView view;

    /** A 200x100 photo: a red band (x 0-69), a rose band (70-139) and a blue band (140-199). */
    @Before
    public void openWithPhoto() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).mkdirs();
        // AsyncTask background work runs inline on the calling thread, so a save finishes within
        // the click and only its main-thread follow-up needs the looper idled.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        AppState.cutOutPhoto = Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888);
        // Each clipRect narrows the clip further, so the fills nest: blue covers all 200 columns,
        // rose covers 0-139 and red covers 0-69. Photo x 100 therefore reads rose and x 170 reads
        // blue.
        Canvas canvas = new Canvas(AppState.cutOutPhoto);
        canvas.drawColor(BLUE);
        canvas.clipRect(0, 0, 140, 100);
        canvas.drawColor(ROSE);
        canvas.clipRect(0, 0, 70, 100);
        canvas.drawColor(RED);
        eraser = Robolectric.buildActivity(EraserActivity.class).setup().get();
        view = eraser.eraserView;
    }

    float viewX(float x) {
        // The distance from the photo's centre is scaled by the fit and the zoom, then added to
        // the view centre and the pan. For example, photo x 100 on this 200-wide photo lands
        // exactly on centerX + offset[0].
        return view.centerX + view.offset[0] + (x - view.sourceBitmap.getWidth() / 2f) * view.baseScale * view.scale;
    }

    float viewY(float y) {
        return view.centerY + view.offset[1] + (y - view.sourceBitmap.getHeight() / 2f) * view.baseScale * view.scale;
    }

    /** The finger acts displacement above where it touches. */
    void touch(int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        MotionEvent event = MotionEvent.obtain(now, now, action, viewX(x), viewY(y) + view.displacement, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** A straight stroke down the photo at x, from y 2 to 98. */
    void stroke(float x) {
        touch(MotionEvent.ACTION_DOWN, x, 2);
        // The moves fall at y 10, 18 and so on up to 98, twelve in all.
        for (int y = 10; y <= 98; y += 8) {
            touch(MotionEvent.ACTION_MOVE, x, y);
        }
        touch(MotionEvent.ACTION_UP, x, 98);
    }

    /** One frame as the screen draws it; then its posted work runs. */
    Bitmap frame() {
        Bitmap frame = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(frame));
        // The view is drawn first and then the looper idles 100 ms, so anything the draw or an
        // earlier touch posted runs before the next step.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return frame;
    }

    int seen(Bitmap frame, float x, float y) {
        // Half a pixel is added before mapping, so truncating to int picks the screen pixel over
        // that photo pixel's centre.
        return frame.getPixel((int) viewX(x + 0.5f), (int) viewY(y + 0.5f));
    }

    void click(int id) {
        eraser.findViewById(id).performClick();
    }

    @Test
    public void erasedPhotoIsTrimmedAndHandedBack() throws Exception {
        assertEquals(RED, seen(frame(), 35, 50));
        assertEquals(BLUE, seen(frame(), 170, 50));
        // A stroke at x 2 clears x 20 but leaves x 50, which bounds the default brush's reach at
        // this fit.
        stroke(2);
        Bitmap frame = frame();
        assertEquals(0, Color.alpha(seen(frame, 20, 50)));
        assertEquals(RED, seen(frame, 50, 50));

        // This click writes the sticker and finishes the activity; idling lets the save's
        // follow-up and the finish run.
        click(R.id.bubble_item_view);
        ShadowLooper.idleMainLooper();
        assertTrue(eraser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        Bitmap cut = AppState.cutOutPhoto;
        assertEquals(100, cut.getHeight());
        // Trimming keeps the height at 100 and the right edge blue, and takes between 25 and 50
        // columns off the left. Photo x 50 moves left by the trimmed count: a width of 160 puts it
        // at 10.
        assertTrue(cut.getWidth() > 150 && cut.getWidth() < 175);
        assertEquals(BLUE, cut.getPixel(cut.getWidth() - 1, 50));
        assertEquals(RED, cut.getPixel(50 - (200 - cut.getWidth()), 50));
        Bitmap sticker;
        try (FileInputStream in = new FileInputStream(new File(AppState.savedImagePath))) {
            sticker = BitmapFactory.decodeStream(in);
        }
        assertEquals(cut.getWidth(), sticker.getWidth());
    }

    @Test
    public void repairBringsBackAndMagicTakesTheColourWithinTheThreshold() {
        stroke(100);
        assertEquals(0, Color.alpha(seen(frame(), 100, 50)));
        // When the same line is erased and then repaired, the rose at x 100 comes back, and the
        // red at x 50, outside the brush, is never touched.
        click(R.id.bubble_item_repair);
        stroke(100);
        Bitmap frame = frame();
        assertEquals(ROSE, seen(frame, 100, 50));
        assertEquals(RED, seen(frame, 50, 50));

        click(R.id.bubble_item_magic);
        SeekBar threshold = eraser.findViewById(R.id.magic_seek_bar);
        threshold.setProgress(20);
        assertEquals("20", ((TextView) eraser.findViewById(R.id.magic_value)).getText().toString());
        // Before any tap the reference is the colour at the picture's centre, the rose band.
        frame = frame();
        assertEquals(0, Color.alpha(seen(frame, 100, 50)));
        assertEquals(BLUE, seen(frame, 170, 50));
        // A frame is drawn between DOWN and UP, so the work the tap posts runs while the finger is
        // still down.
        touch(MotionEvent.ACTION_DOWN, 30, 50);
        frame();
        touch(MotionEvent.ACTION_UP, 30, 50);
        frame = frame();
        // The tap makes red the reference, and at threshold 20 rose counts as the same colour. So
        // three red columns and their matches 70 to the right in the rose band are cleared, while
        // blue stays.
        for (int x = 30; x < 33; x++) {
            assertEquals(0, Color.alpha(seen(frame, x, 50)));
            assertEquals(0, Color.alpha(seen(frame, x + 70, 50)));
        }
        assertEquals(BLUE, seen(frame, 170, 50));
        // Lowering the bar re-applies the selection without a new tap: red stays cleared and rose
        // comes back.
        threshold.setProgress(10);
        frame = frame();
        assertEquals(0, Color.alpha(seen(frame, 30, 50)));
        assertEquals(ROSE, seen(frame, 100, 50));
    }

    @Test
    public void withoutMountedStorageDoneKeepsTheStickerInTheAppFolder() {
        // With storage removed, done writes to MyStickers under appDir, and the file is not empty
        // even though no strokes were made.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_REMOVED);
        click(R.id.bubble_item_done);
        ShadowLooper.idleMainLooper();
        assertTrue(eraser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(eraser).getResultCode());
        File sticker = new File(AppState.savedImagePath);
        assertEquals(new File(eraser.appDir, "MyStickers"), sticker.getParentFile());
        assertTrue(sticker.length() > 0);
    }

    MotionEvent twoFingers(int action, float span) {
        MotionEvent.PointerProperties[] fingers = new MotionEvent.PointerProperties[2];
        MotionEvent.PointerCoords[] at = new MotionEvent.PointerCoords[2];
        for (int i = 0; i < 2; i++) {
            fingers[i] = new MotionEvent.PointerProperties();
            fingers[i].id = i;
            fingers[i].toolType = MotionEvent.TOOL_TYPE_FINGER;
            at[i] = new MotionEvent.PointerCoords();
            at[i].x = view.centerX + (i == 0 ? -span : span) / 2;
            at[i].y = view.centerY;
        }
        long now = SystemClock.uptimeMillis();
        return MotionEvent.obtain(now, now, action, 2, fingers, at, 0, 0, 1, 1, 0, 0, 0, 0);
    }

    @Test
    public void pinchingApartZoomsThePicture() {
        long now = SystemClock.uptimeMillis();
        // The first finger goes down 100 left of centre, where the left finger of a 200 span sits,
        // so the second finger's POINTER_DOWN at index 1 completes the pair without a jump.
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, view.centerX - 100, view.centerY, 0));
        view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_POINTER_DOWN | (1 << MotionEvent.ACTION_POINTER_INDEX_SHIFT), 200));
        // The span grows to 400, twice the start, and the test asks only for more than 1.5 times
        // zoom.
        for (int span = 220; span <= 400; span += 20) {
            view.dispatchTouchEvent(twoFingers(MotionEvent.ACTION_MOVE, span));
        }
        assertTrue(view.scale > 1.5f);
    }

    @Test
    public void barsSetTheBrushAndUndoRedoResetStepTheHistory() {
        ((SeekBar) eraser.findViewById(R.id.stroke_seek_bar)).setProgress(20);
        ((SeekBar) eraser.findViewById(R.id.smooth_seek_bar)).setProgress(4);
        assertEquals("20", ((TextView) eraser.findViewById(R.id.stroke_value)).getText().toString());
        assertEquals("4", ((TextView) eraser.findViewById(R.id.smooth_value)).getText().toString());
        stroke(100);
        Bitmap frame = frame();
        assertEquals(0, Color.alpha(seen(frame, 100, 50)));
        // At width 20 the stroke clears x 100 but not x 125, which is 25 photo pixels away.
        assertEquals(ROSE, seen(frame, 125, 50));

        click(R.id.img_undo);
        assertEquals(ROSE, seen(frame(), 100, 50));
        click(R.id.img_redo);
        assertEquals(0, Color.alpha(seen(frame(), 100, 50)));
        // Reset counts as a history step. After a new stroke and one undo, the screen is back at
        // the reset state, with x 100 still rose.
        click(R.id.img_reset);
        assertEquals(ROSE, seen(frame(), 100, 50));
        stroke(30);
        assertEquals(0, Color.alpha(seen(frame(), 30, 50)));
        click(R.id.img_undo);
        frame = frame();
        assertEquals(RED, seen(frame, 30, 50));
        assertEquals(ROSE, seen(frame, 100, 50));

        click(R.id.img_back);
        assertTrue(eraser.isFinishing());
    }
}

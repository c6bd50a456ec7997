/*
 * Drives the frame screen in Robolectric the way a person would. ToolsActivity's Frames button and
 * its Single or Dual choice start FrameScreenActivity, photos arrive as a faked
 * ImagePickerActivity result, and the tests read pixels from the ImageViews, the sticker view and
 * the saved JPEG. Clicks post work to the main looper, so the helpers idle it before any check.
 * Colours are compared with near because scaling, filters and JPEG shift channels slightly.
 */
package com.ixvodor.lovedaycalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.lovedaycalculation.imagepicker.ui.imagepicker.ImagePickerActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import app.clicks.StickerTextView;
import picker.PickedImage;

/**
 * NATIVE mode runs the real Android graphics stack, so drawing, colour filters and compression
 * produce the pixels that getPixel reads; the colour checks depend on that.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FrameScreenTest {

    /**
     * Two well-separated colours let each slot's photo be told apart. Inverting BLUE gives 255
     * minus each channel, (225, 195, 55), the colour the invert checks expect.
     */
    static final int RED = Color.rgb(220, 30, 30);
    static final int BLUE = Color.rgb(30, 60, 200);

    /**
     * Marks external storage as mounted before each test, since the saved image is written under
     * the public DCIM folder.
     */
    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
    }

    /**
     * Runs main-looper tasks due within the next 500 ms of fake time, so posted and briefly
     * delayed UI work is done before the next assertion.
     */
    static void idle() {
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    /** Tools, Frames, then Single (lnr_single) or Dual (lnr_double), as a person taps them. */
    static FrameScreenActivity open(int choice) {
        ToolsActivity tools = Robolectric.buildActivity(ToolsActivity.class).setup().get();
        tools.findViewById(R.id.lnr_frames).performClick();
        ShadowDialog.getLatestDialog().findViewById(choice).performClick();
        // Idles 800 ms of fake time so that whatever the choice posts, even with a delay, has
        // finished before the started intent is read.
        ShadowLooper.idleMainLooper(800, TimeUnit.MILLISECONDS);
        // Robolectric records started activities instead of launching them, so the recorded intent
        // is replayed by building FrameScreenActivity with it. visible() attaches the window, so
        // views are laid out with real sizes.
        Intent intent = shadowOf(tools).getNextStartedActivity();
        FrameScreenActivity frame = Robolectric.buildActivity(FrameScreenActivity.class, intent).setup().visible().get();
        idle();
        return frame;
    }

    /**
     * Writes a solid 300x200 PNG to the cache dir. PNG keeps the colour exact, so any drift comes
     * from the screen's own scaling or filters.
     */
    static File photo(String name, int color) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    /** Taps Image 1 / Image 2 and answers the picker's request as it answers a tap on the photo. */
    static void pick(FrameScreenActivity frame, int button, File file) {
        frame.findViewById(button).performClick();
        ShadowActivity.IntentForResult request = shadowOf(frame).getNextStartedActivityForResult();
        // Request code 100 and the picker's class name pin down which result path the screen
        // expects. The answer then carries one PickedImage in "ImagePickerImages", as the picker
        // would send it.
        assertEquals(100, request.requestCode);
        assertEquals(ImagePickerActivity.class.getName(), request.intent.getComponent().getClassName());
        ArrayList<PickedImage> picked = new ArrayList<>();
        picked.add(new PickedImage(1, file.getName(), file.getPath()));
        shadowOf(frame).receiveResult(request.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
    }

    /** Lets BitmapLoadTask's thread finish and its effect list, other than old, reach the UI thread. */
    static void awaitEffects(RecyclerView list, RecyclerView.Adapter<?> old) throws InterruptedException {
        // Polls up to 500 times with 10 ms sleeps, about five seconds in all, because the filter
        // work runs on a real thread that idling the looper cannot finish by itself. Each pass
        // idles so the thread's posted result is delivered. The loop ends once an adapter other
        // than old is set; if it times out, the caller's later checks fail instead.
        for (int i = 0; i < 500 && (list.getAdapter() == null || list.getAdapter() == old); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        idle();
    }

    /**
     * Reads the middle pixel of the ImageView's own bitmap, so the value is the image's colour
     * whatever the view's scaling. A drawable that is not a BitmapDrawable makes the cast throw.
     */
    static int center(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /**
     * The tests identify which frame drawable is showing by this top-left pixel; art reads the
     * same pixel from a resource.
     */
    static int corner(ImageView view) {
        return ((BitmapDrawable) view.getDrawable()).getBitmap().getPixel(0, 0);
    }

    static int art(int drawable) {
        return BitmapFactory.decodeResource(RuntimeEnvironment.getApplication().getResources(), drawable).getPixel(0, 0);
    }

    /**
     * Allows less than 14 per channel. (220,30,30) against (210,38,25) differs by 10, 8 and 5 and
     * passes, while a difference of 14 in any channel fails.
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 14 && Math.abs(Color.green(expected) - Color.green(actual)) < 14
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 14;
    }

    /**
     * Scrolls first because a RecyclerView creates views only for positions near the screen;
     * findViewByPosition returns null for one still off it.
     */
    static View item(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        return list.getLayoutManager().findViewByPosition(position);
    }

    /**
     * Sends DOWN then UP at the same time and point, a tap with no movement, through
     * dispatchTouchEvent, so item touch listeners and interceptors run as they would on a device.
     * Each event is recycled after dispatch.
     */
    static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        for (int action : new int[] {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP}) {
            MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
            view.dispatchTouchEvent(event);
            event.recycle();
        }
        idle();
    }

    static void tapItem(RecyclerView list, int position) {
        // Taps the list rather than the item, at the item's centre. getLeft and its siblings are
        // relative to the list, so the list's item touch listeners receive the tap.
        View item = item(list, position);
        tap(list, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
    }

    /**
     * Both layouts start with one frame view. Single leaves selectedImage2 null and hides the
     * second image and effect buttons; Dual shows them, and each layout uses its own first frame
     * art.
     */
    @Test
    public void singleAndDualOpenTheFrameScreenWithTheirFirstFrame() {
        FrameScreenActivity single = open(R.id.lnr_single);
        assertEquals(1, single.frameContainer.getChildCount());
        assertEquals(art(R.drawable.frame_art1_1), corner(single.frameImage));
        assertNull(single.selectedImage2);
        assertEquals(View.GONE, single.findViewById(R.id.lnr_image2).getVisibility());
        assertEquals(View.GONE, single.findViewById(R.id.lnr_effect2).getVisibility());

        FrameScreenActivity dual = open(R.id.lnr_double);
        assertEquals(1, dual.frameContainer.getChildCount());
        assertEquals(art(R.drawable.frame_art2_1), corner(dual.frameImage));
        assertTrue(dual.selectedImage2.isShown());
        assertTrue(dual.findViewById(R.id.lnr_effect2).isShown());
    }

    /**
     * The frames list offers 18 frames with distinct thumbnails, and tapping one replaces the
     * frame view while both photos stay in their slots.
     */
    @Test
    public void framesListShowsEachFrameAndATapSwapsItKeepingThePhotos() throws Exception {
        FrameScreenActivity frame = open(R.id.lnr_double);
        pick(frame, R.id.lnr_image1, photo("one.png", RED));
        pick(frame, R.id.lnr_image2, photo("two.png", BLUE));
        frame.findViewById(R.id.lnr_frames).performClick();
        assertEquals(View.VISIBLE, frame.frameViewLayout.getVisibility());

        RecyclerView list = frame.findViewById(R.id.rv_frames);
        Set<Integer> thumbnails = new HashSet<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            thumbnails.add(corner((ImageView) item(list, i).findViewById(R.id.img_compass)));
        }
        // A HashSet keeps one entry per distinct corner colour, so a size of 18 means no two
        // thumbnails share a top-left pixel.
        assertEquals(18, thumbnails.size());

        // Keeps the old frame view to show that a tap builds a new view rather than changing a
        // drawable in place.
        View old = frame.frameView;
        tapItem(list, 5);
        assertEquals(1, frame.frameContainer.getChildCount());
        assertNotEquals(old, frame.frameView);
        // Position 5, the sixth item, shows frame_art2_6, but position 17, the last, shows
        // frame_art2_20, so the art numbers are not position plus one throughout.
        assertEquals(art(R.drawable.frame_art2_6), corner(frame.frameImage));
        assertTrue(near(RED, center(frame.selectedImage)));
        assertTrue(near(BLUE, center(frame.selectedImage2)));

        tapItem(list, 17);
        assertEquals(art(R.drawable.frame_art2_20), corner(frame.frameImage));
        assertTrue(near(BLUE, center(frame.selectedImage2)));
    }

    /**
     * Each image button must fill only its own slot, whichever slot is filled first.
     */
    @Test
    public void imageButtonsFillTheirOwnSlot() throws Exception {
        FrameScreenActivity frame = open(R.id.lnr_double);
        pick(frame, R.id.lnr_image2, photo("two.png", BLUE));
        // Filling slot 2 first leaves slot 1's drawable with no bitmap, which shows the second
        // button wrote only its own ImageView.
        assertNull(((BitmapDrawable) frame.selectedImage.getDrawable()).getBitmap());
        assertTrue(near(BLUE, center(frame.selectedImage2)));
        pick(frame, R.id.lnr_image1, photo("one.png", RED));
        assertTrue(near(RED, center(frame.selectedImage)));
        assertTrue(near(BLUE, center(frame.selectedImage2)));
    }

    /**
     * Each slot's effect list is built from that slot's photo, filter names match positions, and a
     * tap applies the filter to that photo alone.
     */
    @Test
    public void effectsListNamedFiltersOfThatPhotoAndATapAppliesOne() throws Exception {
        FrameScreenActivity frame = open(R.id.lnr_double);
        RecyclerView effects1 = frame.findViewById(R.id.rv_effect1);
        RecyclerView effects2 = frame.findViewById(R.id.rv_effect2);
        pick(frame, R.id.lnr_image1, photo("one.png", RED));
        // null as old means any adapter counts, so each wait ends when that slot's first effect
        // list arrives.
        awaitEffects(effects1, null);
        pick(frame, R.id.lnr_image2, photo("two.png", BLUE));
        awaitEffects(effects2, null);

        frame.findViewById(R.id.lnr_effect2).performClick();
        assertEquals(View.VISIBLE, frame.effect2ViewLayout.getVisibility());
        // Position 3 is Invert: its thumbnail of BLUE is (225,195,55). Tapping it puts the same
        // colour into slot 2 while slot 1 stays RED.
        View invert = item(effects2, 3);
        assertEquals("Invert", ((TextView) invert.findViewById(R.id.txt_filter_name)).getText().toString());
        assertTrue(near(Color.rgb(225, 195, 55), center((ImageView) invert.findViewById(R.id.img_thumbnail))));
        invert.findViewById(R.id.img_thumbnail).performClick();
        assertTrue(near(Color.rgb(225, 195, 55), center(frame.selectedImage2)));
        assertTrue(near(RED, center(frame.selectedImage)));

        // Opening effect 1 hides effect 2's panel, so only one effect panel is shown at a time.
        frame.findViewById(R.id.lnr_effect1).performClick();
        assertEquals(View.GONE, frame.effect2ViewLayout.getVisibility());
        View gray = item(effects1, 1);
        assertEquals("Grayscale", ((TextView) gray.findViewById(R.id.txt_filter_name)).getText().toString());
        gray.findViewById(R.id.img_thumbnail).performClick();
        int grey = center(frame.selectedImage);
        // Grayscale is checked as equal red, green and blue rather than a fixed value, since the
        // grey level depends on the filter's weights.
        assertTrue(Color.red(grey) == Color.green(grey) && Color.green(grey) == Color.blue(grey));
        assertEquals("Normal", ((TextView) item(effects1, 0).findViewById(R.id.txt_filter_name)).getText().toString());
    }

    /**
     * Text stickers: an empty entry is refused, while a real one becomes the active sticker that
     * the colour, shadow and style tools act on.
     */
    @Test
    public void textIsAddedColouredShadowedAndStyled() {
        FrameScreenActivity frame = open(R.id.lnr_single);
        frame.findViewById(R.id.lnr_addtext).performClick();
        assertEquals(View.VISIBLE, frame.addTextViewLayout.getVisibility());

        frame.findViewById(R.id.lnr_addtextsticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Confirming with no text shows a toast, closes the dialog and adds no sticker.
        dialog.findViewById(R.id.rltv_btn_yes).performClick();
        assertEquals("Please enter some value..", ShadowToast.getTextOfLatestToast());
        assertFalse(dialog.isShowing());
        assertTrue(frame.stickerView.getStickers().isEmpty());

        frame.findViewById(R.id.lnr_addtextsticker).performClick();
        dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_add_text)).setText("Forever");
        dialog.findViewById(R.id.rltv_btn_yes).performClick();
        idle();
        StickerTextView text = (StickerTextView) frame.stickerView.getStickers().get(0);
        // The new sticker also becomes activeTextSticker, the one the colour and shadow tools
        // change.
        assertEquals("Forever", text.text);
        assertSame(text, frame.activeTextSticker);

        frame.findViewById(R.id.lnr_textclr).performClick();
        idle();
        assertEquals(View.VISIBLE, frame.textColorViewLayout.getVisibility());
        View bar = frame.findViewById(R.id.seekbar_txtcolor);
        // Taps three quarters along the colour bar to move it off its start; the text paint must
        // then hold exactly the bar's current colour.
        tap(bar, bar.getWidth() * 0.75f, bar.getHeight() / 2f);
        assertNotEquals(Color.BLACK, text.textPaint.getColor());
        assertEquals(((com.rtugeek.android.colorseekbar.ColorSeekBar) bar).getColor(), text.textPaint.getColor());

        frame.findViewById(R.id.lnr_txtshadow).performClick();
        assertEquals(View.VISIBLE, frame.textShadowViewLayout.getVisibility());
        ((SeekBar) frame.findViewById(R.id.seekbar_txtshadow_radius)).setProgress(9);
        // The shadow radius follows the bar's progress one to one, so 9 gives 9f, and the shadow
        // colour is the theme's accent colour.
        assertEquals(9f, text.textPaint.getShadowLayerRadius(), 0f);
        assertEquals(frame.getColor(R.color.tool_bar_color_accent), text.textPaint.getShadowLayerColor());

        frame.findViewById(R.id.lnr_txtstyle).performClick();
        assertEquals(View.VISIBLE, frame.textStyleViewLayout.getVisibility());
        // Cancel closes the style panel.
        frame.findViewById(R.id.lnr_cancel_txtstyle).performClick();
        assertEquals(View.GONE, frame.textStyleViewLayout.getVisibility());
    }

    /**
     * Saving with both photos writes a JPEG of the frame to the app's DCIM folder, broadcasts a
     * media scan, opens SavedImageActivity and finishes; a frame of zero size saves nothing.
     */
    @Test
    public void saveWritesTheFrameScansItAndOpensTheSavedImage() throws Exception {
        FrameScreenActivity frame = open(R.id.lnr_double);
        // A frame with no size gives no picture: nothing is scanned or opened, and the frame stays.
        frame.frameContainer.layout(0, 0, 0, 0);
        frame.findViewById(R.id.lnr_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        assertFalse(frame.isFinishing());
        assertNull(shadowOf(frame).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        // requestLayout plus idling gives the container back its real size before the second save.
        frame.frameContainer.requestLayout();
        idle();

        pick(frame, R.id.lnr_image1, photo("one.png", RED));
        pick(frame, R.id.lnr_image2, photo("two.png", BLUE));
        frame.findViewById(R.id.lnr_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();

        // The file lands in DCIM under the app name, named IMG_ then digits then .jpg, and its
        // path is kept both in FrameScreenActivity and in AppState.
        File saved = new File(FrameScreenActivity.savedImagePath);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + frame.getString(R.string.app_name));
        assertEquals(dir, saved.getParentFile());
        assertTrue(saved.getName().matches("IMG_\\d+\\.jpg"));
        assertEquals(saved.getPath(), AppState.savedImagePath);
        // The picture has the frame container's width. In Dual's first frame, sampling a quarter
        // and three quarters down finds RED and BLUE, and x = 1 finds the frame art.
        Bitmap picture = BitmapFactory.decodeStream(new FileInputStream(saved));
        assertEquals(frame.frameContainer.getWidth(), picture.getWidth());
        assertTrue(near(RED, picture.getPixel(picture.getWidth() / 2, picture.getHeight() / 4)));
        assertTrue(near(BLUE, picture.getPixel(picture.getWidth() / 2, picture.getHeight() * 3 / 4)));
        assertTrue(near(art(R.drawable.frame_art2_1), picture.getPixel(1, picture.getHeight() / 2)));

        // The first broadcast is a media-scan request for exactly the saved path.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(saved.getPath(), scan.getData().getPath());
        assertEquals(SavedImageActivity.class.getName(), shadowOf(frame).getNextStartedActivity().getComponent().getClassName());
        assertTrue(frame.isFinishing());

        // Back on a freshly opened screen finishes it.
        FrameScreenActivity again = open(R.id.lnr_single);
        again.onBackPressed();
        assertTrue(again.isFinishing());
    }

    /**
     * Tools ask for a photo or a sticker first, and No in the save dialog leaves the screen open
     * with nothing written.
     */
    @Test
    public void toolsNeedAPhotoOrATextFirstAndNoLeavesTheFrameUnsaved() {
        FrameScreenActivity frame = open(R.id.lnr_double);
        // With no photo, the effect button only shows a toast and its panel stays hidden.
        frame.findViewById(R.id.lnr_effect2).performClick();
        assertEquals("Please select image first.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, frame.effect2ViewLayout.getVisibility());

        frame.findViewById(R.id.lnr_addtext).performClick();
        frame.findViewById(R.id.lnr_textclr).performClick();
        idle();
        View bar = frame.findViewById(R.id.seekbar_txtcolor);
        ShadowToast.reset();
        // With no text sticker, colour and shadow changes show a toast instead of applying.
        tap(bar, bar.getWidth() / 2f, bar.getHeight() / 2f);
        assertEquals("Please add text sticker.", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        ((SeekBar) frame.findViewById(R.id.seekbar_txtshadow_y)).setProgress(7);
        // The shadow Y value is still stored in shadowDy even though no sticker receives it: 7
        // here.
        assertEquals("Please add text sticker.", ShadowToast.getTextOfLatestToast());
        assertEquals(7, frame.shadowDy);

        // No closes the dialog and changes nothing: the screen stays open, no activity starts and
        // no scan is broadcast.
        frame.findViewById(R.id.lnr_done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.rltv_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(frame.isFinishing());
        assertNull(shadowOf(frame).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
    }

    /**
     * A frame swap keeps the applied filter, a cancelled pick keeps the photo, and a new photo
     * drops the filter and rebuilds the effect list.
     */
    @Test
    public void aFrameSwapKeepsTheEffectAndANewPhotoDropsIt() throws Exception {
        FrameScreenActivity frame = open(R.id.lnr_single);
        RecyclerView effects = frame.findViewById(R.id.rv_effect1);
        pick(frame, R.id.lnr_image1, photo("one.png", BLUE));
        awaitEffects(effects, null);
        frame.findViewById(R.id.lnr_effect1).performClick();
        // Applies Invert to the BLUE photo, which gives (225,195,55).
        item(effects, 3).findViewById(R.id.img_thumbnail).performClick();

        frame.findViewById(R.id.lnr_frames).performClick();
        // Switching to the third frame, frame_art1_3, keeps the inverted photo.
        tapItem((RecyclerView) frame.findViewById(R.id.rv_frames), 2);
        assertEquals(art(R.drawable.frame_art1_3), corner(frame.frameImage));
        assertTrue(near(Color.rgb(225, 195, 55), center(frame.selectedImage)));

        frame.findViewById(R.id.lnr_image1).performClick();
        ShadowActivity.IntentForResult request = shadowOf(frame).getNextStartedActivityForResult();
        // A cancelled pick with null data changes nothing.
        shadowOf(frame).receiveResult(request.intent, Activity.RESULT_CANCELED, null);
        assertTrue(near(Color.rgb(225, 195, 55), center(frame.selectedImage)));

        // Keeps the BLUE photo's adapter so the wait ends only when the RED photo's list replaces
        // it. The new photo shows unfiltered, and its Normal thumbnail is RED.
        RecyclerView.Adapter<?> blue = effects.getAdapter();
        pick(frame, R.id.lnr_image1, photo("new.png", RED));
        assertTrue(near(RED, center(frame.selectedImage)));
        awaitEffects(effects, blue);
        frame.findViewById(R.id.lnr_effect1).performClick();
        assertTrue(near(RED, center((ImageView) item(effects, 0).findViewById(R.id.img_thumbnail))));
    }
}

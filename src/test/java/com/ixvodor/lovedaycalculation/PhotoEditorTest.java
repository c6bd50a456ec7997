/*
 * Runs the photo editor screen end to end under Robolectric with native graphics, checking what
 * the screen draws as well as what it calls. A fake MediaStore provider serves generated PNG
 * files. Each startActivityForResult request the editor makes is captured, the started screen
 * (picker, cropper, eraser) is really built from that intent, and its result is fed back to the
 * editor. Tests then inspect rendered pixels, toasts, dialogs and broadcasts. Static state is
 * shared between tests: Gallery.files, AppState.cutOutPhoto and AppState.savedImagePath. device()
 * resets the gallery and makes AsyncTasks run inline, so one idle() is enough for queued work to
 * finish.
 */
package com.ixvodor.lovedaycalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.PointF;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvodor.lovedaycalculation.eraser.EraserActivity;
import com.ixvodor.lovedaycalculation.imagepicker.ui.imagepicker.ImagePickerActivity;
import com.xiaopo.flying.sticker.Sticker;
import com.yalantis.ucrop.UCrop;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

import app.clicks.StickerTextView;
import picker.PickedImage;
import views.ColorPreviewView;

/**
 * The fixed 360x720dp screen keeps layout sizes and the pixel coordinates the tests probe the same
 * from run to run. NATIVE graphics mode is needed so that drawing, PNG/JPEG encoding and decoding
 * produce real pixels. The DecodingMediaStore shadow is installed for every test.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp", shadows = DecodingMediaStore.class)
public class PhotoEditorTest {

    /** The device's gallery: MediaStore image rows over real files. */
    public static class Gallery extends ContentProvider {
        /**
         * Static, so it outlives each provider instance and each test. device() must clear it.
         * Position i is served as row _ID i + 1.
         */
        static final List<File> files = new ArrayList<>();

        @Override public boolean onCreate() { return true; }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sort) {
            MatrixCursor cursor = new MatrixCursor(new String[] {MediaStore.Images.Media._ID,
                    MediaStore.Images.Media.DISPLAY_NAME, MediaStore.Images.Media.DATA, MediaStore.Images.Media.MIME_TYPE});
            // EXTERNAL_CONTENT_URI already has three path segments (external/images/media), so a
            // fourth segment means a single-row lookup by id. For example, .../media/2 matches
            // only files.get(1).
            boolean byId = uri.getPathSegments().size() > 3;
            for (int i = 0; i < files.size(); i++) {
                // Without an id, a query with selection args keeps only the row whose path equals
                // args[0], and a null args returns every file.
                if (byId ? uri.getLastPathSegment().equals("" + (i + 1)) : args == null || args[0].equals(files.get(i).getPath())) {
                    // The MIME type is always image/png, even for a file that holds no image, such
                    // as broken.png in the cancel test.
                    cursor.addRow(new Object[] {i + 1, files.get(i).getName(), files.get(i).getPath(), "image/png"});
                }
            }
            return cursor;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Rows the app inserts become gallery files, so later queries list them and the
            // returned Uri can be opened.
            return add(new File(values.getAsString(MediaStore.Images.Media.DATA)));
        }

        /** A row for the file, its content Uri reading the file. */
        static Uri add(File file) {
            // The id comes from the list size after adding, so the first file gets id 1. This
            // matches the i + 1 used by query().
            files.add(file);
            Uri uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "" + files.size());
            // Registers a supplier so that openInputStream on this Uri reads the real file. A
            // fresh stream is opened on every call. A missing file is rethrown unchecked because
            // the supplier cannot throw checked exceptions.
            shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStreamSupplier(uri, () -> {
                try {
                    return new FileInputStream(file);
                } catch (FileNotFoundException e) {
                    throw new IllegalStateException(e);
                }
            });
            return uri;
        }

        @Override public String getType(Uri uri) { return "image/png"; }
        /**
         * Deletes and updates change nothing and report zero rows.
         */
        @Override public int delete(Uri uri, String s, String[] a) { return 0; }
        @Override public int update(Uri uri, ContentValues v, String s, String[] a) { return 0; }
    }
    /**
     * Runs before each test. It mounts external storage and creates the Pictures folder that
     * photo() writes into. It registers Gallery under MediaStore.AUTHORITY so media queries reach
     * it. Finally it makes AsyncTask work run synchronously on the calling thread.
     */
    @Before
    public void device() {
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        Gallery.files.clear();
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES).mkdirs();
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
    }

    /**
     * Builds a 300x200 PNG split down the middle. Columns 0 to 149 take the left colour, because
     * of the clip, and the rest keeps the right colour from eraseColor. The file is written into
     * public Pictures and is not added to the gallery.
     */
    static File photo(String name, int left, int right) throws Exception {
        Bitmap bitmap = Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(right);
        Canvas canvas = new Canvas(bitmap);
        canvas.clipRect(0, 0, 150, 200);
        canvas.drawColor(left);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality argument has no effect and the colours survive
            // exactly.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file;
    }

    static PhotoEditorActivity launch() {
        // setup() drives the activity through create, start, resume and visible. The idle that
        // follows runs anything the screen posted while starting.
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class).setup().get();
        idle();
        return editor;
    }

    static void idle() {
        // Advances the paused main looper's clock by 500 ms and runs every task due by then,
        // including short delayed posts.
        ShadowLooper.idleMainLooper(500, TimeUnit.MILLISECONDS);
    }

    static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // The down time and the event time are both the current uptime, and metaState is 0. The
        // event is recycled once dispatched.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /**
     * A tap is a DOWN and an UP at the same point with no move and no delay between them.
     */
    static void tap(View view, float x, float y) {
        touch(view, MotionEvent.ACTION_DOWN, x, y);
        touch(view, MotionEvent.ACTION_UP, x, y);
    }

    /**
     * Scrolling and idling first makes the item laid out and attached, so findViewByPosition can
     * find it. The tap lands at the item's centre in the list's own coordinates: an item spanning
     * left 0 to right 120 is tapped at x 60.
     */
    static void tapItem(RecyclerView list, int position) {
        list.scrollToPosition(position);
        idle();
        View item = list.getLayoutManager().findViewByPosition(position);
        tap(list, (item.getLeft() + item.getRight()) / 2f, (item.getTop() + item.getBottom()) / 2f);
    }

    /**
     * Renders the view into a bitmap of its own size. The view must already be laid out, because a
     * zero width or height makes createBitmap throw.
     */
    static Bitmap shot(View view) {
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /**
     * Colours match when every RGB channel differs by at most 11, and alpha is ignored. Expected
     * red (255,0,0) therefore matches (246,8,3) but not (240,0,0).
     */
    static boolean near(int expected, int actual) {
        return Math.abs(Color.red(expected) - Color.red(actual)) < 12 && Math.abs(Color.green(expected) - Color.green(actual)) < 12
                && Math.abs(Color.blue(expected) - Color.blue(actual)) < 12;
    }

    /**
     * Depth-first search for the first TextView, Buttons included, whose text equals the given
     * string exactly. Returns null when none is found.
     */
    static View withText(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = withText(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** Answers the activity's last request with what the started screen finished with. */
    static ShadowActivity.IntentForResult answer(Activity caller, ShadowActivity.IntentForResult request, Activity screen) {
        // Passes the started screen's result code and data to the caller for the original request
        // intent. It then returns the caller's next for-result request, or null if the caller
        // started nothing. Tests use null to show that the chain stopped.
        shadowOf(caller).receiveResult(request.intent, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
        return shadowOf(caller).getNextStartedActivityForResult();
    }

    /** The photo as the eraser hands it back. */
    static void placePhoto(PhotoEditorActivity editor, int color) {
        // Stands in for the eraser's output: a plain 100x100 bitmap placed where the eraser leaves
        // it, delivered with request code 444, which the first test asserts is the eraser's. This
        // skips picking, cropping and erasing.
        AppState.cutOutPhoto = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888);
        AppState.cutOutPhoto.eraseColor(color);
        editor.onActivityResult(444, Activity.RESULT_OK, new Intent());
        idle();
    }

    @Test
    public void pickedPhotoIsCroppedErasedAndPlacedOnTheCanvas() throws Exception {
        Gallery.add(photo("us.png", Color.RED, Color.BLUE));
        PhotoEditorActivity editor = launch();
        // A tap on pick must start the image picker with request code 100. The picker's grid must
        // list exactly the one gallery photo.
        editor.findViewById(R.id.lnr_pick_photo).performClick();

        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(100, pick.requestCode);
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        GridView cells = findGrid(picker.findViewById(android.R.id.content));
        assertEquals(1, cells.getCount());
        // Ticks the first cell, then Done returns the selection to the editor.
        cells.performItemClick(cells.getChildAt(0), 0, cells.getItemIdAtPosition(0));
        withText(picker.findViewById(android.R.id.content), "Done").performClick();

        // The picked photo goes on to a UCrop request. The cropper finishes by itself on setup,
        // and its result is handed straight back.
        ShadowActivity.IntentForResult crop = answer(editor, pick, picker);
        assertEquals(UCrop.REQUEST_CROP, crop.requestCode);
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        ShadowActivity.IntentForResult erase = answer(editor, crop, cropper);
        // The crop output is stored in the editor's cache directory under the source file's name,
        // 200 px wide. The editor then starts the eraser (444) with a 200 px wide cut-out ready in
        // AppState.
        Bitmap cropped = decode(new File(editor.getCacheDir(), "us.png"));
        assertEquals(200, cropped.getWidth());
        assertEquals(444, erase.requestCode);
        assertEquals(EraserActivity.class.getName(), erase.intent.getComponent().getClassName());
        assertEquals(200, AppState.cutOutPhoto.getWidth());

        EraserActivity eraser = Robolectric.buildActivity(EraserActivity.class, erase.intent).setup().get();
        eraser.findViewById(R.id.bubble_item_view).performClick();
        idle();
        // Confirming in the eraser leads to no further request. Instead the cut-out becomes the
        // first child of the sticker layout and the current sticker.
        assertNull(answer(editor, erase, eraser));
        idle();
        ColorPreviewView placed = (ColorPreviewView) editor.stickerLayout.getChildAt(0);
        assertSame(AppState.cutOutPhoto, placed.bitmap);
        assertSame(placed, editor.currentSticker);
        Bitmap canvas = shot(editor.editLayout);
        // The placed photo is centred: 40 px left of centre shows its red half, 40 px right shows
        // its blue half, and 120 px above centre the white work area is expected.
        int cx = canvas.getWidth() / 2, cy = canvas.getHeight() / 2;
        assertTrue(near(Color.RED, canvas.getPixel(cx - 40, cy)));
        assertTrue(near(Color.BLUE, canvas.getPixel(cx + 40, cy)));
        assertTrue(near(Color.WHITE, canvas.getPixel(cx, cy - 120)));
    }

    /**
     * BitmapFactory returns null for a file it cannot decode, so callers get null rather than an
     * exception.
     */
    static Bitmap decode(File file) throws Exception {
        try (FileInputStream in = new FileInputStream(file)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    @Test
    public void aCancelledPickOrAFailedCropGoesNoFurther() throws Exception {
        PhotoEditorActivity editor = launch();
        editor.findViewById(R.id.lnr_pick_photo).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(editor).getNextStartedActivityForResult();
        ImagePickerActivity picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        // Backing out of the picker with nothing chosen must leave the editor without any
        // follow-up request.
        picker.onBackPressed();
        assertNull(answer(editor, pick, picker));
        // Done with nothing ticked answers as a cancel, too.
        editor.findViewById(R.id.lnr_pick_photo).performClick();
        pick = shadowOf(editor).getNextStartedActivityForResult();
        picker = Robolectric.buildActivity(ImagePickerActivity.class, pick.intent).setup().get();
        withText(picker.findViewById(android.R.id.content), "Done").performClick();
        // The picker finishes on Done even with no selection.
        assertTrue(picker.isFinishing());
        assertNull(answer(editor, pick, picker));

        // A picked file the gallery does not list yet is added to it before the crop.
        File broken = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "broken.png");
        try (FileOutputStream out = new FileOutputStream(broken)) {
            out.write("not an image".getBytes());
        }
        ArrayList<PickedImage> picked = new ArrayList<>();
        picked.add(new PickedImage(9, broken.getName(), broken.getPath()));
        editor.findViewById(R.id.lnr_pick_photo).performClick();
        pick = shadowOf(editor).getNextStartedActivityForResult();
        shadowOf(editor).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("ImagePickerImages", picked));
        // The editor inserts the path into the gallery, so it becomes row 1. The crop is then
        // asked to read .../media/1, the inserted id, not the picked id 9.
        assertEquals(broken, Gallery.files.get(0));
        ShadowActivity.IntentForResult crop = shadowOf(editor).getNextStartedActivityForResult();
        assertEquals(Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), crop.intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI));
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).setup().get();
        // UCrop cannot decode the bytes and finishes with RESULT_ERROR. The editor starts nothing
        // after that, keeps a cancelled result of its own, and places no sticker.
        assertEquals(UCrop.RESULT_ERROR, shadowOf(cropper).getResultCode());
        assertNull(answer(editor, crop, cropper));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(editor).getResultCode());
        assertEquals(0, editor.stickerLayout.getChildCount());
    }

    @Test
    public void aTappedThumbnailSetsItsBackgroundBehindTheWork() {
        PhotoEditorActivity editor = launch();
        // The background tab shows 35 thumbnails. A tap on item 6 makes that full-size bitmap the
        // work area's background.
        editor.findViewById(R.id.lnr_changebg).performClick();
        idle();
        assertEquals(View.VISIBLE, editor.backgroundViewLayout.getVisibility());
        assertEquals(35, editor.backgroundList.getAdapter().getItemCount());
        tapItem(editor.backgroundList, 6);
        assertSame(editor.backgrounds[6], ((BitmapDrawable) editor.editLayout.getBackground()).getBitmap());
        int thumb = editor.thumbBackgrounds[6].getPixel(10, 10);
        // The thumbnail's pixel must match the rendered work area. Comparing with thumbnail 7,
        // which differs, proves the match really picks out item 6.
        assertEquals(thumb, shot(editor.editLayout).getPixel(5, 5));
        assertFalse(thumb == editor.thumbBackgrounds[7].getPixel(10, 10));
    }

    @Test
    public void stickerTabsListTheirAssetsAndATapPlacesThatImage() {
        PhotoEditorActivity editor = launch();
        editor.findViewById(R.id.lnr_stickers).performClick();
        // The three asset tabs, with their lists, bitmap arrays and expected item counts, are
        // walked together by index.
        int[] tabs = {R.id.lnr_emojilist, R.id.lnr_chatlist, R.id.lnr_textlist};
        RecyclerView[] lists = {editor.emojiList, editor.chatList, editor.textList};
        Bitmap[][] assets = {editor.emojiBitmaps, editor.chatBitmaps, editor.textBitmaps};
        int[] counts = {22, 18, 22};
        for (int tab = 0; tab < 3; tab++) {
            editor.findViewById(tabs[tab]).performClick();
            idle();
            assertEquals(counts[tab], lists[tab].getAdapter().getItemCount());
            tapItem(lists[tab], 4);
            // Each tap adds one more child and earlier stickers stay, so the sticker from tab n is
            // child n. The centre of the canvas must show the asset's own pixel at (32,32).
            ColorPreviewView placed = (ColorPreviewView) editor.stickerLayout.getChildAt(tab);
            assertSame(assets[tab][4], placed.bitmap);
            assertSame(placed, editor.currentSticker);
            idle();
            Bitmap canvas = shot(editor.editLayout);
            assertEquals(assets[tab][4].getPixel(32, 32), canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2));
            editor.findViewById(tab == 0 ? R.id.lnr_cancel_emoji : tab == 1 ? R.id.lnr_cancel_chat : R.id.lnr_cancel_text).performClick();
        }
        // Emoji and chat assets differ at that point, so the centre-pixel checks cannot pass by
        // drawing the same image twice.
        assertFalse(editor.emojiBitmaps[4].getPixel(32, 32) == editor.chatBitmaps[4].getPixel(32, 32));
    }

    @Test
    public void rgbBarsTintThePhoto() {
        PhotoEditorActivity editor = launch();
        placePhoto(editor, Color.WHITE);
        editor.findViewById(R.id.lnr_rgb).performClick();
        idle();
        // Each bar's progress is used as the channel value. White tinted with red 0, green left at
        // 255 and blue 128 must render as about (0,255,128).
        editor.redSeekBar.setProgress(0);
        editor.blueSeekBar.setProgress(128);
        Bitmap canvas = shot(editor.editLayout);
        assertTrue(near(Color.rgb(0, 255, 128), canvas.getPixel(canvas.getWidth() / 2, canvas.getHeight() / 2)));
    }

    @Test
    public void doneSavesTheWorkAreaAndOpensIt() throws Exception {
        PhotoEditorActivity editor = launch();
        placePhoto(editor, Color.GREEN);
        editor.findViewById(R.id.lnr_done).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Choosing no closes the dialog and keeps the editor open.
        dialog.findViewById(R.id.rltv_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());

        // A folder that can't be written keeps the editor open, with nothing scanned or opened.
        File away = new File(editor.saveDir.getPath() + ".away");
        // Moves the save folder away and puts a plain file at its path, so saving cannot write
        // there. Yes must then start nothing and send no broadcast. The folder is restored
        // afterwards.
        assertTrue(editor.saveDir.renameTo(away));
        assertTrue(editor.saveDir.createNewFile());
        editor.findViewById(R.id.lnr_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        assertFalse(editor.isFinishing());
        assertNull(shadowOf(editor).getNextStartedActivity());
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().isEmpty());
        editor.saveDir.delete();
        assertTrue(away.renameTo(editor.saveDir));

        editor.findViewById(R.id.lnr_done).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        // A successful save writes IMG_<digits>.jpg into DCIM/<app name>, as wide as the work
        // area. The green photo must be at its centre and white at its corner.
        File saved = new File(AppState.savedImagePath);
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/" + editor.getString(R.string.app_name));
        assertEquals(dir, saved.getParentFile());
        assertTrue(saved.getName().matches("IMG_\\d+\\.jpg"));
        Bitmap image = decode(saved);
        assertEquals(editor.editLayout.getWidth(), image.getWidth());
        assertTrue(near(Color.GREEN, image.getPixel(image.getWidth() / 2, image.getHeight() / 2)));
        assertTrue(near(Color.WHITE, image.getPixel(5, 5)));
        // The first broadcast is a media-scanner request for the saved file. The empty-broadcast
        // check above depends on nothing having been broadcast earlier in this test.
        Intent scan = shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().get(0);
        assertEquals(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, scan.getAction());
        assertEquals(Uri.fromFile(saved), scan.getData());
        // The editor then opens SavedImageActivity and finishes.
        assertEquals(SavedImageActivity.class.getName(), shadowOf(editor).getNextStartedActivity().getComponent().getClassName());
        assertTrue(editor.isFinishing());
    }

    @Test
    public void backAsksBeforeDiscardingTheWork() {
        PhotoEditorActivity editor = launch();
        placePhoto(editor, Color.GREEN);
        // Back only asks at first. No keeps both the screen and the placed photo, and yes finishes
        // the editor.
        editor.onBackPressed();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to discard this image?", ((TextView) dialog.findViewById(R.id.txt_save)).getText().toString());
        assertFalse(editor.isFinishing());
        dialog.findViewById(R.id.rltv_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(editor.isFinishing());
        assertEquals(1, editor.stickerLayout.getChildCount());

        editor.onBackPressed();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        assertTrue(editor.isFinishing());
    }

    /**
     * Opens the add-text dialog, types the text and confirms. The dialog must close, and the
     * newest sticker in the sticker view is returned as a StickerTextView.
     */
    static StickerTextView addText(PhotoEditorActivity editor, String text) {
        editor.findViewById(R.id.lnr_addtextsticker).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.edit_add_text)).setText(text);
        dialog.findViewById(R.id.rltv_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        idle();
        List<Sticker> stickers = editor.stickerView.getStickers();
        return (StickerTextView) stickers.get(stickers.size() - 1);
    }

    @Test
    public void textIsAddedAsAStickerThatTheTextToolsChange() {
        PhotoEditorActivity editor = launch();
        editor.findViewById(R.id.lnr_addtext).performClick();
        editor.findViewById(R.id.lnr_addtextsticker).performClick();
        Dialog empty = ShadowDialog.getLatestDialog();
        // Confirming empty text shows a toast, closes the dialog and adds nothing.
        empty.findViewById(R.id.rltv_btn_yes).performClick();
        assertEquals("Please enter some value..", ShadowToast.getTextOfLatestToast());
        assertFalse(empty.isShowing());
        assertTrue(editor.stickerView.getStickers().isEmpty());

        StickerTextView first = addText(editor, "Love");
        StickerTextView second = addText(editor, "You");
        assertSame(second, editor.activeTextSticker);
        // The newest sticker is active. Dragging it 150 px down uncovers its old centre, so a tap
        // there must select the first sticker instead.
        PointF at = second.getMappedCenterPoint();
        touch(editor.stickerView, MotionEvent.ACTION_DOWN, at.x, at.y);
        touch(editor.stickerView, MotionEvent.ACTION_MOVE, at.x, at.y + 150);
        touch(editor.stickerView, MotionEvent.ACTION_UP, at.x, at.y + 150);
        tap(editor.stickerView, at.x, at.y);
        assertSame(first, editor.activeTextSticker);

        editor.findViewById(R.id.lnr_textclr).performClick();
        idle();
        // A colour picked at a quarter of the bar's width is applied only to the active sticker,
        // and the other keeps black.
        tap(editor.textColorBar, editor.textColorBar.getWidth() * 0.25f, editor.textColorBar.getHeight() / 2f);
        int color = editor.textColorBar.getColor();
        assertEquals(color, first.textPaint.getColor());
        assertEquals(Color.BLACK, second.textPaint.getColor());
        editor.findViewById(R.id.lnr_txtshadow).performClick();
        idle();
        // Progress values go to the shadow unchanged: radius 9, dx 12, dy 3. The colour tapped at
        // three quarters of the width becomes the shadow colour.
        editor.textShadowRadiusBar.setProgress(9);
        // Before a shadow colour is chosen, the shadow takes the accent colour.
        assertEquals(ContextCompat.getColor(editor, R.color.tool_bar_color_accent), first.textPaint.getShadowLayerColor());
        editor.textShadowXBar.setProgress(12);
        editor.textShadowYBar.setProgress(3);
        tap(editor.textShadowColorBar, editor.textShadowColorBar.getWidth() * 0.75f, editor.textShadowColorBar.getHeight() / 2f);
        assertEquals(9f, first.textPaint.getShadowLayerRadius(), 0f);
        assertEquals(12f, first.textPaint.getShadowLayerDx(), 0f);
        assertEquals(3f, first.textPaint.getShadowLayerDy(), 0f);
        assertEquals(editor.textShadowColorBar.getColor(), first.textPaint.getShadowLayerColor());
        editor.findViewById(R.id.lnr_txtstyle).performClick();
        idle();
        Typeface before = first.textPaint.getTypeface();
        // Font item 0 must replace the sticker's typeface with a different, non-null one.
        tapItem(editor.fontList, 0);
        assertNotNull(first.textPaint.getTypeface());
        assertFalse(before == first.textPaint.getTypeface());

        Bitmap canvas = shot(editor.stickerView);
        // The loop scans the sticker's mapped box, using box[0] and box[1] as its top-left corner
        // and box[2] and box[5] as its right and bottom edges. More than 20 pixels exactly in the
        // chosen colour shows the text is drawn with it.
        float[] box = first.getMappedBoundPoints();
        int inColor = 0;
        for (int y = (int) box[1]; y < box[5]; y++) {
            for (int x = (int) box[0]; x < box[2]; x++) {
                inColor += canvas.getPixel(x, y) == color ? 1 : 0;
            }
        }
        assertTrue(inColor > 20);
    }

    @Test
    public void withoutATextStickerTheTextToolsAskForOne() {
        PhotoEditorActivity editor = launch();
        editor.findViewById(R.id.lnr_addtext).performClick();
        editor.findViewById(R.id.lnr_textclr).performClick();
        editor.findViewById(R.id.lnr_txtshadow).performClick();
        editor.findViewById(R.id.lnr_txtstyle).performClick();
        idle();
        Runnable[] tools = {
                () -> tap(editor.textColorBar, 50, editor.textColorBar.getHeight() / 2f),
                () -> editor.textShadowRadiusBar.setProgress(2),
                () -> tap(editor.textShadowColorBar, 50, editor.textShadowColorBar.getHeight() / 2f),
                () -> tapItem(editor.fontList, 0)};
        // Each tool must raise the toast count past its previous value, so every tool shows its
        // own toast rather than reusing an earlier one. None of them may create a sticker.
        int shown = 0;
        for (Runnable tool : tools) {
            tool.run();
            assertTrue(ShadowToast.shownToastCount() > shown);
            shown = ShadowToast.shownToastCount();
            assertEquals("Please add text sticker.", ShadowToast.getTextOfLatestToast());
        }
        assertTrue(editor.stickerView.getStickers().isEmpty());
    }

    /**
     * Depth-first search, like withText, returning the first GridView found or null.
     */
    static GridView findGrid(View view) {
        if (view instanceof GridView) {
            return (GridView) view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            GridView found = findGrid(((ViewGroup) view).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

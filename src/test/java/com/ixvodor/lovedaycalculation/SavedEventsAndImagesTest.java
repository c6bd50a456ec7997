/*
 * Checks the screens that list saved couples and saved snapshot images, and the screen that shares
 * or deletes a single image. Couples go into the Daycount1 table through saveCouple. Images are
 * written as files under DCIM/Love Day Calculation with chosen modification dates. Each test
 * builds the activity, waits with settle for background loading to reach the main thread, and lays
 * lists out with laidOut so their rows can be read. The selected image path passes between screens
 * through the static AppState.savedImagePath, which the tests read or set directly.
 */
package com.ixvodor.lovedaycalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import app.db.LoveDayDatabase;
import app.db.LoveDayDatabaseTest;

@RunWith(RobolectricTestRunner.class)
public class SavedEventsAndImagesTest {

    @Before
    public void storageIsMounted() {
        // As on a device, DCIM lies in the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowEnvironment.setExternalStorageDirectory(
                Environment.getExternalStoragePublicDirectory("").toPath());
    }

    /** A Daycount1 row as the new-couple form saves it. */
    static void saveCouple(String boy, String girl, int day, int month, int year, String days) {
        LoveDayDatabase db = new LoveDayDatabase(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put(db.boyNameColumn, boy);
        values.put(db.girlNameColumn, girl);
        // The meet date is stored as day/month/year text, e.g. 1/1/2024, and the list shows it as
        // it stands.
        values.put(db.meetDateColumn, day + "/" + month + "/" + year);
        // The day count is stored as given rather than worked out from the date.
        values.put(db.daysColumn, days);
        values.put(db.dayColumn, String.valueOf(day));
        values.put(db.monthColumn, String.valueOf(month));
        values.put(db.yearColumn, String.valueOf(year));
        values.put(db.imageColumn, LoveDayDatabaseTest.jpeg(Color.BLUE));
        values.put(db.girlImageColumn, LoveDayDatabaseTest.jpeg(Color.RED));
        values.put(db.hourColumn, "9");
        values.put(db.minuteColumn, "30");
        db.getWritableDatabase().insert("Daycount1", null, values);
        db.close();
    }

    /** Runs main-thread work while background loads (task, image loaders) finish, until done. */
    static void settle(BooleanSupplier done) throws InterruptedException {
        // Main-thread work runs once before polling, so a condition that is already met costs no
        // sleep.
        shadowOf(Looper.getMainLooper()).idle();
        // At most 500 rounds of 10 ms, about five seconds. On timeout it returns quietly and the
        // caller's own assertion reports the failure.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** Lays a list or grid out on a phone-sized screen so its rows exist. */
    static <T extends View> T laidOut(T view) {
        // Exact 1080 by 1920 specs give a fixed phone size. Lists create child rows only once
        // measured and laid out, so without this getChildAt would return null.
        view.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, 1080, 1920);
        return view;
    }

    /** The loaded event list, once UiHandler has handed it over. */
    static ListView loadedList(Activity screen, Object oldAdapter) throws InterruptedException {
        ListView list = (ListView) screen.findViewById(R.id.EventlistView);
        // Waiting for an adapter other than oldAdapter lets a caller detect a reload after a
        // change; passing null accepts the first adapter set.
        settle(() -> list.getAdapter() != null && list.getAdapter() != oldAdapter);
        return laidOut(list);
    }

    static int centre(ImageView view) {
        // Until an image loader delivers a bitmap the drawable may be of another kind. Returning
        // 0, which is black with zero alpha, makes colour checks fail instead of throwing.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        Bitmap shown = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return shown.getPixel(shown.getWidth() / 2, shown.getHeight() / 2);
    }

    static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void eventListShowsSavedCouplesNewestFirstAndOpensOne() throws Exception {
        saveCouple("Adam", "Eve", 14, 2, 2020, "1000");
        // Romeo's row is inserted second, so it is the newest and must be the first row shown.
        saveCouple("Romeo", "Juliet", 1, 1, 2024, "10");
        EventListActivity screen = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ListView list = loadedList(screen, null);

        assertEquals(2, list.getAdapter().getCount());
        View first = list.getChildAt(0);
        assertEquals("Romeo", text(first, R.id.Boynametxt));
        assertEquals("Juliet", text(first, R.id.girlnametxt));
        assertEquals("Date : 1/1/2024", text(first, R.id.Datetxt));
        // The day text is the stored days value followed by two spaces and Days.
        assertEquals("10  Days", text(first, R.id.Daytxt));
        assertTrue(Color.blue(centre((ImageView) first.findViewById(R.id.boyimage))) > 200);
        assertTrue(Color.red(centre((ImageView) first.findViewById(R.id.girlimage))) > 200);
        assertEquals("Adam", text(list.getChildAt(1), R.id.Boynametxt));
        // Once the list has loaded, the loading animation and the no-event notice are both hidden.
        assertEquals(View.GONE, screen.findViewById(R.id.animation_view).getVisibility());
        assertEquals(View.GONE, screen.findViewById(R.id.noevent).getVisibility());

        first.findViewById(R.id.relevent).performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoveDaysActivity.class.getName(), intent.getComponent().getClassName());
        LoveDaysActivity days = Robolectric.buildActivity(LoveDaysActivity.class, intent).setup().get();
        Calendar met = Calendar.getInstance();
        // Months start at 0, so this is 1 January 2024 at the current time of day. Dividing the
        // elapsed milliseconds by 86,400,000 gives whole days, and the assertion allows one day
        // either way.
        met.set(2024, 0, 1);
        long expected = (System.currentTimeMillis() - met.getTimeInMillis()) / 86400000L;
        assertEquals(expected, AppState.loveDays, 1);
        assertEquals("Romeo", text(days.getWindow().getDecorView(), R.id.boyname));
        assertEquals(View.VISIBLE, days.findViewById(R.id.sharebtn).getVisibility());
        // The view opened from the list offers only sharing; save and add are hidden.
        assertEquals(View.GONE, days.findViewById(R.id.savebtn).getVisibility());
        assertEquals(View.GONE, days.findViewById(R.id.addbtn).getVisibility());
    }

    @Test
    public void deleteAsksThenRemovesTheRowOrCancels() throws Exception {
        saveCouple("Adam", "Eve", 14, 2, 2020, "1000");
        EventListActivity screen = Robolectric.buildActivity(EventListActivity.class).setup().get();
        ListView list = loadedList(screen, null);

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure you want to delete this item?",
                ((TextView) dialog.findViewById(R.id.dialog_conform_txt_message)).getText().toString());
        // No closes the dialog and leaves the row in the database.
        dialog.findViewById(R.id.dialog_conform_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(1, new LoveDayDatabase(screen).getAllRecords().size());

        list.getChildAt(0).findViewById(R.id.delete).performClick();
        dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_conform_btn_yes).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(0, new LoveDayDatabase(screen).getAllRecords().size());
        // The old adapter is passed so the wait ends only when the list has reloaded after the
        // delete.
        list = loadedList(screen, list.getAdapter());
        assertEquals(0, list.getAdapter().getCount());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.noevent).getVisibility());
    }

    static File folder(String sub) {
        // sub is appended to the app's DCIM folder, so an empty sub gives the app folder itself;
        // mkdirs makes sure the folder exists even when nothing is written.
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
                + File.separator + "Love Day Calculation" + sub);
        dir.mkdirs();
        return dir;
    }

    /** A saved image file with the given pixels (or just bytes) and modification date. */
    static File saved(File dir, String name, int color, int bytes, int year, int month, int day) throws IOException {
        File file = new File(dir, name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            // With bytes 0 a decodable JPEG of the colour is written; otherwise that many zero
            // bytes are written, which only give the file a size.
            if (bytes == 0) {
                out.write(LoveDayDatabaseTest.jpeg(color));
            } else {
                out.write(new byte[bytes]);
            }
        }
        Calendar date = Calendar.getInstance();
        // month is one-based here and converted for Calendar, and the time is noon; for example
        // 2024, 3, 5 gives 5 March 2024 at 12:00.
        date.set(year, month - 1, day, 12, 0);
        file.setLastModified(date.getTimeInMillis());
        return file;
    }

    @Test
    public void savedLoveDaysGridShowsNewestFirstAndOpensTheTappedImage() throws Exception {
        File dir = folder("/Love_Days_Counter");
        saved(dir, "a.jpg", Color.BLUE, 0, 2023, 1, 2);
        File newer = saved(dir, "b.jpg", Color.RED, 0, 2024, 3, 5);
        LoveCalcSavedActivity screen = Robolectric.buildActivity(LoveCalcSavedActivity.class).setup().get();
        RecyclerView grid = laidOut((RecyclerView) screen.findViewById(R.id.rv_mywork));

        assertEquals(View.GONE, screen.findViewById(R.id.rltv_nodata).getVisibility());
        assertEquals(2, grid.getAdapter().getItemCount());
        View first = grid.getChildAt(0);
        // Dates come from the file's modification date in day-month-year form. So b.jpg, dated 5
        // March 2024, shows 05-03-2024 and sorts ahead of a.jpg.
        assertEquals("05-03-2024", text(first, R.id.txt_date));
        // Sizes under a kilobyte show as the raw byte count followed by B.
        assertEquals(newer.length() + " B", text(first, R.id.txt_size));
        assertEquals("02-01-2023", text(grid.getChildAt(1), R.id.txt_date));
        ImageView thumb = (ImageView) first.findViewById(R.id.img_mywork_image);
        // The thumbnail loads in the background. The test waits until its centre is red with
        // little blue, meaning b.jpg and not a.jpg is shown.
        settle(() -> Color.red(centre(thumb)) > 200 && Color.blue(centre(thumb)) < 50);
        assertTrue(Color.red(centre(thumb)) > 200 && Color.blue(centre(thumb)) < 50);

        thumb.performClick();
        Intent intent = shadowOf(screen).getNextStartedActivity();
        assertEquals(SavedImageActivity.class.getName(), intent.getComponent().getClassName());
        // Tapping a thumbnail records its file path in AppState before opening the image screen.
        assertEquals(newer.getAbsolutePath(), AppState.savedImagePath);

        screen.findViewById(R.id.img_back).performClick();
        assertTrue(screen.isFinishing());
    }

    @Test
    public void anEmptyFolderShowsNoData() {
        // No files are written here, so both the saved-love-days grid and the my-work grid show
        // their no-data panel.
        LoveCalcSavedActivity saved = Robolectric.buildActivity(LoveCalcSavedActivity.class).setup().get();
        assertEquals(View.VISIBLE, saved.findViewById(R.id.rltv_nodata).getVisibility());
        MyWorkActivity work = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        assertEquals(View.VISIBLE, work.findViewById(R.id.rltv_nodata).getVisibility());
    }

    @Test
    public void myWorkListsTheAppFolderFilesWithTheirSizes() throws Exception {
        File dir = folder("");
        // The counter subfolder exists inside the app folder but is not counted among the three
        // items.
        folder("/Love_Days_Counter");
        saved(dir, "small.jpg", 0, 500, 2022, 6, 1);
        saved(dir, "kilo.jpg", 0, 1536, 2023, 6, 1);
        // 2621440 bytes is 2.5 × 1048576 and 1536 is 1.5 × 1024, so these sizes show as 2.5 MB and
        // 1.5 KB, while 500 stays 500 B.
        saved(dir, "mega.jpg", 0, 2621440, 2024, 6, 1);
        MyWorkActivity screen = Robolectric.buildActivity(MyWorkActivity.class).setup().get();
        RecyclerView grid = laidOut((RecyclerView) screen.findViewById(R.id.rv_mywork));

        assertEquals(3, grid.getAdapter().getItemCount());
        // Rows are ordered by modification date, newest first, so the 2024 file leads and the 2022
        // file is last.
        assertEquals("2.5 MB", text(grid.getChildAt(0), R.id.txt_size));
        assertEquals("1.5 KB", text(grid.getChildAt(1), R.id.txt_size));
        assertEquals("500 B", text(grid.getChildAt(2), R.id.txt_size));
        grid.getChildAt(2).findViewById(R.id.img_mywork_image).performClick();
        assertEquals(new File(dir, "small.jpg").getAbsolutePath(), AppState.savedImagePath);
    }

    @Test
    public void savedImageSharesThroughTheProviderAndDeletesThroughMediaStore() throws Exception {
        // The saved image as the media scanner indexed it.
        ContentValues indexed = new ContentValues();
        indexed.put(MediaStore.MediaColumns.DISPLAY_NAME, "c.jpg");
        indexed.put(MediaStore.MediaColumns.MIME_TYPE, "image/jpeg");
        indexed.put(MediaStore.MediaColumns.RELATIVE_PATH, "DCIM/Love Day Calculation/Love_Days_Counter");
        ContentResolver media = RuntimeEnvironment.getApplication().getContentResolver();
        Uri row = media.insert(MediaStore.Images.Media.getContentUri("external"), indexed);
        // The DATA column holds the file path the media store assigned to the new row; the image
        // file is then written under that name in the counter folder.
        Cursor cursor = media.query(row, new String[] {MediaStore.MediaColumns.DATA}, null, null, null);
        cursor.moveToFirst();
        File file = new File(cursor.getString(0));
        saved(folder("/Love_Days_Counter"), file.getName(), Color.GREEN, 0, 2024, 1, 1);
        // SavedImageActivity shows whatever path AppState holds, so the path is set before the
        // activity is built.
        AppState.savedImagePath = file.getAbsolutePath();

        SavedImageActivity screen = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        ImageView shown = (ImageView) screen.findViewById(R.id.img_saved);
        // The image loads asynchronously, so settle waits until a drawable appears.
        settle(() -> shown.getDrawable() != null);
        assertNotNull(shown.getDrawable());

        screen.findViewById(R.id.lnr_share).performClick();
        Intent chooser = shadowOf(screen).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.ixvodor.lovedaycalculation.provider", stream.getAuthority());
        // The shared Uri goes through the app's FileProvider, and its path ends with the counter
        // folder and the file name.
        assertTrue(stream.getPath().endsWith("/Love_Days_Counter/" + file.getName()));

        screen.findViewById(R.id.lnr_delete).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to delete this image?", text(dialog.findViewById(android.R.id.content), R.id.txt_save));
        // No dismisses the dialog and keeps the screen open.
        dialog.findViewById(R.id.rltv_btn_no).performClick();
        assertFalse(dialog.isShowing());
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.lnr_delete).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        // Yes removes the media store row, shows a toast and finishes the screen.
        assertEquals(0, media.query(row, null, null, null, null).getCount());
        assertEquals("Image delete Successfully!", ShadowToast.getTextOfLatestToast());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void belowApi33TheFileItselfIsDeleted() throws Exception {
        File file = saved(folder(""), "d.jpg", Color.GREEN, 0, 2024, 1, 1);
        AppState.savedImagePath = file.getAbsolutePath();
        SavedImageActivity screen = Robolectric.buildActivity(SavedImageActivity.class).setup().get();
        screen.findViewById(R.id.lnr_delete).performClick();
        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is lowered to 32 only around the Yes click and restored in finally, so later
        // tests in the same process see the real level. In this case the file itself is deleted
        // from disk.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 32);
        try {
            ShadowDialog.getLatestDialog().findViewById(R.id.rltv_btn_yes).performClick();
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
        assertFalse(file.exists());
        assertTrue(screen.isFinishing());
    }
}

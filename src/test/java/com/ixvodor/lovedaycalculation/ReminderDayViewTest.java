/*
 * Drives the couple day view as a reminder tap opens it. openDayView seeds the database with two
 * couples and launches the activity for the second one. The tests then read the activity's static
 * views and click its boy and girl areas. They pick entries from the list dialog with choose and
 * check the results through the text views and pixel. The share and save test points external
 * storage at the public directory root, so the snapshot folder and the provider's files are the
 * same place.
 */
package com.ixvodor.lovedaycalculation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Environment;
import android.provider.OpenableColumns;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.ixvodor.lovedaycalculation.classes.ColorPicker;
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.Calendar;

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

import app.db.LoveDayDatabase;
import app.db.LoveDayDatabaseTest;

/**
 * Native graphics mode gives bitmaps real pixels, which pixel depends on; the DecodingMediaStore
 * shadow is registered for every test in this class.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = DecodingMediaStore.class)
public class ReminderDayViewTest {
    /** Stores a couple who met daysAgo the way the new-couple form does and opens the day view as their reminder's tap does. */
    static LoveDayActivity openDayView(int daysAgo) {
        Calendar met = Calendar.getInstance();
        met.add(Calendar.DAY_OF_MONTH, -daysAgo);
        LoveDayDatabase db = new LoveDayDatabase(RuntimeEnvironment.getApplication());
        ContentValues values = new ContentValues();
        values.put(db.boyNameColumn, "Other");
        values.put(db.girlNameColumn, "Eve");
        values.put(db.meetDateColumn, "met");
        values.put(db.daysColumn, String.valueOf(daysAgo));
        // Calendar months start at 0, so one is added and January is stored as 1.
        values.put(db.monthColumn, String.valueOf(met.get(Calendar.MONTH) + 1));
        values.put(db.yearColumn, String.valueOf(met.get(Calendar.YEAR)));
        values.put(db.dayColumn, String.valueOf(met.get(Calendar.DAY_OF_MONTH)));
        values.put(db.imageColumn, LoveDayDatabaseTest.jpeg(Color.BLUE));
        values.put(db.girlImageColumn, LoveDayDatabaseTest.jpeg(Color.RED));
        values.put(db.hourColumn, "9");
        values.put(db.minuteColumn, "30");
        // The first row, named Other, is inserted only so the opened row is not the first; a view
        // that loaded the wrong row would show Other instead of Adam.
        db.getWritableDatabase().insert("Daycount1", null, values);
        values.put(db.boyNameColumn, "Adam");
        // The same values map is reused, so only the boy name differs from the first row. insert
        // returns the new row id as a long, and it is cast to int for the ids extra.
        int id = (int) db.getWritableDatabase().insert("Daycount1", null, values);
        Intent tap = new Intent(RuntimeEnvironment.getApplication(), LoveDayActivity.class).putExtra("alrm", "1").putExtra("ids", id);
        return Robolectric.buildActivity(LoveDayActivity.class, tap).setup().get();
    }

    /**
     * Reads the centre pixel of the bitmap an ImageView shows. It throws ClassCastException unless
     * the drawable is a BitmapDrawable, so it suits only views that already hold a decoded bitmap.
     */
    static int pixel(ImageView view) {
        Bitmap bitmap = ((BitmapDrawable) view.getDrawable()).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    /** Picks the menu entry of the last shown list dialog. */
    static void choose(int item) {
        AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
        // The item click gets no row view and uses the same number for position and id, so the
        // dialog's item listener fires as a tap on that row would.
        menu.getListView().performItemClick(null, item, item);
    }

    @Test
    public void reminderTapShowsThatCouplesNamesPhotosAndDaysAndStaysOpen() {
        LoveDayActivity view = openDayView(1234);
        // A reminder launch must leave the activity running rather than finishing it straight
        // away.
        assertFalse(view.isFinishing());
        assertEquals("Adam", LoveDayActivity.boyNameView.getText().toString());
        assertEquals("Eve", LoveDayActivity.girlNameView.getText().toString());
        // Thresholds instead of exact colours allow for JPEG compression shifting the stored blue
        // and red slightly.
        assertTrue(Color.blue(pixel(LoveDayActivity.boyImageView)) > 200);
        assertTrue(Color.red(pixel(LoveDayActivity.girlImageView)) > 200);
        assertEquals(1234, view.daysSince);
        assertEquals(34, LoveDayActivity.waveView.getProgressValue());
        assertEquals(R.drawable.bg_11, shadowOf(LoveDayActivity.mainLayout.getBackground()).getCreatedFromResId());
    }

    @Test
    public void boyAndGirlMenusChangeImageNameAndColour() throws Exception {
        // The day view opens from a reminder, usually in a fresh process where the form never ran.
        LoveDetailActivity.cropFolder = null;
        LoveDayActivity view = openDayView(10);

        view.findViewById(R.id.boyreal).performClick();
        // In the menu opened from the boy area, entry 1 renames, entry 2 recolours and entry 0
        // replaces the photo, as the steps below show.
        choose(1);
        Dialog rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit1)).setText("Adam II");
        rename.findViewById(R.id.Ok).performClick();
        assertEquals("Adam II", LoveDayActivity.boyNameView.getText().toString());
        // Ok both applies the new name and closes the rename dialog.
        assertFalse(rename.isShowing());

        view.findViewById(R.id.boyreal).performClick();
        choose(2);
        Dialog colours = ShadowDialog.getLatestDialog();
        ColorPicker wheel = colours.findViewById(R.id.colorpicker);
        wheel.setColor(Color.RED);
        // A second size, as after a rotation, draws the ring for that size alone.
        wheel.layout(0, 0, 400, 400);
        wheel.layout(0, 0, 200, 200);
        RectF ring = new RectF();
        // computeBounds with exact true measures the path itself. A ring still holding geometry
        // from the 400 by 400 layout would reach past 200 and fail the contains check.
        wheel.selectedColorPath.computeBounds(ring, true);
        assertTrue(new RectF(0, 0, 200, 200).contains(ring));
        colours.findViewById(R.id.txt_ok).performClick();
        // Confirming the picker applies the chosen colour to the boy's name text.
        assertEquals(Color.RED, LoveDayActivity.boyNameView.getCurrentTextColor());

        view.findViewById(R.id.boyreal).performClick();
        choose(0);
        // A 40 by 40 all-green JPEG in the cache directory serves as the photo the gallery
        // returns.
        Bitmap green = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        green.eraseColor(Color.GREEN);
        File picked = new File(view.getCacheDir(), "picked.jpg");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            green.compress(Bitmap.CompressFormat.JPEG, 100, out);
        }
        ShadowActivity screen = shadowOf(view);
        // Choosing the photo entry starts a gallery pick for a result; returning the file Uri
        // makes the view start the crop activity next.
        ShadowActivity.IntentForResult pick = screen.getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        screen.receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        ShadowActivity.IntentForResult crop = screen.getNextStartedActivityForResult();
        // Only create runs on the crop activity, and its recorded result code and intent are
        // handed back as the crop result.
        UCropActivity cropper = Robolectric.buildActivity(UCropActivity.class, crop.intent).create().get();
        screen.receiveResult(crop.intent, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(Color.green(pixel(LoveDayActivity.boyImageView)) > 200);
        // The girl's photo stays red, so replacing the boy's photo leaves the other image alone.
        assertTrue(Color.red(pixel(LoveDayActivity.girlImageView)) > 200);

        view.findViewById(R.id.girlreal).performClick();
        choose(1);
        rename = ShadowDialog.getLatestDialog();
        ((EditText) rename.findViewById(R.id.edit1)).setText("Lilith");
        rename.findViewById(R.id.Ok).performClick();
        assertEquals("Lilith", LoveDayActivity.girlNameView.getText().toString());
        // Renaming the girl keeps the boy's earlier new name in place.
        assertEquals("Adam II", LoveDayActivity.boyNameView.getText().toString());
    }

    @Test
    public void saveWritesTheSnapshotAndShareSendsThatVeryFile() throws Exception {
        // As on a device, DCIM lies in the external storage the FileProvider shares.
        ShadowEnvironment.setExternalStorageDirectory(Environment.getExternalStoragePublicDirectory("").toPath());
        LoveDayActivity view = openDayView(10);
        // The snapshot folder under DCIM where both share and save write their images.
        File folder = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + "/Love Day Calculation/Love_Days_Counter");

        view.findViewById(R.id.sharebtn).performClick();
        Intent chooser = shadowOf(view).getNextStartedActivity();
        // Share starts a chooser whose wrapped EXTRA_INTENT is the actual send intent carrying the
        // image Uri.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        Uri shared = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", shared.getScheme());
        assertEquals("com.ixvodor.lovedaycalculation.provider", shared.getAuthority());
        // The share press sets savedImageName, so the file it names must already exist when the
        // provider query runs.
        File sharedFile = new File(folder, view.savedImageName);
        // The provider resolves the Uri to the saved file.
        try (Cursor row = view.getContentResolver().query(shared, null, null, null, null)) {
            assertTrue(row.moveToFirst());
            assertEquals(view.savedImageName, row.getString(row.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            // A non-empty file with the same size the provider reports shows the shared Uri points
            // at the very file written.
            assertTrue(sharedFile.length() > 0);
            assertEquals(sharedFile.length(), row.getLong(row.getColumnIndex(OpenableColumns.SIZE)));
        }
        // The title bar is visible after sharing, and again after saving below.
        assertEquals(View.VISIBLE, LoveDayActivity.titleBar.getVisibility());

        view.findViewById(R.id.savebtn).performClick();
        assertEquals(View.VISIBLE, LoveDayActivity.titleBar.getVisibility());
        File[] saved = folder.listFiles();
        // Share and save each wrote their own file, so the folder holds two; a save that reused
        // the shared name would leave only one.
        assertEquals(2, saved.length);
        for (File file : saved) {
            byte[] jpeg = Files.readAllBytes(file.toPath());
            Bitmap snapshot = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length);
            // Each snapshot must decode to the main layout's exact width and height, so it
            // captures exactly that layout.
            assertEquals(LoveDayActivity.mainLayout.getWidth(), snapshot.getWidth());
            assertEquals(LoveDayActivity.mainLayout.getHeight(), snapshot.getHeight());
        }
    }
}

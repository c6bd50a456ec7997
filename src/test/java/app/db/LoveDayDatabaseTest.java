/*
 * Checks LoveDayDatabase against Robolectric's application context. A row inserted straight into
 * Daycount1, using the column names the database exposes, must come back whole from getAllRecords
 * with its photos decoded. getCurrentRecords must return it only when LoveDayActivity.alarmId
 * equals its id, and after updateRecord the new values must read back.
 */
package app.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Color;

import org.robolectric.RuntimeEnvironment;

import com.ixvodor.lovedaycalculation.LoveDayActivity;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import records.EventRecord;
import summary.LoveDaySummary;

@RunWith(RobolectricTestRunner.class)
public class LoveDayDatabaseTest {

    /**
     * Encodes a uniformly coloured 8x8 bitmap as JPEG at quality 100. JPEG is lossy, so the checks
     * compare one channel against a threshold instead of exact colours.
     */
    public static byte[] jpeg(int color) {
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        return out.toByteArray();
    }

    /** Inserts a row the way the new-couple form's Save does. */
    static int insertCouple(LoveDayDatabase db) {
        ContentValues values = new ContentValues();
        values.put(db.boyNameColumn, "Adam");
        values.put(db.girlNameColumn, "Eve");
        values.put(db.meetDateColumn, "14/02/2020");
        values.put(db.daysColumn, "1000");
        values.put(db.monthColumn, "2");
        values.put(db.yearColumn, "2020");
        values.put(db.dayColumn, "14");
        values.put(db.imageColumn, jpeg(Color.BLUE));
        values.put(db.girlImageColumn, jpeg(Color.RED));
        values.put(db.hourColumn, "9");
        values.put(db.minuteColumn, "30");
        // SQLiteDatabase.insert returns the new row id, or -1 on failure; the cast keeps its low
        // 32 bits.
        return (int) db.getWritableDatabase().insert("Daycount1", null, values);
    }

    @Test
    public void savedCoupleIsReadBackAndUpdated() {
        LoveDayDatabase db = new LoveDayDatabase(RuntimeEnvironment.getApplication());
        int id = insertCouple(db);

        ArrayList all = db.getAllRecords();
        // Expects exactly one row, which depends on each Robolectric test starting with fresh app
        // data.
        assertEquals(1, all.size());
        EventRecord record = (EventRecord) all.get(0);
        assertEquals(String.valueOf(id), record.id);
        assertEquals("Adam", record.boyName);
        assertEquals("Eve", record.girlName);
        assertEquals("14/02/2020", record.date);
        assertEquals("1000", record.days);
        assertEquals("14", record.day);
        assertEquals("2", record.month);
        assertEquals("2020", record.year);
        assertEquals("9", record.reminderHour);
        assertEquals("30", record.reminderMinute);
        assertNotNull(record.boyImage);
        // Pixel (4,4) is the middle of the 8x8 image. A blue or red channel above 200 shows that
        // each photo reached its own column and survived the JPEG round trip.
        assertTrue(Color.blue(record.boyImage.getPixel(4, 4)) > 200);
        assertTrue(Color.red(record.girlImage.getPixel(4, 4)) > 200);

        // getCurrentRecords selects by the static LoveDayActivity.alarmId, so that field is set to
        // the inserted id before the call.
        LoveDayActivity.alarmId = id;
        ArrayList<LoveDaySummary> current = db.getCurrentRecords();
        assertEquals(1, current.size());
        assertEquals("Adam", current.get(0).boyName);
        assertEquals("14", current.get(0).day);
        assertEquals("2", current.get(0).month);
        assertEquals("2020", current.get(0).year);

        // updateRecord rewrites every column of that id; the checks below cover the girl name, the
        // days and the reminder hour.
        db.updateRecord(id, "Adam", "Lilith", "01/01/2021", "500", "1", "2021", "1",
                jpeg(Color.GREEN), jpeg(Color.GREEN), "8", "15");
        EventRecord updated = (EventRecord) db.getAllRecords().get(0);
        assertEquals("Lilith", updated.girlName);
        assertEquals("500", updated.days);
        assertEquals("8", updated.reminderHour);
    }

    @Test
    public void otherIdsAreNotCurrent() {
        LoveDayDatabase db = new LoveDayDatabase(RuntimeEnvironment.getApplication());
        // One past the only inserted id matches no row, so the current list is empty. A fresh
        // helper on the same context still counts one row, which shows the row lives in storage
        // and not in the helper object.
        LoveDayActivity.alarmId = insertCouple(db) + 1;
        assertTrue(db.getCurrentRecords().isEmpty());
        assertTrue(new LoveDayDatabase(RuntimeEnvironment.getApplication()).getAllRecords().size() == 1);
    }
}

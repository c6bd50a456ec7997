/*
 * A plain mutable holder: every value is a String except the two photos, which are Bitmaps.
 */
package records;

import android.graphics.Bitmap;

/**
 * One saved couple of the Daycount1 table, as read by LoveDayDatabase.getAllRecords.
 */
public final class EventRecord {
    public String id, boyName, girlName, date, days, month, year, day, reminderHour, reminderMinute;
    public Bitmap boyImage, girlImage;
}

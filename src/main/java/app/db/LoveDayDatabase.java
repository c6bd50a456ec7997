/*
 * Stores couples' records in the Daycount1 table of Loveday1.db, schema version 2. The constructor
 * fixes the column names and builds the CREATE statement that onCreate and onUpgrade run.
 * updateRecord rewrites one row by ID. getAllRecords reads every row into EventRecord objects and
 * decodes both images to bitmaps. getCurrentRecords reads only the row whose ID equals
 * LoveDayActivity.alarmId into a LoveDaySummary and keeps the images as raw bytes. Every value
 * apart from the ID and images is stored as TEXT.
 */
package app.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.ixvodor.lovedaycalculation.LoveDayActivity;

import java.util.ArrayList;

import summary.LoveDaySummary;

import records.EventRecord;

/**
 * Helper SQLite untuk tabel Daycount1.
 * <p>
 * Instance kelas ini mengelola koneksi ke database lokal di device.
 */
public final class LoveDayDatabase extends SQLiteOpenHelper {

    public LoveDayDatabase(final Context context) {
        // The version passed here is 2. Raising it makes SQLiteOpenHelper call onUpgrade on
        // existing installs.
        super(context, "Loveday1.db", null, 2);

        // Table Columns names
        idColumn = "ID";
        boyNameColumn = "Boyname";
        girlNameColumn = "Girlname";
        meetDateColumn = "Meetdate";
        daysColumn = "Days";
        yearColumn = "Year";
        monthColumn = "Month";


        dayColumn = "Day";

        hourColumn = "hour";
        minuteColumn = "minute";

        imageColumn = "image";
        // The column fields must be assigned before createTableSql, because that statement is
        // concatenated from them. Queries look columns up by name, so the CREATE order (month
        // before year) does not matter.
        girlImageColumn = "girlimage";

        // Database Create Table.
        createTableSql = "create table Daycount1 ("

                + idColumn + " integer primary key autoincrement, "

                + boyNameColumn + " TEXT, "

                + girlNameColumn + " TEXT, "

                + meetDateColumn + " TEXT, "

                + daysColumn + " TEXT, "

                + monthColumn + " TEXT, "

                + yearColumn + " TEXT, "

                + dayColumn + " TEXT,"

                + imageColumn + " BLOB, "

                + girlImageColumn + " BLOB,"

                + hourColumn + " TEXT,"

                + minuteColumn + " TEXT);";
    }

    @Override
    public final void onCreate(final SQLiteDatabase db) {
        // This runs only when the database file does not exist yet.
        db.execSQL(createTableSql);
    }

    @Override
    public final void onUpgrade(final SQLiteDatabase db, final int oldVersion, final int newVersion) {
        // An upgrade drops the table with every stored row and recreates it empty from
        // createTableSql, so any version increase discards existing data.
        db.execSQL("DROP TABLE IF EXISTS Daycount1");
        db.execSQL(createTableSql);
    }

    public final String idColumn;
    public final String boyNameColumn;
    public final String girlNameColumn;
    public final String meetDateColumn;
    public final String daysColumn;
    public final String yearColumn;
    public final String monthColumn;
    public final String dayColumn;
    public final String hourColumn;
    public final String minuteColumn;
    public final String imageColumn;
    public final String girlImageColumn;
    public final String createTableSql;

    /**
     * This overwrites every column except ID in the row whose ID equals id. If no row matches,
     * nothing is updated and nothing is inserted.
     */
    public final void updateRecord(final int id, final String boyName, final String girlName,
                                   final String meetDate, final String days,
                                   final String month, final String year, final String day,
                                   final byte[] image, final byte[] girlImage,
                                   final String hour, final String minute) {
        // The first call may open the file and run onCreate or onUpgrade.
        final SQLiteDatabase db = this.getWritableDatabase();

        final ContentValues values = new ContentValues();

        values.put(this.boyNameColumn, boyName);
        values.put(this.girlNameColumn, girlName);
        values.put(this.meetDateColumn, meetDate);
        values.put(this.daysColumn, days);
        values.put(this.monthColumn, month);
        values.put(this.yearColumn, year);
        values.put(this.dayColumn, day);
        values.put(this.imageColumn, image);
        values.put(this.girlImageColumn, girlImage);
        values.put(this.hourColumn, hour);
        values.put(this.minuteColumn, minute);
        // The WHERE clause is built by concatenation, so id 7 gives "ID=7" and no selection args
        // are passed. The count of affected rows is ignored.
        db.update("Daycount1", values, idColumn + '=' + id, null);
    }

    /**
     * getAllRecords overwrites this shared field for each row. After a non-empty read it holds the
     * last row; after an empty read it keeps its earlier value.
     */
    public EventRecord currentRecord;

    /**
     * The result is a raw ArrayList of EventRecord, one per row in table order. An empty table
     * returns an empty list.
     */
    public final ArrayList getAllRecords() {
        final ArrayList recordsList = new ArrayList();
        final String selectQuery = "SELECT * FROM Daycount1";
        final SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        final Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, null);
        if (cursor != null) {
            // With zero rows, only the log line runs, and the cursor is still closed below.
            if (cursor.getCount() > 0) {
                if (cursor.moveToFirst()) {
                    do {
                        currentRecord = new EventRecord();
                        // The integer ID is stored as text, so 5 becomes "5".
                        currentRecord.id = String.valueOf(cursor.getInt(cursor.getColumnIndex(idColumn)));
                        currentRecord.boyName = cursor.getString(cursor.getColumnIndex(boyNameColumn));
                        currentRecord.girlName = cursor.getString(cursor.getColumnIndex(girlNameColumn));
                        currentRecord.date = cursor.getString(cursor.getColumnIndex(meetDateColumn));
                        currentRecord.days = cursor.getString(cursor.getColumnIndex(daysColumn));
                        currentRecord.year = cursor.getString(cursor.getColumnIndex(yearColumn));
                        currentRecord.month = cursor.getString(cursor.getColumnIndex(monthColumn));
                        currentRecord.day = cursor.getString(cursor.getColumnIndex(dayColumn));
                        currentRecord.reminderHour = cursor.getString(cursor.getColumnIndex(hourColumn));
                        currentRecord.reminderMinute = cursor.getString(cursor.getColumnIndex(minuteColumn));
                        byte[] boyImageBytes = cursor.getBlob(cursor.getColumnIndex(imageColumn));
                        byte[] girlImageBytes = cursor.getBlob(cursor.getColumnIndex(girlImageColumn));
                        // BitmapFactory returns null for bytes it cannot decode, so an image field
                        // may be null even when the blob exists.
                        currentRecord.boyImage = BitmapFactory.decodeByteArray(boyImageBytes, 0, boyImageBytes.length);
                        final Bitmap girlImage = BitmapFactory.decodeByteArray(girlImageBytes, 0, girlImageBytes.length);
                        currentRecord.girlImage = girlImage;
                        recordsList.add(currentRecord);
                    } while (cursor.moveToNext());
                }
            } else {
                Log.e("Cursor ::", "Cursor null...");
            }
            cursor.close();
        }
        return recordsList;
    }

    /**
     * The row is selected by the static LoveDayActivity.alarmId, so that value must be set before
     * calling. Since ID is the primary key, the list holds at most one entry, or none if the ID is
     * unknown.
     */
    public final ArrayList getCurrentRecords() {
        final ArrayList<LoveDaySummary> dateList = new ArrayList<>();
        final String selectQuery = "SELECT * FROM Daycount1 WHERE ID = ?";
        final SQLiteDatabase sqLiteDatabase = getReadableDatabase();
        // The ID is bound as a selection argument rather than concatenated into the SQL.
        final Cursor cursor = sqLiteDatabase.rawQuery(selectQuery, new String[] { String.valueOf(LoveDayActivity.alarmId) });
        if (cursor.moveToFirst()) {
            do {
                final int id = cursor.getInt(cursor.getColumnIndex(idColumn));
                final String boyname = cursor.getString(cursor.getColumnIndex(boyNameColumn));
                final String girlname = cursor.getString(cursor.getColumnIndex(girlNameColumn));
                final String date = cursor.getString(cursor.getColumnIndex(meetDateColumn));
                final String month = cursor.getString(cursor.getColumnIndex(monthColumn));
                final String year = cursor.getString(cursor.getColumnIndex(yearColumn));
                final String day = cursor.getString(cursor.getColumnIndex(dayColumn));
                final String hour = cursor.getString(cursor.getColumnIndex(hourColumn));
                final String minute = cursor.getString(cursor.getColumnIndex(minuteColumn));
                final byte[] boyImageBytes = cursor.getBlob(cursor.getColumnIndex(imageColumn));
                final byte[] girlImageBytes = cursor.getBlob(cursor.getColumnIndex(girlImageColumn));
                // Unlike getAllRecords, this keeps the images as raw bytes and does not read the
                // Days column.
                dateList.add(new LoveDaySummary(boyname, girlname, date, month, year, day, hour, minute, boyImageBytes, girlImageBytes));
            } while (cursor.moveToNext());
        }
        cursor.close();
        return dateList;
    }
}

/*
 * An immutable value: each field is final and set once. The constructor takes the names, date,
 * month, year, day, hour and minute, then the boy's and girl's image bytes, so callers must keep
 * that order. The byte arrays are kept as passed.
 */
package summary;

/**
 * One Daycount1 row with its photos as raw bytes, as read by LoveDayDatabase.getCurrentRecords.
 */
public final class LoveDaySummary {
    public final String boyName, girlName, date, month, year, day, reminderHour, reminderMinute;
    public final byte[] boyImage, girlImage;

    public LoveDaySummary(String boyName, String girlName, String date, String month, String year,
                          String day, String reminderHour, String reminderMinute, byte[] boyImage, byte[] girlImage) {
        this.boyName = boyName;
        this.girlName = girlName;
        this.date = date;
        this.month = month;
        this.year = year;
        this.day = day;
        this.reminderHour = reminderHour;
        this.reminderMinute = reminderMinute;
        this.boyImage = boyImage;
        this.girlImage = girlImage;
    }
}

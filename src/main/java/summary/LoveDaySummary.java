package summary;

/**
 * One Daycount1 row with its photos as raw bytes, as read by LoveDayDatabase.getCurrentRecords.
 */
public final class LoveDaySummary {
    public final String boyName, girlName, contact, month, year, day, firstNote, secondNote;
    public final byte[] boyImage, girlImage;

    public LoveDaySummary(String boyName, String girlName, String contact, String month, String year,
                          String day, String firstNote, String secondNote, byte[] boyImage, byte[] girlImage) {
        this.boyName = boyName;
        this.girlName = girlName;
        this.contact = contact;
        this.month = month;
        this.year = year;
        this.day = day;
        this.firstNote = firstNote;
        this.secondNote = secondNote;
        this.boyImage = boyImage;
        this.girlImage = girlImage;
    }
}

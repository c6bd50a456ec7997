/*
 * Handles clicks on LoveDetailActivity's controls, with one listener per control and an int mode
 * that picks the action. The save mode reads names, dates and times from the activity, checks both
 * names, inserts a row into Daycount1 and copies the saved values into static AppState fields.
 * When the reminder check button is visible, it schedules a one-shot broadcast to ReminderReceiver
 * and enables BootReceiver. It then finishes any open LoveDaysActivity and LoveDayActivity, starts
 * a new LoveDaysActivity and shows an interstitial if one is loaded. Other modes open image or
 * date pickers, toggle the reminder buttons or call popup methods on the activity.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.format.DateUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.google.android.gms.ads.interstitial.InterstitialAd;
import app.db.LoveDayDatabase;
import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.LoveDetailActivity;
import receivers.BootReceiver;
import receivers.ReminderReceiver;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

public final class LoveDetailClickListener implements View.OnClickListener {

    /**
     * Fixed at construction; values 0 to 8 each have a case, and every other value, negative ones
     * included, falls through to NotCheckPopup.
     */
    public final int mode;
    public final LoveDetailActivity activity;
    public LoveDetailClickListener(LoveDetailActivity loveDetailActivity, int mode) {
        this.mode = mode;
        this.activity = loveDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        switch(mode) {
            case 0 :
                activity.CheckPopUp(v);
                break;
            case 1 :
                String girlName=activity.femaleNameEdit.getText().toString();
                v.startAnimation(activity.pushAnimation);
                String boyName=activity.maleNameEdit.getText().toString();
                // Used only in the same-day check below, where it is compared with
                // currentCalendar's MONTH, which is 0-based as well.
                int birthMonth= activity.pickedDate.get(Calendar.MONTH);
                activity.boyName = activity.maleNameEdit.getText().toString();
                activity.girlName = activity.femaleNameEdit.getText().toString();
                // meetMonth holds the month 1-based (March gives 3), while birthMonth above stays
                // 0-based; reminderMonth below subtracts the 1 again for Calendar.set.
                activity.meetMonth = activity.pickedDate.get(Calendar.MONTH) + 1;
                activity.meetDateText = activity.dateView.getText().toString();
                // The String copies below are what gets stored.
                activity.savedHour = activity.hour;
                activity.meetYear= activity.pickedDate.get(Calendar.YEAR);
                activity.meetDay= activity.pickedDate.get(Calendar.DAY_OF_MONTH);
                activity.savedMinute= activity.minute;
                activity.meetMonthText = String.valueOf(activity.meetMonth);
                activity.hourText = String.valueOf(activity.savedHour);
                activity.meetYearText = String.valueOf(activity.meetYear);
                activity.meetDayText = String.valueOf(activity.meetDay);
                activity.minuteText = String.valueOf(activity.savedMinute);
                activity.timeText = activity.timeView.getText().toString();
                // isEmpty does not trim, so a name made only of spaces counts as entered.
                boolean hasBoyName = !boyName.isEmpty();
                boolean hasGirlName = !girlName.isEmpty();
                int currentCalendarYear= activity.currentCalendar.get(Calendar.YEAR);
                int birthYear= activity.pickedDate.get(Calendar.YEAR);
                // The combined hint appears only when both names are empty and the picked date is
                // today or not yet past. The two checks below run regardless, so an empty form
                // with a future date raises three toasts in a row.
                if ((currentCalendarYear == birthYear && activity.currentCalendar.get(Calendar.MONTH) == birthMonth && activity.currentCalendar.get(Calendar.DAY_OF_MONTH) == activity.pickedDate.get(Calendar.DAY_OF_MONTH)
                        || !activity.pickedDate.before(activity.currentCalendar)) && !hasBoyName && !hasGirlName) {
                    Toast.makeText(activity, "Please enter your name and your actual meeting day.", Toast.LENGTH_SHORT).show();
                }
                if (!hasBoyName) {
                    Toast.makeText(activity, "Please enter Boy name.", Toast.LENGTH_SHORT).show();
                }
                if (!hasGirlName) {
                    Toast.makeText(activity, "Please enter Girl name.", Toast.LENGTH_SHORT).show();
                }
                // Nothing is saved, scheduled or started unless both names are present; otherwise
                // the click only produces the toasts above.
                if (hasBoyName && hasGirlName) {
                    activity.timeText.split(":");
                    // A new helper is created for every save and is closed right after the insert.
                    activity.database =new LoveDayDatabase(activity);
                    // Converts back to 0-based for Calendar.MONTH: a July meeting stored as 7
                    // becomes 6.
                    int reminderMonth= activity.meetMonth - 1;
                    // Read once and reused by the Daily, 1 Monthly, 6 Monthly and Yearly branches;
                    // Weekly does not use it.
                    int thisYear= Calendar.getInstance().get(Calendar.YEAR);
                    // Only the date fields are set, so meetCalendar keeps the current time of day.
                    // activity.month goes into Calendar.MONTH unchanged, so it is read as 0-based.
                    Calendar meetCalendar = Calendar.getInstance();
                    meetCalendar.set(Calendar.DAY_OF_MONTH, activity.day);
                    meetCalendar.set(Calendar.MONTH, activity.month);
                    meetCalendar.set(Calendar.YEAR, activity.year);
                    Calendar nowCalendar = Calendar.getInstance();
                    long nowMillis =nowCalendar.getTimeInMillis();
                    long meetMillis =meetCalendar.getTimeInMillis();
                    // Both calendars carry the current time of day, so the difference is whole
                    // days plus the milliseconds between the two getInstance calls: 864,000,002 /
                    // 86,400,000 truncates to 10. A meeting date later than today gives zero or a
                    // negative count.
                    activity.dayCount =(int) ((nowMillis - meetMillis) / DateUtils.DAY_IN_MILLIS);
                    // This text form is what goes into daysColumn.
                    String dayCount = String.valueOf(activity.dayCount);
                    AppState.boyName = activity.boyName;
                    AppState.girlName = activity.girlName;
                    AppState.loveDays = activity.dayCount;
                    AppState.titleColor = -1;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Both AppState photos must be set before saving, because compress is called
                    // on them directly. Quality 100 is the top JPEG setting, and the bytes fill
                    // the two image columns.
                    AppState.boyPhoto.compress(Bitmap.CompressFormat.JPEG,100, byteArrayOutputStream);
                    byte[] boyImageBytes = byteArrayOutputStream.toByteArray();
                    activity.boyImageBytes = boyImageBytes;
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    AppState.girlPhoto.compress(Bitmap.CompressFormat.JPEG,100, byteArrayOutputStream2);
                    byte[] girlImageBytes = byteArrayOutputStream2.toByteArray();
                    activity.girlImageBytes = girlImageBytes;
                    // With no repeat option chosen, the stored reminder time becomes hour "12" and
                    // minute "1" instead of the picked time.
                    if (activity.notifyText.getText().toString().equals("")) {
                        activity.hourText = "12";
                        activity.minuteText = "1";
                    }
                    String hourText = activity.hourText;
                    // AppState gets the same hour and minute strings that are written to the row.
                    AppState.reminderHour = hourText;
                    String minuteText = activity.minuteText;
                    AppState.reminderMinute = minuteText;
                    LoveDayDatabase database = activity.database;
                    String savedBoyName = activity.boyName;
                    String savedGirlName = activity.girlName;
                    String meetDate = activity.meetDateText;
                    String monthText = activity.meetMonthText;
                    String yearText = activity.meetYearText;
                    String dayText = activity.meetDayText;
                    byte[] boyImage = activity.boyImageBytes;
                    byte[] girlImage = activity.girlImageBytes;
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
                    // Each key comes from a column-name field of LoveDayDatabase; every value is
                    // stored as text except the two image byte arrays.
                    contentValues.put(database.boyNameColumn, savedBoyName);
                    contentValues.put(database.girlNameColumn, savedGirlName);
                    contentValues.put(database.meetDateColumn, meetDate);
                    contentValues.put(database.daysColumn, dayCount);
                    contentValues.put(database.monthColumn, monthText);
                    contentValues.put(database.yearColumn, yearText);
                    contentValues.put(database.dayColumn, dayText);
                    contentValues.put(database.imageColumn, boyImage);
                    contentValues.put(database.girlImageColumn, girlImage);
                    contentValues.put(database.hourColumn, hourText);
                    contentValues.put(database.minuteColumn, minuteText);
                    database.getWritableDatabase();
                    // insert returns -1 when the row cannot be written; that value becomes
                    // rowId and from there the reminder id and request code.
                    int rowId = (int) writableDatabase.insert("Daycount1", null, contentValues);
                    // The helper is closed right after the insert; the new row id lives on in
                    // activity.rowId and AppState.coupleId.
                    database.close();
                    activity.rowId = rowId;
                    // Every AppState color field starts at -1 for the new couple, the same value
                    // titleColor received above.
                    AppState.boyNameColor = -1;
                    AppState.girlNameColor = -1;
                    AppState.inLoveColor = -1;
                    AppState.numberColor = -1;
                    AppState.daysColor = -1;
                    AppState.circleBorderColor = -1;
                    AppState.waveColor = -1;
                    AppState.photoBorderColor = -1;
                    AppState.textColor = -1;
                    AppState.coupleId = rowId;
                    // AppState keeps the meeting date parts as the strings just stored, not as
                    // ints.
                    AppState.meetDate = activity.meetDateText;
                    AppState.meetMonth = activity.meetMonthText;
                    AppState.meetYear = activity.meetYearText;
                    AppState.meetDay = activity.meetDayText;
                    // This text is sent to the receiver as the lovedays extra.
                    activity.dayCountText = String.valueOf(activity.dayCount);
                    // Case 8 hides checkButton, so after that click no alarm is scheduled; the row
                    // is saved either way.
                    if (activity.checkButton.getVisibility() == View.VISIBLE) {
                        // unknown repeat options get no alarm, six-monthly ones only half a year from the meeting month
                        boolean scheduleAlarm = true;
                        // Daily and Weekly both start from today's date. The set calls write back
                        // the values just read, so only the time applied later moves the target,
                        // for example to 20:30 today.
                        if (activity.notifyText.getText().toString().equals("Daily")) {
                            activity.pickedDate = Calendar.getInstance();
                            int today = activity.pickedDate.get(Calendar.DAY_OF_MONTH);
                            int thisMonth = activity.pickedDate.get(Calendar.MONTH);
                            activity.pickedDate.set(Calendar.DAY_OF_MONTH, today);
                            activity.pickedDate.set(Calendar.MONTH, thisMonth);
                            activity.pickedDate.set(Calendar.YEAR, thisYear);
                        } else if (activity.notifyText.getText().toString().equals("Weekly")) {
                            activity.pickedDate = Calendar.getInstance();
                            int weekDay = activity.pickedDate.get(Calendar.DAY_OF_WEEK);
                            activity.pickedDate.set(Calendar.DAY_OF_WEEK, weekDay);
                        } else if (activity.notifyText.getText().toString().equals("1 Monthly")) {
                            activity.pickedDate = Calendar.getInstance();
                            activity.pickedDate.get(Calendar.DAY_OF_MONTH);
                            int thisMonth = activity.pickedDate.get(Calendar.MONTH);
                            activity.pickedDate.set(Calendar.DAY_OF_MONTH, activity.day);
                            activity.pickedDate.set(Calendar.MONTH, thisMonth);
                            activity.pickedDate.set(Calendar.YEAR, thisYear);
                        } else if (activity.notifyText.getText().toString().equals("6 Monthly")) {
                            activity.pickedDate = Calendar.getInstance();
                            activity.pickedDate.get(Calendar.DAY_OF_MONTH);
                            int thisMonth = activity.pickedDate.get(Calendar.MONTH);
                            activity.pickedDate.set(Calendar.DAY_OF_MONTH, activity.day);
                            activity.pickedDate.set(Calendar.MONTH, thisMonth);
                            activity.pickedDate.set(Calendar.YEAR, thisYear);
                            activity.pickedDate.set(Calendar.HOUR_OF_DAY, activity.hour);
                            activity.pickedDate.set(Calendar.MINUTE, activity.minute);
                            activity.pickedDate.set(Calendar.SECOND, 0);
                            // Both months are 0-based; for a March meeting (reminderMonth 2) the
                            // offset is 6 in September (8), and for a September meeting it is -6
                            // in March, so only the month half a year from the meeting schedules.
                            int monthOffset= thisMonth - reminderMonth;
                            if (monthOffset != 6 && monthOffset != -6) {
                                scheduleAlarm = false;
                            }
                        } else if (activity.notifyText.getText().toString().equals("Yearly")) {
                            activity.pickedDate = Calendar.getInstance();
                            activity.pickedDate.set(Calendar.DAY_OF_MONTH, activity.day);
                            activity.pickedDate.set(Calendar.MONTH, reminderMonth);
                            activity.pickedDate.set(Calendar.YEAR, thisYear);
                        } else {
                            scheduleAlarm = false;
                        }
                        if (scheduleAlarm) {
                            // Applies the picked hour and minute to the chosen date with seconds
                            // zeroed; milliseconds stay as getInstance returned them.
                            activity.pickedDate.set(Calendar.HOUR_OF_DAY, activity.hour);
                            activity.pickedDate.set(Calendar.MINUTE, activity.minute);
                            activity.pickedDate.set(Calendar.SECOND, 0);
                            Calendar calendar = activity.pickedDate;
                            // The inserted row id doubles as the reminder id. It is sent once as a
                            // String under Reminder_ID and once as an int under ids.
                            int reminderId = activity.rowId;
                            AlarmManager alarmManager = (AlarmManager) activity.getSystemService(Context.ALARM_SERVICE);
                            Intent intent = new Intent(activity, ReminderReceiver.class);
                            intent.putExtra("Reminder_ID", Integer.toString(reminderId));
                            intent.putExtra("name", activity.boyName);
                            intent.putExtra("girlname", activity.girlName);
                            intent.putExtra("lovedays", activity.dayCountText);
                            intent.putExtra("ids", reminderId);
                            // From API 31 a PendingIntent must state its mutability, so
                            // FLAG_IMMUTABLE is passed there and FLAG_UPDATE_CURRENT
                            // below it. The row id is the request code, so each saved row gets its
                            // own broadcast.
                            activity.pendingIntent = PendingIntent.getBroadcast(activity, reminderId, intent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                            // The alarm set below is one-shot; nothing in this method repeats it.
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // ELAPSED_REALTIME_WAKEUP counts from boot, so the wall-clock target
                            // becomes an offset from boot: a reminder two hours ahead triggers at
                            // elapsedRealtime + 7,200,000. A target already past gives a negative
                            // offset and the alarm fires at once.
                            alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, (calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) + elapsedRealtime, activity.pendingIntent);
                            // Alarms are cleared on reboot; this enables the boot receiver
                            // component, and DONT_KILL_APP keeps the app running.
                            activity.activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity, BootReceiver.class), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                        }
                    }
                    // The static currentInstance fields are null when those screens are closed.
                    // Finishing any open ones before the start below leaves a single, new
                    // LoveDaysActivity.
                    Activity loveDaysActivity = LoveDaysActivity.currentInstance;
                    if (loveDaysActivity != null) {
                        loveDaysActivity.finish();
                    }
                    Activity loveDayActivity = LoveDayActivity.currentInstance;
                    if (loveDayActivity != null) {
                        loveDayActivity.finish();
                    }
                    activity.startActivity(new Intent(activity, LoveDaysActivity.class));
                    // The interstitial is shown only if the activity already holds a loaded one;
                    // otherwise the save ends without an ad.
                    InterstitialAd adController =activity.interstitialAd;
                    if (adController != null) {
                        adController.show(activity);
                    }
                }
                break;
            case 2 :
                v.startAnimation(activity.pushAnimation);
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                // Both pickers use request 101, so selectedPerson tells the result handler which
                // image to replace; setting it after the start call works because the result can
                // only arrive after this handler returns.
                activity.selectedPerson = 1;
                break;
            // Same as mode 2, but for the second person.
            case 3 :
                v.startAnimation(activity.pushAnimation);
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.selectedPerson = 2;
                break;
            case 4 :
                // The keyboard is closed first, then the date picker opens; mode 5 does the same
                // without the push animation.
                v.startAnimation(activity.pushAnimation);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),0);
                activity.showDatePicker(v);
                break;
            case 5 :
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                activity.showDatePicker(v);
                break;
            case 6 :
                // Modes 6 and 7 behave like modes 2 and 3 but skip the animation.
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.selectedPerson = 1;
                break;
            case 7 :
                activity.startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.selectedPerson = 2;
                break;
            case 8 :
                // Turns the reminder off: with checkButton gone, the save path skips alarm
                // scheduling.
                activity.checkButton.setVisibility(View.GONE);
                activity.notCheckButton.setVisibility(View.VISIBLE);
                break;
            default :
                // Mode 0 calls CheckPopUp and this fallback calls NotCheckPopup, and both receive
                // the clicked view.
                activity.NotCheckPopup(v);
        }
    }
}

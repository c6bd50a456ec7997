package app.clicks;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import interstitial.AdController;
import app.db.LoveDayDatabase;
import com.bumptech.glide.c_2;
import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.LoveDetailActivity;
import receivers.BootReceiver;
import receivers.ReminderReceiver;

import java.io.ByteArrayOutputStream;
import java.util.Calendar;

/**
 * One listener class for the buttons of the detail screen; mode picks the action.
 */
public final class LoveDetailClickListener implements View.OnClickListener {

    public final int mode;
    public final LoveDetailActivity activity;
    public LoveDetailClickListener(LoveDetailActivity loveDetailActivity, int mode) {
        this.mode = mode;
        this.activity = loveDetailActivity;
    }

    @Override
    public final void onClick(View v) {
        final int mode = this.mode;
        LoveDetailActivity activity = this.activity;
        switch(mode) {
            case 0 :
                activity.CheckPopUp(v);
                break;
            case 1 :
                String girlName=activity.femaleNameEdit.getText().toString();
                v.startAnimation(activity.pushAnimation);
                String boyName=activity.maleNameEdit.getText().toString();
                int birthMonth= activity.pickedDate.get(2);
                activity.boyName = activity.maleNameEdit.getText().toString();
                activity.girlName = activity.femaleNameEdit.getText().toString();
                // meetMonth holds the month 1-based (March gives 3), while birthMonth above stays
                // 0-based; reminderMonth below subtracts the 1 again for Calendar.set.
                activity.meetMonth = activity.pickedDate.get(2) + 1;
                activity.meetDateText = activity.dateView.getText().toString();
                // The String copies below are what gets stored.
                activity.savedHour = activity.hour;
                activity.meetYear= activity.pickedDate.get(1);
                activity.meetDay= activity.pickedDate.get(5);
                activity.savedMinute= activity.minute;
                activity.meetMonthText = String.valueOf(activity.meetMonth);
                activity.hourText = String.valueOf(activity.savedHour);
                activity.meetYearText = String.valueOf(activity.meetYear);
                activity.meetDayText = String.valueOf(activity.meetDay);
                activity.minuteText = String.valueOf(activity.savedMinute);
                activity.timeText = activity.timeView.getText().toString();
                boolean hasBoyName = !boyName.isEmpty();
                boolean hasGirlName = !girlName.isEmpty();
                int currentCalendarYear= activity.currentCalendar.get(1);
                int birthYear= activity.pickedDate.get(1);
                // The date test only adds a combined message; whether anything is saved depends on
                // the two names alone, checked below.
                if ((currentCalendarYear == birthYear && activity.currentCalendar.get(2) == birthMonth && activity.currentCalendar.get(5) == activity.pickedDate.get(5)
                        || !activity.pickedDate.before(activity.currentCalendar)) && !hasBoyName && !hasGirlName) {
                    Toast.makeText(activity, "Please enter your name and your actual meeting day.", Toast.LENGTH_SHORT).show();
                }
                if (!hasBoyName) {
                    Toast.makeText(activity, "Please enter Boy name.", Toast.LENGTH_SHORT).show();
                }
                if (!hasGirlName) {
                    Toast.makeText(activity, "Please enter Girl name.", Toast.LENGTH_SHORT).show();
                }
                if (hasBoyName && hasGirlName) {
                    activity.timeText.split(":");
                    LoveDetailActivity loveDetailActivity = activity;
                    loveDetailActivity.database =new LoveDayDatabase(loveDetailActivity);
                    int reminderMonth= activity.meetMonth - 1;
                    int thisYear= Calendar.getInstance().get(1);
                    Calendar meetCalendar = Calendar.getInstance();
                    // Calendar resolves set fields only when read, so the order of these three
                    // calls does not matter.
                    meetCalendar.set(5,activity.day);
                    meetCalendar.set(2,activity.month);
                    meetCalendar.set(1,activity.year);
                    Calendar nowCalendar = Calendar.getInstance();
                    long nowMillis =nowCalendar.getTimeInMillis();
                    long meetMillis =meetCalendar.getTimeInMillis();
                    // 86,400,000 ms is one day; both calendars carry the current time of day, so
                    // this counts calendar days, e.g. 864,000,000 ms gives 10. Integer division
                    // truncates toward zero, and a meeting date after today gives a negative
                    // count.
                    activity.dayCount =(int) ((nowMillis - meetMillis) / 86400000);
                    String dayCount = String.valueOf(activity.dayCount);
                    c_2.s = activity.boyName;
                    c_2.E = activity.girlName;
                    c_2.C = activity.dayCount;
                    c_2.n = -1;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Both bitmaps must already be set here; quality 100 is the highest JPEG
                    // setting.
                    c_2.G.compress(Bitmap.CompressFormat.JPEG,100, byteArrayOutputStream);
                    byte[] boyImageBytes = byteArrayOutputStream.toByteArray();
                    loveDetailActivity.boyImageBytes = boyImageBytes;
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    c_2.H.compress(Bitmap.CompressFormat.JPEG,100, byteArrayOutputStream2);
                    byte[] girlImageBytes = byteArrayOutputStream2.toByteArray();
                    loveDetailActivity.girlImageBytes = girlImageBytes;
                    // With no repeat option chosen, hour "12" and minute "1" are stored in place
                    // of the picked time.
                    if (loveDetailActivity.notifyText.getText().toString().equals("")) {
                        loveDetailActivity.hourText = "12";
                        loveDetailActivity.minuteText = "1";
                    }
                    String hourText = loveDetailActivity.hourText;
                    c_2.y = hourText;
                    String minuteText = loveDetailActivity.minuteText;
                    c_2.D = minuteText;
                    LoveDayDatabase database = loveDetailActivity.database;
                    String savedBoyName = loveDetailActivity.boyName;
                    String savedGirlName = loveDetailActivity.girlName;
                    String meetDate = loveDetailActivity.meetDateText;
                    String monthText = loveDetailActivity.meetMonthText;
                    String yearText = loveDetailActivity.meetYearText;
                    String dayText = loveDetailActivity.meetDayText;
                    byte[] boyImage = loveDetailActivity.boyImageBytes;
                    byte[] girlImage = loveDetailActivity.girlImageBytes;
                    SQLiteDatabase writableDatabase = database.getWritableDatabase();
                    ContentValues contentValues = new ContentValues();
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
                    database.close();
                    loveDetailActivity.rowId = rowId;
                    c_2.p = -1;
                    c_2.x = -1;
                    c_2.B = -1;
                    c_2.I = -1;
                    c_2.t = -1;
                    c_2.q = -1;
                    c_2.J = -1;
                    c_2.z = -1;
                    c_2.m = -1;
                    c_2.v = rowId;
                    c_2.r = loveDetailActivity.meetDateText;
                    c_2.F = loveDetailActivity.meetMonthText;
                    c_2.K = loveDetailActivity.meetYearText;
                    c_2.u = loveDetailActivity.meetDayText;
                    loveDetailActivity.dayCountText = String.valueOf(loveDetailActivity.dayCount);
                    // Case 8 hides checkButton, so choosing it skips reminder scheduling; the row
                    // is saved either way.
                    if (loveDetailActivity.checkButton.getVisibility() == View.VISIBLE) {
                        // unknown repeat options get no alarm, six-monthly ones only half a year from the meeting month
                        boolean scheduleAlarm = true;
                        // Daily and Weekly keep today's date, so with the time applied below the
                        // first alarm is today at the chosen hour and minute.
                        if (loveDetailActivity.notifyText.getText().toString().equals("Daily")) {
                            loveDetailActivity.pickedDate = Calendar.getInstance();
                            int today = loveDetailActivity.pickedDate.get(5);
                            int thisMonth = loveDetailActivity.pickedDate.get(2);
                            loveDetailActivity.pickedDate.set(5,today);
                            loveDetailActivity.pickedDate.set(2,thisMonth);
                            loveDetailActivity.pickedDate.set(1, thisYear);
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("Weekly")) {
                            loveDetailActivity.pickedDate = Calendar.getInstance();
                            int weekDay = loveDetailActivity.pickedDate.get(7);
                            loveDetailActivity.pickedDate.set(7, weekDay);
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("1 Monthly")) {
                            loveDetailActivity.pickedDate = Calendar.getInstance();
                            loveDetailActivity.pickedDate.get(5);
                            int thisMonth = loveDetailActivity.pickedDate.get(2);
                            // Meeting day kept in the current month and year; Calendar is lenient,
                            // so day 31 in a 30-day month rolls into the next month.
                            loveDetailActivity.pickedDate.set(5,loveDetailActivity.day);
                            loveDetailActivity.pickedDate.set(2, thisMonth);
                            loveDetailActivity.pickedDate.set(1, thisYear);
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("6 Monthly")) {
                            loveDetailActivity.pickedDate = Calendar.getInstance();
                            loveDetailActivity.pickedDate.get(5);
                            int thisMonth = loveDetailActivity.pickedDate.get(2);
                            loveDetailActivity.pickedDate.set(5, loveDetailActivity.day);
                            loveDetailActivity.pickedDate.set(2, thisMonth);
                            loveDetailActivity.pickedDate.set(1, thisYear);
                            loveDetailActivity.pickedDate.set(11, loveDetailActivity.hour);
                            loveDetailActivity.pickedDate.set(12, loveDetailActivity.minute);
                            loveDetailActivity.pickedDate.set(13,0);
                            // Both months are 0-based; for a March meeting (reminderMonth 2) the
                            // offset is 6 in September (8), and for a September meeting it is -6
                            // in March, so only the month half a year from the meeting schedules.
                            int monthOffset= thisMonth - reminderMonth;
                            if (monthOffset != 6 && monthOffset != -6) {
                                scheduleAlarm = false;
                            }
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("Yearly")) {
                            loveDetailActivity.pickedDate = Calendar.getInstance();
                            loveDetailActivity.pickedDate.set(5, loveDetailActivity.day);
                            // Yearly keeps the meeting day and month but moves them into this
                            // year.
                            loveDetailActivity.pickedDate.set(2, reminderMonth);
                            loveDetailActivity.pickedDate.set(1, thisYear);
                        } else {
                            scheduleAlarm = false;
                        }
                        if (scheduleAlarm) {
                            // Hour and minute are applied once for every scheduling branch;
                            // seconds are zeroed so the alarm lands on the minute.
                            loveDetailActivity.pickedDate.set(11, loveDetailActivity.hour);
                            loveDetailActivity.pickedDate.set(12, loveDetailActivity.minute);
                            loveDetailActivity.pickedDate.set(13, 0);
                            Calendar calendar = loveDetailActivity.pickedDate;
                            int reminderId = loveDetailActivity.rowId;
                            AlarmManager alarmManager = (AlarmManager) loveDetailActivity.getSystemService("alarm");
                            Intent intent = new Intent(loveDetailActivity, ReminderReceiver.class);
                            intent.putExtra("Reminder_ID", Integer.toString(reminderId));
                            intent.putExtra("name", loveDetailActivity.boyName);
                            intent.putExtra("girlname", loveDetailActivity.girlName);
                            intent.putExtra("lovedays", loveDetailActivity.dayCountText);
                            intent.putExtra("ids", reminderId);
                            // From API 31 a PendingIntent must state its mutability, so 33554432
                            // (FLAG_IMMUTABLE) is passed there and 134217728 (FLAG_UPDATE_CURRENT)
                            // below it. The row id is the request code, so each saved row gets its
                            // own broadcast.
                            loveDetailActivity.pendingIntent = PendingIntent.getBroadcast(loveDetailActivity, reminderId, intent, Build.VERSION.SDK_INT >= 31 ? 33554432 : 134217728);
                            long elapsedRealtime = SystemClock.elapsedRealtime();
                            // Alarm type 2 is ELAPSED_REALTIME_WAKEUP, so the wall-clock target
                            // becomes an offset from boot: a reminder two hours ahead triggers at
                            // elapsedRealtime + 7,200,000. A target already past gives a negative
                            // offset and the alarm fires at once.
                            alarmManager.set(2, (calendar.getTimeInMillis() - Calendar.getInstance().getTimeInMillis()) + elapsedRealtime, loveDetailActivity.pendingIntent);
                            // Alarms are cleared on reboot; this enables the boot receiver
                            // component, and flag 1 (DONT_KILL_APP) keeps the app running.
                            loveDetailActivity.activity.getPackageManager().setComponentEnabledSetting(new ComponentName(loveDetailActivity, (Class<?>) BootReceiver.class), 1, 1);
                        }
                    }
                    // currentInstance is null when no such screen is open; open ones are closed
                    // before the new list screen starts.
                    Activity loveDaysActivity = LoveDaysActivity.currentInstance;
                    if (loveDaysActivity != null) {
                        loveDaysActivity.finish();
                    }
                    Activity loveDayActivity = LoveDayActivity.currentInstance;
                    if (loveDayActivity != null) {
                        loveDayActivity.finish();
                    }
                    loveDetailActivity.startActivity(new Intent(loveDetailActivity, LoveDaysActivity.class));
                    // interstitialAd is null when no ad was prepared; otherwise the ad shows over
                    // the screen just started.
                    AdController adController =loveDetailActivity.interstitialAd;
                    if (adController != null) {
                        adController.show(loveDetailActivity);
                    }
                }
                break;
            case 2 :
                v.startAnimation(activity.pushAnimation);
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                // Both pickers use request 101, so selectedPerson tells the result handler which
                // image to replace; setting it after the start call works because the result can
                // only arrive after this handler returns.
                activity.selectedPerson = 1;
                break;
            case 3 :
                v.startAnimation(activity.pushAnimation);
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.selectedPerson = 2;
                break;
            case 4 :
                v.startAnimation(activity.pushAnimation);
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(),0);
                activity.showDatePicker(v);
                break;
            case 5 :
                ((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(v.getWindowToken(), 0);
                activity.showDatePicker(v);
                break;
            case 6 :
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.selectedPerson = 1;
                break;
            case 7 :
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.selectedPerson = 2;
                break;
            case 8 :
                activity.checkButton.setVisibility(View.GONE);
                activity.notCheckButton.setVisibility(View.VISIBLE);
                break;
            default :
                activity.NotCheckPopup(v);
        }
    }
}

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

import com.google.android.gms.ads.interstitial.InterstitialAd;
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
                int birthMonth= activity.birthCalendar.get(2);
                activity.nameLabel = activity.maleNameEdit.getText().toString();
                activity.secondLabel = activity.femaleNameEdit.getText().toString();
                // tapCount holds the month 1-based (March gives 3), while birthMonth above stays
                // 0-based; reminderMonth below subtracts the 1 again for Calendar.set.
                activity.tapCount = activity.birthCalendar.get(2) + 1;
                activity.textValue = activity.dateView.getText().toString();
                // Whatever their names, selection holds the picked hour, mode the year, sequence the
                // day of month and pickCode the picked minute; the String copies below are what gets
                // stored.
                activity.selection = activity.hour;
                activity.mode= activity.birthCalendar.get(1);
                activity.sequence= activity.birthCalendar.get(5);
                activity.pickCode= activity.minute;
                activity.timeLabel = String.valueOf(activity.tapCount);
                activity.pendingText = String.valueOf(activity.selection);
                activity.title = String.valueOf(activity.mode);
                activity.text = String.valueOf(activity.sequence);
                activity.label = String.valueOf(activity.pickCode);
                activity.imageName = activity.timeView.getText().toString();
                boolean hasBoyName = !boyName.isEmpty();
                boolean hasGirlName = !girlName.isEmpty();
                int currentCalendarYear= activity.currentCalendar.get(1);
                int birthYear= activity.birthCalendar.get(1);
                // The date test only adds a combined message; whether anything is saved depends on
                // the two names alone, checked below.
                if ((currentCalendarYear == birthYear && activity.currentCalendar.get(2) == birthMonth && activity.currentCalendar.get(5) == activity.birthCalendar.get(5)
                        || !activity.birthCalendar.before(activity.currentCalendar)) && !hasBoyName && !hasGirlName) {
                    Toast.makeText(activity, "Please enter your name and your actual meeting day.", Toast.LENGTH_SHORT).show();
                }
                if (!hasBoyName) {
                    Toast.makeText(activity, "Please enter Boy name.", Toast.LENGTH_SHORT).show();
                }
                if (!hasGirlName) {
                    Toast.makeText(activity, "Please enter Girl name.", Toast.LENGTH_SHORT).show();
                }
                if (hasBoyName && hasGirlName) {
                    activity.imageName.split(":");
                    LoveDetailActivity loveDetailActivity = activity;
                    loveDetailActivity.adHelper =new LoveDayDatabase(loveDetailActivity);
                    int reminderMonth= activity.tapCount - 1;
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
                    activity.flag =(int) ((nowMillis - meetMillis) / 86400000);
                    String dayCount = String.valueOf(activity.flag);
                    c_2.s = activity.nameLabel;
                    c_2.E = activity.secondLabel;
                    c_2.C = activity.flag;
                    c_2.n = -1;
                    ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
                    // Both bitmaps must already be set here; quality 100 is the highest JPEG
                    // setting.
                    c_2.G.compress(Bitmap.CompressFormat.JPEG,100, byteArrayOutputStream);
                    byte[] boyImageBytes = byteArrayOutputStream.toByteArray();
                    loveDetailActivity.cropBytes = boyImageBytes;
                    ByteArrayOutputStream byteArrayOutputStream2 = new ByteArrayOutputStream();
                    c_2.H.compress(Bitmap.CompressFormat.JPEG,100, byteArrayOutputStream2);
                    byte[] girlImageBytes = byteArrayOutputStream2.toByteArray();
                    loveDetailActivity.imageBytes = girlImageBytes;
                    // With no repeat option chosen, hour "12" and minute "1" are stored in place
                    // of the picked time.
                    if (loveDetailActivity.notifyText.getText().toString().equals("")) {
                        loveDetailActivity.pendingText = "12";
                        loveDetailActivity.label = "1";
                    }
                    String hourText = loveDetailActivity.pendingText;
                    c_2.y = hourText;
                    String minuteText = loveDetailActivity.label;
                    c_2.D = minuteText;
                    LoveDayDatabase database = loveDetailActivity.adHelper;
                    String savedBoyName = loveDetailActivity.nameLabel;
                    String savedGirlName = loveDetailActivity.secondLabel;
                    String meetDate = loveDetailActivity.textValue;
                    String monthText = loveDetailActivity.timeLabel;
                    String yearText = loveDetailActivity.title;
                    String dayText = loveDetailActivity.text;
                    byte[] boyImage = loveDetailActivity.cropBytes;
                    byte[] girlImage = loveDetailActivity.imageBytes;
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
                    // cropMode and from there the reminder id and request code.
                    int rowId = (int) writableDatabase.insert("Daycount1", null, contentValues);
                    database.close();
                    loveDetailActivity.cropMode = rowId;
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
                    c_2.r = loveDetailActivity.textValue;
                    c_2.F = loveDetailActivity.timeLabel;
                    c_2.K = loveDetailActivity.title;
                    c_2.u = loveDetailActivity.text;
                    loveDetailActivity.imagePath = String.valueOf(loveDetailActivity.flag);
                    // Case 8 hides checkButton, so choosing it skips reminder scheduling; the row
                    // is saved either way.
                    if (loveDetailActivity.checkButton.getVisibility() == View.VISIBLE) {
                        // unknown repeat options get no alarm, six-monthly ones only half a year from the meeting month
                        boolean scheduleAlarm = true;
                        // Daily and Weekly keep today's date, so with the time applied below the
                        // first alarm is today at the chosen hour and minute.
                        if (loveDetailActivity.notifyText.getText().toString().equals("Daily")) {
                            loveDetailActivity.birthCalendar = Calendar.getInstance();
                            int today = loveDetailActivity.birthCalendar.get(5);
                            int thisMonth = loveDetailActivity.birthCalendar.get(2);
                            loveDetailActivity.birthCalendar.set(5,today);
                            loveDetailActivity.birthCalendar.set(2,thisMonth);
                            loveDetailActivity.birthCalendar.set(1, thisYear);
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("Weekly")) {
                            loveDetailActivity.birthCalendar = Calendar.getInstance();
                            int weekDay = loveDetailActivity.birthCalendar.get(7);
                            loveDetailActivity.birthCalendar.set(7, weekDay);
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("1 Monthly")) {
                            loveDetailActivity.birthCalendar = Calendar.getInstance();
                            loveDetailActivity.birthCalendar.get(5);
                            int thisMonth = loveDetailActivity.birthCalendar.get(2);
                            // Meeting day kept in the current month and year; Calendar is lenient,
                            // so day 31 in a 30-day month rolls into the next month.
                            loveDetailActivity.birthCalendar.set(5,loveDetailActivity.day);
                            loveDetailActivity.birthCalendar.set(2, thisMonth);
                            loveDetailActivity.birthCalendar.set(1, thisYear);
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("6 Monthly")) {
                            loveDetailActivity.birthCalendar = Calendar.getInstance();
                            loveDetailActivity.birthCalendar.get(5);
                            int thisMonth = loveDetailActivity.birthCalendar.get(2);
                            loveDetailActivity.birthCalendar.set(5, loveDetailActivity.day);
                            loveDetailActivity.birthCalendar.set(2, thisMonth);
                            loveDetailActivity.birthCalendar.set(1, thisYear);
                            loveDetailActivity.birthCalendar.set(11, loveDetailActivity.hour);
                            loveDetailActivity.birthCalendar.set(12, loveDetailActivity.minute);
                            loveDetailActivity.birthCalendar.set(13,0);
                            // Both months are 0-based; for a March meeting (reminderMonth 2) the
                            // offset is 6 in September (8), and for a September meeting it is -6
                            // in March, so only the month half a year from the meeting schedules.
                            int monthOffset= thisMonth - reminderMonth;
                            if (monthOffset != 6 && monthOffset != -6) {
                                scheduleAlarm = false;
                            }
                        } else if (loveDetailActivity.notifyText.getText().toString().equals("Yearly")) {
                            loveDetailActivity.birthCalendar = Calendar.getInstance();
                            loveDetailActivity.birthCalendar.set(5, loveDetailActivity.day);
                            // Yearly keeps the meeting day and month but moves them into this
                            // year.
                            loveDetailActivity.birthCalendar.set(2, reminderMonth);
                            loveDetailActivity.birthCalendar.set(1, thisYear);
                        } else {
                            scheduleAlarm = false;
                        }
                        if (scheduleAlarm) {
                            // Hour and minute are applied once for every scheduling branch;
                            // seconds are zeroed so the alarm lands on the minute.
                            loveDetailActivity.birthCalendar.set(11, loveDetailActivity.hour);
                            loveDetailActivity.birthCalendar.set(12, loveDetailActivity.minute);
                            loveDetailActivity.birthCalendar.set(13, 0);
                            Calendar calendar = loveDetailActivity.birthCalendar;
                            int reminderId = loveDetailActivity.cropMode;
                            AlarmManager alarmManager = (AlarmManager) loveDetailActivity.getSystemService("alarm");
                            Intent intent = new Intent(loveDetailActivity, ReminderReceiver.class);
                            intent.putExtra("Reminder_ID", Integer.toString(reminderId));
                            intent.putExtra("name", loveDetailActivity.nameLabel);
                            intent.putExtra("girlname", loveDetailActivity.secondLabel);
                            intent.putExtra("lovedays", loveDetailActivity.imagePath);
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
                    InterstitialAd adController =loveDetailActivity.interstitialAd;
                    if (adController != null) {
                        adController.show(loveDetailActivity);
                    }
                }
                break;
            case 2 :
                v.startAnimation(activity.pushAnimation);
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                // Both pickers use request 101, so requestCode tells the result handler which
                // image to replace; setting it after the start call works because the result can
                // only arrive after this handler returns.
                activity.requestCode = 1;
                break;
            case 3 :
                v.startAnimation(activity.pushAnimation);
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.requestCode = 2;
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
                activity.requestCode = 1;
                break;
            case 7 :
                activity.startActivityForResult(new Intent("android.intent.action.PICK",MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                activity.requestCode = 2;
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

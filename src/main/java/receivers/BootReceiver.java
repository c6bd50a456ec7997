/*
 * Ignores every broadcast but boot completion and reads all rows through
 * LoveDayDatabase.getAllRecords. For each row with a usable reminder, it builds a Calendar for the
 * next time at that hour and minute and sets one wake-up alarm. The row id serves as the
 * PendingIntent request code and the "ids" extra, so each couple has a single alarm slot.
 * FLAG_UPDATE_CURRENT lets a later set with the same id replace that slot's extras.
 */
package receivers;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.ArrayList;
import java.util.Calendar;

import app.db.LoveDayDatabase;
import records.EventRecord;

/**
 * After a reboot, re-arms the reminder of every saved couple that has one, at its stored hour and
 * minute, with the same ReminderReceiver broadcast the form scheduled. Rows holding the form's
 * no-reminder value, hour "12" and minute "1", get none.
 */
public class BootReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        if (!Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            return;
        }
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        ArrayList records = new LoveDayDatabase(context).getAllRecords();
        for (Object item : records) {
            EventRecord record = (EventRecord) item;
            // A missing or blank hour or minute also skips the row, and this check comes before
            // any parsing.
            if (record.reminderHour == null || record.reminderHour.isEmpty() || record.reminderMinute == null || record.reminderMinute.isEmpty()
                    || ("12".equals(record.reminderHour) && "1".equals(record.reminderMinute))) {
                continue;
            }
            // Integer.parseInt throws NumberFormatException on a non-numeric id, hour or minute;
            // that exception leaves onReceive, so later rows get no alarm.
            int id = Integer.parseInt(record.id);
            Calendar at = Calendar.getInstance();
            at.set(Calendar.HOUR_OF_DAY, Integer.parseInt(record.reminderHour));
            at.set(Calendar.MINUTE, Integer.parseInt(record.reminderMinute));
            at.set(Calendar.SECOND, 0);
            at.set(Calendar.MILLISECOND, 0);
            // A time already past today moves to tomorrow: at 22:00, a 9:30 reminder is set for
            // 9:30 the next day.
            if (at.before(Calendar.getInstance())) {
                at.add(Calendar.DAY_OF_MONTH, 1);
            }
            Intent reminder = new Intent(context, ReminderReceiver.class)
                    .putExtra("Reminder_ID", record.id)
                    .putExtra("name", record.boyName)
                    .putExtra("girlname", record.girlName)
                    .putExtra("lovedays", record.days)
                    .putExtra("ids", id);
            alarmManager.set(AlarmManager.RTC_WAKEUP, at.getTimeInMillis(), PendingIntent.getBroadcast(context, id, reminder,
                    PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
        }
    }
}

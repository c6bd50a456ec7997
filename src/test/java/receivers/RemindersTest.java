/*
 * Works the reminder flow end to end. saveCouple fills and saves the new-couple form the way a
 * user does, so every alarm comes from the app's own code, and the tests then read the scheduled
 * alarms from ShadowAlarmManager. One test fires an alarm and checks the posted notification and
 * its tap intent. The other clears every alarm and sends BOOT_COMPLETED to see the alarms re-armed
 * from the database. Alarms are matched to each other through the extras their broadcasts carry.
 */
package receivers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.PopupMenu;

import app.db.LoveDayDatabase;
import records.EventRecord;

import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.LoveDetailActivity;
import com.ixvodor.lovedaycalculation.R;
import com.wdullaer.materialdatetimepicker.time.TimePickerDialog;

import java.util.Calendar;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager.ScheduledAlarm;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPopupMenu;

@RunWith(RobolectricTestRunner.class)
public class RemindersTest {

    /** Saves a couple who met daysAgo, with a daily reminder or none, through the new-couple form, as a user does. */
    static void saveCouple(String boy, String girl, int daysAgo, boolean daily) {
        // Each couple gets a fresh form, and the rows saved stay for the rest of the test, which
        // the reboot test reads back.
        LoveDetailActivity form = Robolectric.buildActivity(LoveDetailActivity.class).setup().get();
        Calendar met = Calendar.getInstance();
        met.add(Calendar.DAY_OF_MONTH, -daysAgo);
        // The date listener is called directly with no picker view; Calendar's months count from
        // 0, as the picker's do.
        form.dateListener.onDateSet(null, met.get(Calendar.YEAR), met.get(Calendar.MONTH), met.get(Calendar.DAY_OF_MONTH));
        form.maleNameEdit.setText(boy);
        form.femaleNameEdit.setText(girl);
        if (daily) {
            // This click opens a popup menu. Picking everyday through its listener and idling
            // shows the time picker fragment, whose OK accepts its preset time.
            form.findViewById(R.id.notcheck).performClick();
            PopupMenu period = ShadowPopupMenu.getLatestPopupMenu();
            shadowOf(period).getOnMenuItemClickListener().onMenuItemClick(period.getMenu().findItem(R.id.everyday));
            ShadowLooper.idleMainLooper();
            TimePickerDialog picker = (TimePickerDialog) form.getSupportFragmentManager().findFragmentByTag("Timepickerdialog");
            picker.getDialog().findViewById(com.wdullaer.materialdatetimepicker.R.id.mdtp_ok).performClick();
        }
        form.findViewById(R.id.btn_save).performClick();
    }

    static AlarmManager alarms() {
        return (AlarmManager) RuntimeEnvironment.getApplication().getSystemService(Context.ALARM_SERVICE);
    }

    @Test
    public void firedReminderPostsTheCoupleAndATapOpensTheirDayView() throws Exception {
        saveCouple("Adam", "Eve", 10, true);
        // This is the earliest scheduled alarm; its PendingIntent keeps the broadcast intent the
        // form built.
        ScheduledAlarm alarm = shadowOf(alarms()).peekNextScheduledAlarm();
        Intent broadcast = shadowOf(alarm.operation).getSavedIntent();
        // ids must be positive and must come back unchanged in the notification's tap intent.
        int id = broadcast.getIntExtra("ids", -1);
        assertTrue(id > 0);

        // fireAlarm sends the broadcast, and idling runs the receiver, which posts the
        // notification.
        shadowOf(alarms()).fireAlarm(alarm);
        ShadowLooper.idleMainLooper();

        NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
        List<Notification> posted = shadowOf(manager).getAllNotifications();
        assertEquals(1, posted.size());
        Notification notification = posted.get(0);
        assertEquals(ReminderReceiver.CHANNEL_ID, notification.getChannelId());
        // The receiver sets up exactly one channel, ReminderReceiver.CHANNEL_ID.
        assertEquals(1, manager.getNotificationChannels().size());
        assertTrue(notification.extras.getString(Notification.EXTRA_TITLE).matches(".*Adam.*Eve.*"));
        // The count is the 10 days since the meeting date that saveCouple set.
        assertEquals("10 Days in love", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(LoveDayActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("1", open.getStringExtra("alrm"));
        assertEquals(id, open.getIntExtra("ids", -1));
    }

    static ScheduledAlarm julietIn(List<ScheduledAlarm> alarms) {
        for (ScheduledAlarm alarm : alarms) {
            // Alarms are told apart by the girlname extra, so the order in which they come back
            // does not matter.
            if ("Juliet".equals(shadowOf(alarm.operation).getSavedIntent().getStringExtra("girlname"))) {
                return alarm;
            }
        }
        // This fails the test with a message instead of returning null.
        throw new AssertionError("no reminder for Juliet");
    }

    @Test
    public void afterARebootTheSavedRemindersAreArmedAgainAtTheirStoredTime() {
        Application app = RuntimeEnvironment.getApplication();
        saveCouple("Adam", "Eve", 0, true);
        saveCouple("Romeo", "Juliet", 0, true);
        // Saved with no reminder: the form arms none, and neither does a reboot.
        saveCouple("Tristan", "Isolde", 0, false);
        List<ScheduledAlarm> before = shadowOf(alarms()).getScheduledAlarms();
        assertEquals(2, before.size());
        ScheduledAlarm armed = julietIn(before);
        Intent formIntent = shadowOf(armed.operation).getSavedIntent();
        // A reboot clears every alarm.
        for (ScheduledAlarm alarm : before) {
            // Cancelling each PendingIntent empties the shadow's list, the state a real reboot
            // leaves.
            alarms().cancel(alarm.operation);
        }
        assertTrue(shadowOf(alarms()).getScheduledAlarms().isEmpty());

        // setPackage makes the broadcast explicit to this app, so its manifest receivers get it,
        // and idling runs them.
        app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();

        List<ScheduledAlarm> after = shadowOf(alarms()).getScheduledAlarms();
        assertEquals(2, after.size());
        ScheduledAlarm juliet = julietIn(after);
        assertEquals(AlarmManager.RTC_WAKEUP, juliet.type);
        // The same broadcast the form armed: same receiver, request code and extras.
        assertEquals(shadowOf(armed.operation).getRequestCode(), shadowOf(juliet.operation).getRequestCode());
        Intent reArmed = shadowOf(juliet.operation).getSavedIntent();
        assertEquals(formIntent.getComponent(), reArmed.getComponent());
        // Every string extra must match, so the re-armed broadcast carries what the form put in.
        for (String key : new String[] {"Reminder_ID", "name", "girlname", "lovedays"}) {
            assertEquals(key, formIntent.getStringExtra(key), reArmed.getStringExtra(key));
        }
        assertEquals(formIntent.getIntExtra("ids", -1), reArmed.getIntExtra("ids", -2));
        // At the row's stored hour and minute (those of the save), so the next one is tomorrow.
        EventRecord row = (EventRecord) new LoveDayDatabase(app).getAllRecords().get(1);
        assertEquals("Juliet", row.girlName);
        Calendar at = Calendar.getInstance();
        at.setTimeInMillis(juliet.triggerAtTime);
        assertEquals(Integer.parseInt(row.reminderHour), at.get(Calendar.HOUR_OF_DAY));
        assertEquals(Integer.parseInt(row.reminderMinute), at.get(Calendar.MINUTE));
        assertTrue(juliet.triggerAtTime > System.currentTimeMillis());

        // Any other broadcast re-arms nothing.
        alarms().cancel(juliet.operation);
        // The receiver is called directly rather than through a broadcast, and Adam's alarm is the
        // only one left in the count.
        new BootReceiver().onReceive(app, new Intent(Intent.ACTION_TIME_CHANGED));
        assertEquals(1, shadowOf(alarms()).getScheduledAlarms().size());
    }
}

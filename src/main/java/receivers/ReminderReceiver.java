/*
 * Reads the couple id from "ids", 0 when absent, makes sure the reminder channel exists and posts
 * one notification under that id, so a later reminder for the same couple replaces it. The tap
 * intent carries "alrm" set to "1" and the id to LoveDayActivity. The id is also its request code,
 * so each couple's tap keeps its own extras.
 */
package receivers;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.R;

/**
 * The reminder alarm: posts a notification naming the couple and their days; a tap opens that
 * couple's day view.
 */
public class ReminderReceiver extends BroadcastReceiver {
    public static final String CHANNEL_ID = "love_day_reminder";

    @Override
    public void onReceive(Context context, Intent intent) {
        int id = intent.getIntExtra("ids", 0);
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Channels exist only from Android O; creating one whose id already exists leaves it in
        // place, so doing this on every alarm is harmless.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Reminders", NotificationManager.IMPORTANCE_DEFAULT));
        }
        Intent open = new Intent(context, LoveDayActivity.class).putExtra("alrm", "1").putExtra("ids", id)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        PendingIntent tap = PendingIntent.getActivity(context, id, open,
                PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        // String concatenation turns a missing name extra into the text "null" in the title.
        String title = intent.getStringExtra("name") + " \u2764 " + intent.getStringExtra("girlname");
        manager.notify(id, new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(R.drawable.girl)
                .setContentTitle(title)
                .setContentText(intent.getStringExtra("lovedays") + " Days in love")
                .setContentIntent(tap)
                .setAutoCancel(true)
                .build());
    }
}

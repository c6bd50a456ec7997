package app.clicks;

import android.os.AsyncTask;
import android.view.View;

import com.ixvodor.lovedaycalculation.EventListActivity;

import java.util.Collections;

/**
 * Reloads the event list off the UI thread. It then posts message 0 to uiHandler so the UI can
 * refresh.
 */
public final class EventLoadTask extends AsyncTask<String, Integer, String> {

    @Override
    public final String doInBackground(String[] params) {
        try {
            // The old list is emptied, then replaced by the list from getAllRecords. That list is
            // reversed in place, so it ends up in the opposite order from getAllRecords.
            EventListActivity.events.clear();
            EventListActivity.events = EventListActivity.database.getAllRecords();
            Collections.reverse(EventListActivity.events);
            EventListActivity.uiHandler.sendMessage(
                    EventListActivity.uiHandler.obtainMessage(0));
        } catch (Exception e) {
            // On any failure the error is printed and the message is still posted, so the
            // loading view goes away.
            e.printStackTrace();
            EventListActivity.uiHandler.sendMessage(
                    EventListActivity.uiHandler.obtainMessage(0));
        }
        return null;
    }

    @Override
    public final void onPostExecute(String result) {
    }

    @Override
    public final void onPreExecute() {
        // animationView may be null, so it is shown only when present.
        if (EventListActivity.animationView != null) {
            EventListActivity.animationView.setVisibility(View.VISIBLE);
        }
    }
}

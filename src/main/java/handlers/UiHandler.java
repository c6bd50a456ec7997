/*
 * Runs on the looper it is built with, so the list screen's views are only touched there. Any
 * message rebuilds the adapter from the activity's static events list and shows the no-event text
 * only when that list is empty. It then hides the animation; the message's own content is never
 * read.
 */
package handlers;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;

import com.ixvodor.lovedaycalculation.EventListActivity;

import app.gallery.EventListAdapter;

/**
 * Hands the event list that EventLoadTask loaded to the event list screen (code 2): the rows, or
 * "noevent" when there are none, and hides the loading animation.
 */
public final class UiHandler extends Handler {
    public final int code;

    public UiHandler(Looper looper, int code) {
        super(looper);
        this.code = code;
    }

    @Override
    public final void handleMessage(Message message) {
        EventListActivity.eventAdapter = new EventListAdapter(EventListActivity.instance, EventListActivity.events);
        EventListActivity.eventListView.setAdapter(EventListActivity.eventAdapter);
        EventListActivity.noEventText.setVisibility(EventListActivity.events.isEmpty() ? View.VISIBLE : View.GONE);
        EventListActivity.hideAnimation();
    }
}

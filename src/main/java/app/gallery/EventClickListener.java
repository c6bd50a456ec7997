/*
 * Handles a click on one event row, and the mode picks the action: mode 0 asks for confirmation
 * before deleting, and any other mode opens the love days screen for that event. The adapter
 * supplies the activity, the shared push animation and the event list. That list is read at click
 * time, using the position fixed when the listener was built. Opening copies the record's trimmed
 * fields and bitmaps into static AppState fields before the activity starts.
 */
package app.gallery;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import app.clicks.DialogActionListener;
import records.EventRecord;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.R;

import java.util.ArrayList;

import base.DismissOrOpenListener;

public final class EventClickListener implements View.OnClickListener {
    /**
     * 0 sets up the delete confirmation and any other value the open action; EventListAdapter
     * passes 0 for the delete button and 1 for the whole row.
     */
    public final int mode;
    public final EventListAdapter adapter;
    public final int position;

    public EventClickListener(EventListAdapter eventListAdapter, int position, int mode) {
        this.mode = mode;
        this.adapter = eventListAdapter;
        this.position = position;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // Ask before deleting the event
                v.startAnimation(adapter.pushAnimation);
                Object tag = v.getTag();
                ((Integer) tag).intValue();
                // The record is looked up at click time with the position captured at bind time,
                // so if the list has shrunk since then, get throws IndexOutOfBoundsException.
                String eventId = ((EventRecord) adapter.events.get(position)).id.trim();
                final Dialog dialog = new Dialog(adapter.activity, R.style.TransparentBackground);
                // The no-title feature must be requested before setContentView, or the call
                // throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // The dialog_rate layout is reused, and its header, message and button texts are
                // replaced below.
                dialog.setContentView(R.layout.dialog_rate);
                final Button deleteButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
                final Button cancelButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
                View headerView = dialog.findViewById(R.id.dialog_conform_txt_header);
                ((TextView) headerView).setText("Delete");
                View messageView = dialog.findViewById(R.id.dialog_conform_txt_message);
                ((TextView) messageView).setText("Are you sure you want to delete this item?");
                deleteButton.setText("Delete");
                cancelButton.setText("Cancel");
                // Confirm passes this adapter, the trimmed event id, this dialog and code 2 to
                // DialogActionListener, while cancel gets DismissOrOpenListener with code 3 and
                // the same dialog.
                deleteButton.setOnClickListener(new DialogActionListener(adapter, eventId, dialog, 2));
                cancelButton.setOnClickListener(new DismissOrOpenListener(adapter, 3, dialog));
                dialog.show();
                break;
            default:
                // Hand the event over to the love days screen
                v.startAnimation(adapter.pushAnimation);
                ArrayList events = adapter.events;
                String boyName = ((EventRecord) events.get(position)).boyName.trim();
                String girlName = ((EventRecord) events.get(position)).girlName.trim();
                // days must be a decimal integer after trimming, so " 42 " gives 42; anything else
                // throws NumberFormatException before any AppState field is written.
                int dayCount = Integer.parseInt(((EventRecord) events.get(position)).days.trim().toString());
                String label = ((EventRecord) events.get(position)).month.trim();
                // The record's month, year and day strings are held in label, note and theme, and
                // they end up in meetMonth, meetYear and meetDay.
                String note = ((EventRecord) events.get(position)).year.trim();
                String theme = ((EventRecord) events.get(position)).day.trim();
                String date = ((EventRecord) events.get(position)).date.trim();
                // The event reaches LoveDaysActivity only through these static fields of AppState,
                // because the intent carries no extras. They must all be set before startActivity.
                AppState.loveDays = dayCount;
                AppState.boyName = boyName;
                AppState.girlName = girlName;
                AppState.titleColor = -1;
                Bitmap boyImage = ((EventRecord) events.get(position)).boyImage;
                Bitmap girlImage = ((EventRecord) events.get(position)).girlImage;
                AppState.boyPhoto = boyImage;
                AppState.girlPhoto = girlImage;
                // The id must also parse as an integer, or Integer.valueOf throws after the fields
                // above have already been set.
                AppState.coupleId = Integer.valueOf(((EventRecord) events.get(position)).id.trim());
                AppState.meetMonth = label;
                AppState.meetYear = note;
                AppState.meetDay = theme;
                AppState.meetDate = date;
                AppState.reminderHour = ((EventRecord) events.get(position)).reminderHour.trim();
                AppState.reminderMinute = ((EventRecord) events.get(position)).reminderMinute.trim();
                AppState.openMode = 1;
                AppState.backgroundIndex = 10;
                Activity activity = adapter.activity;
                activity.startActivity(new Intent(activity, LoveDaysActivity.class));
                break;
        }
    }
}

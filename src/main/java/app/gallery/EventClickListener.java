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

import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.R;

import java.util.ArrayList;

/**
 * Click handler for one event row. Mode 0 asks before deleting the event at position, and any
 * other mode opens LoveDaysActivity for it.
 */
public final class EventClickListener implements View.OnClickListener {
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
                // The trimmed event id is passed to the confirm button's DialogActionListener.
                String eventId = ((EventRecord) adapter.events.get(position)).id.trim();
                final Dialog dialog = new Dialog(adapter.activity, R.style.TransparentBackground);
                // The no-title feature must be requested before setContentView, or the call
                // throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.setContentView(R.layout.dialog_rate);
                final Button deleteButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_yes);
                final Button cancelButton = (Button) dialog.findViewById(R.id.dialog_conform_btn_no);
                View headerView = dialog.findViewById(R.id.dialog_conform_txt_header);
                ((TextView) headerView).setText("Delete");
                View messageView = dialog.findViewById(R.id.dialog_conform_txt_message);
                ((TextView) messageView).setText("Are you sure you want to delete this item?");
                deleteButton.setText("Delete");
                cancelButton.setText("Cancel");
                deleteButton.setOnClickListener(new DialogActionListener(adapter, eventId, dialog, 2));
                cancelButton.setOnClickListener(new androidx.appcompat.widget.c_2(adapter, 3, dialog));
                dialog.show();
                break;
            default:
                // Hand the event over to the love days screen
                v.startAnimation(adapter.pushAnimation);
                ArrayList events = adapter.events;
                // Every text field is trimmed, so none of them may be null.
                String boyName = ((EventRecord) events.get(position)).boyName.trim();
                String girlName = ((EventRecord) events.get(position)).girlName.trim();
                // days must hold a decimal integer. Otherwise parseInt throws
                // NumberFormatException and the screen is not opened.
                int dayCount = Integer.parseInt(((EventRecord) events.get(position)).days.trim().toString());
                String label = ((EventRecord) events.get(position)).label.trim();
                String note = ((EventRecord) events.get(position)).note.trim();
                String theme = ((EventRecord) events.get(position)).theme.trim();
                String date = ((EventRecord) events.get(position)).date.trim();
                // The event reaches LoveDaysActivity only through these static fields of c_2,
                // because the intent carries no extras. They must all be set before startActivity.
                com.bumptech.glide.c_2.C = dayCount;
                com.bumptech.glide.c_2.s = boyName;
                com.bumptech.glide.c_2.E = girlName;
                com.bumptech.glide.c_2.n = -1;
                Bitmap boyImage = ((EventRecord) events.get(position)).boyImage;
                Bitmap girlImage = ((EventRecord) events.get(position)).girlImage;
                com.bumptech.glide.c_2.G = boyImage;
                com.bumptech.glide.c_2.H = girlImage;
                // id must also parse as an integer, or valueOf throws NumberFormatException.
                com.bumptech.glide.c_2.v = Integer.valueOf(((EventRecord) events.get(position)).id.trim());
                com.bumptech.glide.c_2.F = label;
                com.bumptech.glide.c_2.K = note;
                com.bumptech.glide.c_2.u = theme;
                com.bumptech.glide.c_2.r = date;
                com.bumptech.glide.c_2.y = ((EventRecord) events.get(position)).detail.trim();
                com.bumptech.glide.c_2.D = ((EventRecord) events.get(position)).remark.trim();
                com.bumptech.glide.c_2.M = 1;
                com.bumptech.glide.c_2.A = 10;
                Activity activity = adapter.activity;
                activity.startActivity(new Intent(activity, LoveDaysActivity.class));
                break;
        }
    }
}

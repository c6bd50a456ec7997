/*
 * Supplies the rows of the saved events list: each EventRecord in events becomes one row_events
 * row showing both names, both photos, the date and the day count. Rows are recycled by storing an
 * EventRowHolder as the view's tag. Every bind attaches fresh EventClickListener objects, and
 * these read this adapter's activity, events and pushAnimation when clicked.
 */
package app.gallery;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.db.LoveDayDatabase;
import records.EventRecord;

import com.ixvodor.lovedaycalculation.EventListActivity;
import com.ixvodor.lovedaycalculation.R;

import java.util.ArrayList;

public final class EventListAdapter extends BaseAdapter {
    public Activity activity;
    public LayoutInflater inflater;
    public ArrayList events = new ArrayList();
    public LoveDayDatabase database;
    public EventRecord currentEvent;
    public Animation pushAnimation;

    /**
     * All setup runs in one try block, and a failure is printed, not rethrown, so fields assigned
     * after the failing step keep their defaults, such as a null inflater or pushAnimation.
     */
    public EventListAdapter(EventListActivity activity, ArrayList eventRecords) {
        try {
            this.activity = activity;
            this.events = eventRecords;
            this.database = new LoveDayDatabase(activity);
            this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            this.pushAnimation = AnimationUtils.loadAnimation(activity, R.anim.view_push);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final int getCount() {
        return this.events.size();
    }

    @Override
    public final Object getItem(int i) {
        return (EventRecord) this.events.get(i);
    }

    @Override
    public final long getItemId(int i) {
        return 0L;
    }

    @Override
    public final View getView(int i, View view, ViewGroup viewGroup) {
        EventRowHolder eventRowHolder;
        if (view == null) {
            eventRowHolder = new EventRowHolder();
            // Inflated without a parent, so the layout_ attributes on the row's root are ignored.
            view = this.inflater.inflate(R.layout.row_events, (ViewGroup) null);
            eventRowHolder.rowLayout = (RelativeLayout) view.findViewById(R.id.relevent);
            eventRowHolder.boyNameText = (TextView) view.findViewById(R.id.Boynametxt);
            eventRowHolder.girlNameText = (TextView) view.findViewById(R.id.girlnametxt);
            eventRowHolder.dateText = (TextView) view.findViewById(R.id.Datetxt);
            eventRowHolder.dayText = (TextView) view.findViewById(R.id.Daytxt);
            eventRowHolder.deleteButton = (Button) view.findViewById(R.id.delete);
            eventRowHolder.boyImage = (ImageView) view.findViewById(R.id.boyimage);
            eventRowHolder.girlImage = (ImageView) view.findViewById(R.id.girlimage);
            view.setTag(eventRowHolder);
        } else {
            eventRowHolder = (EventRowHolder) view.getTag();
        }
        // currentEvent is overwritten on every bind, so it holds whichever row was bound last, not
        // the clicked one.
        this.currentEvent = (EventRecord) this.events.get(i);
        String boyName = this.currentEvent.boyName.trim();
        String girlName = this.currentEvent.girlName.trim();
        String date = this.currentEvent.date.trim();
        String days = this.currentEvent.days.trim();
        Bitmap boyBitmap = this.currentEvent.boyImage;
        Bitmap girlBitmap = this.currentEvent.girlImage;
        eventRowHolder.boyNameText.setText(boyName);
        eventRowHolder.girlNameText.setText(girlName);
        // For days "120" the row reads "120  Days", with two spaces.
        eventRowHolder.dateText.setText("Date : " + date);
        eventRowHolder.dayText.setText(days + "  Days");
        // The bitmaps are set even when null, which clears any photo left over from the recycled
        // row.
        eventRowHolder.boyImage.setImageBitmap(boyBitmap);
        eventRowHolder.girlImage.setImageBitmap(girlBitmap);
        // Both views are tagged with the position, and the listeners also receive the position
        // directly.
        eventRowHolder.deleteButton.setTag(Integer.valueOf(i));
        eventRowHolder.rowLayout.setTag(Integer.valueOf(i));
        // New listeners on every bind keep a recycled row tied to its current position; mode 0
        // opens the delete dialog and mode 1 opens the event.
        eventRowHolder.deleteButton.setOnClickListener(new EventClickListener(this, i, 0));
        eventRowHolder.rowLayout.setOnClickListener(new EventClickListener(this, i, 1));
        return view;
    }
}

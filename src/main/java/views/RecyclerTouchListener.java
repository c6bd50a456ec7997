/*
 * Feeds every intercepted event to a GestureDetector whose listener claims only single tap-ups, so
 * the detector answers true just on a tap's final up. The child under that point is then looked
 * up, and either its adapter position or onOptionNone goes to the listener. Interception always
 * returns false, so rows and scrolling still receive every event.
 */
package views;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import widgets.ItemTapListener;

/**
 * Turns a single tap on a RecyclerView into the tapped item's position for its listener; a tap
 * beside every item is reported as none.
 */
public final class RecyclerTouchListener implements RecyclerView.OnItemTouchListener {
    public final RecyclerView recyclerView;
    public final ItemTapListener listener;
    public final GestureDetector gestureDetector;

    public RecyclerTouchListener(Context context, RecyclerView recyclerView, ItemTapListener listener) {
        this.recyclerView = recyclerView;
        this.listener = listener;
        this.gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }
        });
    }

    @Override
    public final boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        if (gestureDetector.onTouchEvent(e)) {
            View child = rv.findChildViewUnder(e.getX(), e.getY());
            if (child == null) {
                listener.onOptionNone();
            } else {
                // A child whose adapter position is not known, such as one being removed, reports
                // RecyclerView.NO_POSITION, which is -1.
                listener.onOptionSelected(rv.getChildAdapterPosition(child));
            }
        }
        return false;
    }

    @Override
    public final void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public final void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {
    }
}

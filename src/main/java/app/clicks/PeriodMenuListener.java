/*
 * Handles a choice in a popup menu of repeat periods on LoveDetailActivity. For each of the five
 * known items it calls activity.setTime with the anchor view and writes a period label into
 * notifyText. It then hides notCheckButton and shows checkButton. Any other item returns before
 * the buttons change. Mode 0 and every other mode run the same steps.
 */
package app.clicks;

import android.view.MenuItem;
import android.view.View;
import android.widget.PopupMenu;

import com.ixvodor.lovedaycalculation.LoveDetailActivity;
import com.ixvodor.lovedaycalculation.R;

public final class PeriodMenuListener implements PopupMenu.OnMenuItemClickListener {

    public final int mode;
    public final LoveDetailActivity activity;
    public final View anchorView;

    public PeriodMenuListener(LoveDetailActivity activity,
                              View anchorView, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.anchorView = anchorView;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        int itemId;
        switch (mode) {
            case 0:
                itemId = menuItem.getItemId();
                // The ids are compared in an if-else chain. For example, choosing R.id.week calls
                // setTime and shows "Weekly".
                if (itemId == R.id.everyday) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("Daily");
                } else if (itemId == R.id.month) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("1 Monthly");
                } else if (itemId == R.id.month6) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("6 Monthly");
                } else if (itemId == R.id.week) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("Weekly");
                } else if (itemId == R.id.year1) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("Yearly");
                } else {
                    // An unknown item leaves notifyText and both buttons as they were.
                    return false;
                }
                // The buttons are swapped only after one of the five periods was matched.
                activity.notCheckButton.setVisibility(View.GONE);
                activity.checkButton.setVisibility(View.VISIBLE);
                // False is returned even for a handled item, which tells PopupMenu the click was
                // not consumed.
                return false;
            default:
                itemId = menuItem.getItemId();
                if (itemId == R.id.everyday) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("Daily");
                } else if (itemId == R.id.month) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("1 Monthly");
                } else if (itemId == R.id.month6) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("6 Monthly");
                } else if (itemId == R.id.week) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("Weekly");
                } else if (itemId == R.id.year1) {
                    activity.setTime(anchorView);
                    activity.notifyText.setText("Yearly");
                } else {
                    // As in mode 0, an unknown item leaves the label and the buttons unchanged.
                    return false;
                }
                activity.notCheckButton.setVisibility(View.GONE);
                activity.checkButton.setVisibility(View.VISIBLE);
                return false;
        }
    }
}

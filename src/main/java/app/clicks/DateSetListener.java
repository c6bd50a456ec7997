/*
 * Receives the date picked in a DatePickerDialog and stores year, month and day on
 * LoveDetailActivity. It copies them into the activity's pickedDate Calendar and shows the result
 * in dateView through dateFormat.
 */
package app.clicks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixvodor.lovedaycalculation.LoveDetailActivity;

import java.util.Calendar;

public final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    public final LoveDetailActivity activity;

    public DateSetListener(LoveDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDateSet(DatePicker datePicker, int year, int month, int day) {
        activity.year = year;
        activity.month = month;
        activity.day = day;
        // The month stays zero-based as DatePicker reports it, for example 0 for January.
        activity.pickedDate.set(Calendar.YEAR, year);
        activity.pickedDate.set(Calendar.MONTH, activity.month);
        activity.pickedDate.set(Calendar.DAY_OF_MONTH, activity.day);
        // Only the date fields are set, so the time of day that pickedDate already holds stays as
        // it was.
        activity.dateView.setText(activity.dateFormat.format(activity.pickedDate.getTime()));
    }
}

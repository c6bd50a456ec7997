package app.clicks;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import com.ixvodor.lovedaycalculation.LoveDetailActivity;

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
        // Calendar fields 1, 2 and 5 are YEAR, MONTH and DAY_OF_MONTH. The month stays zero-based
        // as DatePicker reports it, for example 0 for January.
        activity.birthCalendar.set(1, year);
        activity.birthCalendar.set(2, activity.month);
        activity.birthCalendar.set(5, activity.day);
        // The label is rebuilt from the calendar, so it uses the format of dateFormat.
        activity.dateView.setText(activity.dateFormat.format(activity.birthCalendar.getTime()));
    }
}

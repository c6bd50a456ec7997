/*
 * Click listener for a colour picker dialog: it reads the ColorPicker's current colour, applies it
 * to a name view held in a static field of LoveDayActivity, then dismisses the dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

public final class ColorPickerTextListener implements View.OnClickListener {

    public final int mode;
    public final ColorPicker picker;
    public final Dialog dialog;

    public ColorPickerTextListener(ColorPicker picker, Dialog dialog, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Mode 0 colours boyNameView and any other mode colours girlNameView; both static views
        // must already be set when a click arrives.
        switch (mode) {
            default:
                LoveDayActivity.girlNameView.setTextColor(picker.getColor());
                dialog.dismiss();
                break;
            case 0:
                LoveDayActivity.boyNameView.setTextColor(picker.getColor());
                dialog.dismiss();
                break;
        }
    }
}

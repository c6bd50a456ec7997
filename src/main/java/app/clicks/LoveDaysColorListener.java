/*
 * Applies the ColorPicker's current colour to a name view on LoveDaysActivity: mode 0 sets
 * boyNameView and any other mode sets girlNameView. It then makes the static saveButton visible
 * and dismisses the dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

public final class LoveDaysColorListener implements View.OnClickListener {

    public final int mode;
    public final ColorPicker picker;
    public final Dialog dialog;

    public LoveDaysColorListener(ColorPicker picker, Dialog dialog, int mode) {
        this.mode = mode;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Both branches show saveButton before dismissing, so either colour change leaves the save
        // control visible.
        switch (mode) {
            default:
                LoveDaysActivity.girlNameView.setTextColor(picker.getColor());
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                break;
            case 0:
                LoveDaysActivity.boyNameView.setTextColor(picker.getColor());
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                break;
        }
    }
}

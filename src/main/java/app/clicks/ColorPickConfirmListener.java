package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.bumptech.glide.c_2;
import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

/**
 * Confirms the picked color. Mode 0 applies it to the one target chosen by activity.colorIndex (1
 * to 8). Any other mode applies it to all text and image targets at once. Every mode dismisses the
 * dialog.
 */
public final class ColorPickConfirmListener implements View.OnClickListener {

    public final int mode;
    public final AppSettingActivity activity;
    public final ColorPicker picker;
    public final Dialog dialog;

    public ColorPickConfirmListener(AppSettingActivity activity,
                                    ColorPicker picker, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.picker = picker;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int color = picker.getColor();
                // Branches 2 to 8 read selectedColor back, so it must be set before them.
                activity.selectedColor = color;
                // A colorIndex outside 1 to 8 matches no branch. Then only colorChangedView is
                // shown and the dialog closed.
                if (activity.colorIndex == 1) {
                    c_2.p = color;
                    activity.boyTextColorImage.setBackgroundColor(c_2.p);
                    LoveDaysActivity.boyNameView.setTextColor(c_2.p);
                }
                if (activity.colorIndex == 2) {
                    c_2.x = activity.selectedColor;
                    activity.girlTextColorImage.setBackgroundColor(c_2.x);
                    LoveDaysActivity.girlNameView.setTextColor(c_2.x);
                }
                if (activity.colorIndex == 3) {
                    c_2.B = activity.selectedColor;
                    activity.inLoveTextColorImage.setBackgroundColor(c_2.B);
                    LoveDaysActivity.waveView.setTopTitleColor(c_2.B);
                }
                if (activity.colorIndex == 4) {
                    c_2.I = activity.selectedColor;
                    activity.numTextColorImage.setBackgroundColor(c_2.I);
                    LoveDaysActivity.waveView.setCenterTitleColor(c_2.I);
                }
                if (activity.colorIndex == 5) {
                    c_2.t = activity.selectedColor;
                    activity.dayTextColorImage.setBackgroundColor(c_2.t);
                    LoveDaysActivity.waveView.setBottomTitleColor(c_2.t);
                }
                if (activity.colorIndex == 6) {
                    c_2.q = activity.selectedColor;
                    activity.circleTextColorImage.setBackgroundColor(c_2.q);
                    LoveDaysActivity.waveView.setBorderColor(c_2.q);
                }
                if (activity.colorIndex == 7) {
                    c_2.J = activity.selectedColor;
                    activity.waveTextColorImage.setBackgroundColor(c_2.J);
                    LoveDaysActivity.waveView.setWaveColor(c_2.J);
                }
                // Both circle images get the same border color. At that point selectedColor
                // equals c_2.z.
                if (activity.colorIndex == 8) {
                    c_2.z = activity.selectedColor;
                    activity.imageCircleTextColorImage.setBackgroundColor(c_2.z);
                    LoveDaysActivity.boyImageView.setBorderColor(c_2.z);
                    LoveDaysActivity.girlImageView.setBorderColor(activity.selectedColor);
                }
                // This runs on every mode 0 confirm, even when no branch matched.
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                return;
            default:
                // The chained assignment gives c_2.m and selectedColor the same picker color.
                c_2.m = activity.selectedColor = picker.getColor();
                // The LoveDaysActivity static views must already exist. If one is null this
                // throws, and the dialog is never dismissed.
                LoveDaysActivity.waveView.setTopTitleColor(c_2.m);
                activity.inLoveTextColorImage.setBackgroundColor(c_2.m);
                LoveDaysActivity.waveView.setCenterTitleColor(c_2.m);
                activity.numTextColorImage.setBackgroundColor(c_2.m);
                LoveDaysActivity.waveView.setBottomTitleColor(c_2.m);
                activity.dayTextColorImage.setBackgroundColor(c_2.m);
                LoveDaysActivity.boyNameView.setTextColor(c_2.m);
                LoveDaysActivity.girlNameView.setTextColor(c_2.m);
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                activity.imageCircleTextColorImage.setBackgroundColor(c_2.m);
                activity.maleNameImage.setBackgroundColor(c_2.m);
                dialog.dismiss();
        }
    }
}

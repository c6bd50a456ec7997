package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

import de.hdodenhof.circleimageview.CircleImageView;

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

    public ColorPickConfirmListener(AppSettingActivity appSettingActivityA,
                                    ColorPicker colorPickerA, Dialog dialogA, int modeA) {
        mode = modeA;
        activity = appSettingActivityA;
        picker = colorPickerA;
        dialog = dialogA;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int color = picker.getColor();
                // selectedColorIndex holds a color value, not an index. Branches 2 to 8 read it
                // back, so it must be set before them.
                activity.selectedColorIndex = color;
                // A colorIndex outside 1 to 8 matches no branch. Then only colorChangedView is
                // shown and the dialog closed.
                if (activity.colorIndex == 1) {
                    AppState.boyNameColor = color;
                    activity.boyTextColorImage.setBackgroundColor(AppState.boyNameColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.boyNameView.setTextColor(AppState.boyNameColor);
                }
                if (activity.colorIndex == 2) {
                    AppState.girlNameColor = activity.selectedColorIndex;
                    activity.girlTextColorImage.setBackgroundColor(AppState.girlNameColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.girlNameView.setTextColor(AppState.girlNameColor);
                }
                if (activity.colorIndex == 3) {
                    AppState.inLoveColor = activity.selectedColorIndex;
                    activity.inLoveTextColorImage.setBackgroundColor(AppState.inLoveColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.waveView.setTopTitleColor(AppState.inLoveColor);
                }
                if (activity.colorIndex == 4) {
                    AppState.numberColor = activity.selectedColorIndex;
                    activity.numTextColorImage.setBackgroundColor(AppState.numberColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.waveView.setCenterTitleColor(AppState.numberColor);
                }
                if (activity.colorIndex == 5) {
                    AppState.daysColor = activity.selectedColorIndex;
                    activity.dayTextColorImage.setBackgroundColor(AppState.daysColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.waveView.setBottomTitleColor(AppState.daysColor);
                }
                if (activity.colorIndex == 6) {
                    AppState.circleBorderColor = activity.selectedColorIndex;
                    activity.circleTextColorImage.setBackgroundColor(AppState.circleBorderColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.waveView.setBorderColor(AppState.circleBorderColor);
                }
                if (activity.colorIndex == 7) {
                    AppState.waveColor = activity.selectedColorIndex;
                    activity.waveTextColorImage.setBackgroundColor(AppState.waveColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.waveView.setWaveColor(AppState.waveColor);
                }
                // Both circle images get the same border color. At that point selectedColorIndex
                // equals AppState.photoBorderColor.
                if (activity.colorIndex == 8) {
                    AppState.photoBorderColor = activity.selectedColorIndex;
                    activity.imageCircleTextColorImage.setBackgroundColor(AppState.photoBorderColor);
                    CircleImageView image = LoveDayActivity.boyImageView;
                    LoveDaysActivity.boyImageView.setBorderColor(AppState.photoBorderColor);
                    LoveDaysActivity.girlImageView.setBorderColor(activity.selectedColorIndex);
                }
                // This runs on every mode 0 confirm, even when no branch matched.
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                return;
            default:
                // The chained assignment gives AppState.textColor and selectedColorIndex the same
                // picker color.
                AppState.textColor = activity.selectedColorIndex = picker.getColor();
                CircleImageView image = LoveDayActivity.boyImageView;
                // The LoveDaysActivity static views must already exist. If one is null this
                // throws, and the dialog is never dismissed.
                LoveDaysActivity.waveView.setTopTitleColor(AppState.textColor);
                activity.inLoveTextColorImage.setBackgroundColor(AppState.textColor);
                LoveDaysActivity.waveView.setCenterTitleColor(AppState.textColor);
                activity.numTextColorImage.setBackgroundColor(AppState.textColor);
                LoveDaysActivity.waveView.setBottomTitleColor(AppState.textColor);
                activity.dayTextColorImage.setBackgroundColor(AppState.textColor);
                LoveDaysActivity.boyNameView.setTextColor(AppState.textColor);
                LoveDaysActivity.girlNameView.setTextColor(AppState.textColor);
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                activity.imageCircleTextColorImage.setBackgroundColor(AppState.textColor);
                activity.maleNameImage.setBackgroundColor(AppState.textColor);
                dialog.dismiss();
        }
    }
}

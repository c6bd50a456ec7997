/*
 * Applies a color chosen in a ColorPicker dialog to the settings screen and to the static views of
 * LoveDaysActivity, then closes the dialog. Mode 0 stores the color in the one AppState field
 * chosen by activity.colorIndex (1 to 8). It then paints that field's swatch on AppSettingActivity
 * and pushes the color to the matching main-screen view. Any other mode writes a single color to
 * AppState.textColor and spreads it over all text elements and several swatches at once. Both
 * paths make the save button visible, and they need the LoveDaysActivity views to exist before a
 * click arrives.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

public final class ColorPickConfirmListener implements View.OnClickListener {

    /**
     * 0 selects the path keyed by colorIndex; any other value selects the shared text-color path.
     */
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
                // The picker is read only once, and the branch below that matches colorIndex uses
                // that value.
                int color = picker.getColor();
                // Branches 2 to 8 read selectedColor back, so it must be set before them.
                activity.selectedColor = color;
                // Nothing here changes colorIndex, so at most one of these branches runs. A value
                // outside 1 to 8 matches none of them, and only the save button and the dismissal
                // follow. For example, colorIndex 3 sets AppState.inLoveColor and the wave view's
                // top title.
                if (activity.colorIndex == 1) {
                    AppState.boyNameColor = color;
                    activity.boyTextColorImage.setBackgroundColor(AppState.boyNameColor);
                    LoveDaysActivity.boyNameView.setTextColor(AppState.boyNameColor);
                }
                if (activity.colorIndex == 2) {
                    AppState.girlNameColor = activity.selectedColor;
                    activity.girlTextColorImage.setBackgroundColor(AppState.girlNameColor);
                    LoveDaysActivity.girlNameView.setTextColor(AppState.girlNameColor);
                }
                if (activity.colorIndex == 3) {
                    AppState.inLoveColor = activity.selectedColor;
                    activity.inLoveTextColorImage.setBackgroundColor(AppState.inLoveColor);
                    LoveDaysActivity.waveView.setTopTitleColor(AppState.inLoveColor);
                }
                if (activity.colorIndex == 4) {
                    AppState.numberColor = activity.selectedColor;
                    activity.numTextColorImage.setBackgroundColor(AppState.numberColor);
                    LoveDaysActivity.waveView.setCenterTitleColor(AppState.numberColor);
                }
                if (activity.colorIndex == 5) {
                    AppState.daysColor = activity.selectedColor;
                    activity.dayTextColorImage.setBackgroundColor(AppState.daysColor);
                    LoveDaysActivity.waveView.setBottomTitleColor(AppState.daysColor);
                }
                if (activity.colorIndex == 6) {
                    AppState.circleBorderColor = activity.selectedColor;
                    activity.circleTextColorImage.setBackgroundColor(AppState.circleBorderColor);
                    LoveDaysActivity.waveView.setBorderColor(AppState.circleBorderColor);
                }
                if (activity.colorIndex == 7) {
                    AppState.waveColor = activity.selectedColor;
                    activity.waveTextColorImage.setBackgroundColor(AppState.waveColor);
                    LoveDaysActivity.waveView.setWaveColor(AppState.waveColor);
                }
                // Both circle images get the same border color. At that point selectedColor
                // equals AppState.photoBorderColor.
                if (activity.colorIndex == 8) {
                    AppState.photoBorderColor = activity.selectedColor;
                    activity.imageCircleTextColorImage.setBackgroundColor(AppState.photoBorderColor);
                    LoveDaysActivity.boyImageView.setBorderColor(AppState.photoBorderColor);
                    LoveDaysActivity.girlImageView.setBorderColor(activity.selectedColor);
                }
                // This runs after the index checks, so it happens even when no branch matched.
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                // Returning here keeps control from reaching the default branch.
                return;
            default:
                // The chained assignment gives AppState.textColor and selectedColor the same
                // picker color.
                AppState.textColor = activity.selectedColor = picker.getColor();
                // The three wave titles, both names and their swatches take textColor. The wave
                // color, the circle border and the photo borders on the image views are not
                // touched.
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
                // The male name swatch also takes the shared color.
                activity.maleNameImage.setBackgroundColor(AppState.textColor);
                dialog.dismiss();
        }
    }
}

/*
 * Dispatches clicks on AppSettingActivity's controls using an int mode fixed per listener. Most
 * modes store a color slot in colorIndex and then open the activity's color dialog, which reads
 * that field to learn which slot to change. The remaining modes open the wallpaper screen, a
 * font-style list or a full-screen font color picker, or toggle the multi-color panel.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.SelectWallpaperActivity;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

import java.util.List;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Set once per listener; modes 7 to 10 select color slots 1 to 4.
     */
    public final int mode;
    public final AppSettingActivity activity;

    public SettingsClickListener(AppSettingActivity appSettingActivity, int mode) {
        this.mode = mode;
        this.activity = appSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // Slots map out of order: modes 0, 1 and 2 give 6, 7 and 8. colorIndex has to be
                // set before showColorDialog runs.
                activity.colorIndex = 6;
                activity.showColorDialog();
                return;
            case 1:
                activity.colorIndex = 7;
                activity.showColorDialog();
                return;
            case 2:
                activity.colorIndex = 8;
                activity.showColorDialog();
                return;
            case 3:
                // The settings screen finishes after starting the wallpaper screen, so going back
                // does not return to it.
                activity.startActivity(new Intent(activity.getApplicationContext(), SelectWallpaperActivity.class));
                activity.finish();
                return;
            case 4:
                // The same list backs both the adapter that draws the rows and the listener that
                // handles the pick, so a clicked position matches the typeface at that index.
                List typeFaces = (List) activity.fontChoices.typeFaces;
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                builder.setTitle("Select font style");
                dialogs.FontStyleAdapter fontStyleAdapter = new dialogs.FontStyleAdapter(activity, typeFaces,activity.fontChoices);
                ads.FontStyleItemListener fontStyleItemListener = new ads.FontStyleItemListener(activity, typeFaces);
                builder.setAdapter(fontStyleAdapter, fontStyleItemListener);
                builder.create().show();
                return;
            case 5:
                activity.getClass();
                final Dialog fontColorDialog = new Dialog(activity);
                // requestWindowFeature must precede setContentView; the transparent drawable
                // replaces the default window background.
                fontColorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                fontColorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                fontColorDialog.setContentView(R.layout.dialog_font_color);
                fontColorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Calling setLayout after setContentView stretches the dialog window to fill the
                // screen.
                fontColorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                // findViewById searches the content set above, so it works only after
                // setContentView. OK gets a confirm listener holding the picker and the dialog
                // with mode 1, and Cancel gets a dismiss listener.
                final ColorPicker pickerView = (ColorPicker) fontColorDialog.findViewById(R.id.colorpicker);
                ((TextView) fontColorDialog.findViewById(R.id.txt_title)).setText("Select color");
                // Opaque white is the picker's starting color.
                pickerView.setColor(Color.WHITE);
                ((TextView) fontColorDialog.findViewById(R.id.txt_ok)).setOnClickListener(new ColorPickConfirmListener(activity, pickerView, fontColorDialog, 1));
                ((TextView) fontColorDialog.findViewById(R.id.txt_cancel)).setOnClickListener(new DialogDismissListener(fontColorDialog, 1));
                fontColorDialog.show();
                return;
            case 6:
                ImageView imageView;
                // The panel toggles, and exactly one of upImage and downImage stays visible to
                // show its state.
                if (activity.multiColorLayout.getVisibility() == View.GONE) {
                    activity.multiColorLayout.setVisibility(View.VISIBLE);
                    activity.downImage.setVisibility(View.GONE);
                    imageView = activity.upImage;
                } else {
                    activity.multiColorLayout.setVisibility(View.GONE);
                    activity.upImage.setVisibility(View.GONE);
                    imageView = activity.downImage;
                }
                imageView.setVisibility(View.VISIBLE);
                return;
            case 7:
                activity.colorIndex = 1;
                activity.showColorDialog();
                return;
            case 8:
                activity.colorIndex = 2;
                activity.showColorDialog();
                return;
            case 9:
                activity.colorIndex = 3;
                activity.showColorDialog();
                return;
            case 10:
                activity.colorIndex = 4;
                activity.showColorDialog();
                return;
            default:
                // Mode 11 and above, and any negative mode, share slot 5.
                activity.colorIndex = 5;
                activity.showColorDialog();
                return;
        }
    }
}

/*
 * Settings screen for colors, fonts and wallpaper. onCreate inflates the layout, fills each color
 * swatch from the static color fields in AppState, and gives each setting row a
 * SettingsClickListener whose integer code picks that row's action. showColorDialog opens a
 * full-screen color picker whose OK and Cancel buttons are handled by separate listener classes.
 * Every view lookup and listener hookup in onCreate runs inside one try block.
 */
package com.ixvodor.lovedaycalculation;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.classes.ColorPicker;

import app.clicks.BaseApplication;
import app.clicks.ColorPickConfirmListener;
import app.clicks.DialogDismissListener;
import app.clicks.SettingsClickListener;

import androidx.appcompat.app.AppCompatActivity;

import helpers.FontNames;

public class AppSettingActivity extends AppCompatActivity {
    public String fontFile;
    public FontNames fontChoices;
    public ImageView upImage;
    public ImageView downImage;
    public RelativeLayout textColorLayout;
    public RelativeLayout simpleColorLayout;
    public RelativeLayout multiColorLayout;
    public int selectedColor;
    public ImageView boyTextColorImage;
    public ImageView girlTextColorImage;
    public ImageView inLoveTextColorImage;
    public ImageView numTextColorImage;
    public ImageView dayTextColorImage;
    public ImageView circleTextColorImage;
    public ImageView waveTextColorImage;
    public ImageView maleNameImage;
    public int colorIndex;
    public ImageView imageCircleTextColorImage;

    /**
     * Builds and shows a new dialog on each call; the picked color is handled by
     * ColorPickConfirmListener when OK is pressed, not by this method.
     */
    public final void showColorDialog() {
        Dialog dialog = new Dialog(this);
        // The no-title feature has to be requested before setContentView, since Android rejects
        // window feature requests after content is added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_font_color);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Both dimensions are MATCH_PARENT and the window background is transparent, so the dialog
        // layout fills the screen and draws its own backdrop.
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        ColorPicker colorPicker = dialog.findViewById(R.id.colorpicker);
        TextView titleText = dialog.findViewById(R.id.txt_title);
        titleText.setText("Select color");
        // The picker always opens on white, whatever color the swatches currently show.
        colorPicker.setColor(Color.WHITE);
        TextView okButton = dialog.findViewById(R.id.txt_ok);
        // OK receives this activity, the picker and the dialog, with mode 0.
        okButton.setOnClickListener(new ColorPickConfirmListener(this, colorPicker, dialog, 0));
        TextView cancelButton = dialog.findViewById(R.id.txt_cancel);
        // Cancel only dismisses the dialog, leaving every stored color unchanged.
        cancelButton.setOnClickListener(new DialogDismissListener(dialog, 0));
        dialog.show();
    }

    @Override
    public final void onBackPressed() {
        // finish() is called after the default back handling.
        super.onBackPressed();
        finish();
    }

    @Override
    public final void onResume() {
        super.onResume();
        RelativeLayout adLayout = findViewById(R.id.ad_layout);
        int adMode = BaseApplication.defaultMode;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Any exception during setup is printed and swallowed; views bound before the failure keep
        // their state and the later rows get no click listeners.
        try {
            super.onCreate(savedInstanceState);
            setContentView(R.layout.activity_setting);
            // Font choices are read from this activity's resources.
            fontChoices = new FontNames(getResources());
            textColorLayout = findViewById(R.id.relativetextcolor);
            simpleColorLayout = findViewById(R.id.relativeTextsimplecolor);
            upImage = findViewById(R.id.upimg);
            downImage = findViewById(R.id.downimg);
            boyTextColorImage = findViewById(R.id.boytxtcolorimg);
            girlTextColorImage = findViewById(R.id.girltxtcolorimg);
            inLoveTextColorImage = findViewById(R.id.inlovetxtcolorimg);
            numTextColorImage = findViewById(R.id.numtxtcolorimg);
            dayTextColorImage = findViewById(R.id.daytxtcolorimg);
            circleTextColorImage = findViewById(R.id.circletxtcolorimg);
            waveTextColorImage = findViewById(R.id.wavetxtcolorimg);
            imageCircleTextColorImage = findViewById(R.id.imgcircletxtcolorimg);
            multiColorLayout = findViewById(R.id.multicolor);
            maleNameImage = findViewById(R.id.iv_male_name);
            // Each swatch shows the color currently held in the matching AppState static field.
            boyTextColorImage.setBackgroundColor(AppState.boyNameColor);
            girlTextColorImage.setBackgroundColor(AppState.girlNameColor);
            inLoveTextColorImage.setBackgroundColor(AppState.inLoveColor);
            numTextColorImage.setBackgroundColor(AppState.numberColor);
            dayTextColorImage.setBackgroundColor(AppState.daysColor);
            circleTextColorImage.setBackgroundColor(AppState.circleBorderColor);
            waveTextColorImage.setBackgroundColor(AppState.waveColor);
            imageCircleTextColorImage.setBackgroundColor(AppState.photoBorderColor);
            maleNameImage.setBackgroundColor(AppState.textColor);
            // The integers 0 to 11 are each used once across these twelve rows, and
            // SettingsClickListener uses them to tell the rows apart.
            findViewById(R.id.relativewallpaper).setOnClickListener(new SettingsClickListener(this, 3));
            findViewById(R.id.relativefontstyle).setOnClickListener(new SettingsClickListener(this, 4));
            simpleColorLayout.setOnClickListener(new SettingsClickListener(this, 5));
            textColorLayout.setOnClickListener(new SettingsClickListener(this, 6));
            findViewById(R.id.boy_name).setOnClickListener(new SettingsClickListener(this, 7));
            findViewById(R.id.girl_name).setOnClickListener(new SettingsClickListener(this, 8));
            findViewById(R.id.inlove).setOnClickListener(new SettingsClickListener(this, 9));
            findViewById(R.id.numoflove).setOnClickListener(new SettingsClickListener(this, 10));
            findViewById(R.id.Daystextcolor).setOnClickListener(new SettingsClickListener(this, 11));
            // The circle, wave and image-circle rows use the codes 0 to 2.
            findViewById(R.id.circlecolor).setOnClickListener(new SettingsClickListener(this, 0));
            findViewById(R.id.wavecolor).setOnClickListener(new SettingsClickListener(this, 1));
            findViewById(R.id.imagecirclecolor).setOnClickListener(new SettingsClickListener(this, 2));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}

/*
 * Dispatches clicks on the love-days screen by mode, reading and writing static views on
 * LoveDaysActivity and shared state on AppState. Mode 0 saves the couple's record and a
 * screenshot, then moves to SavedImageActivity. Modes 1 and 2 open the boy and girl image menus,
 * and mode 3 closes the screen. Mode 4 asks for confirmation and wires its yes button to a new
 * mode 0 listener, and mode 5 opens the settings screen. Any other mode saves the same way as mode
 * 0 but then shares the screenshot instead of leaving.
 */
package app.clicks;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;

import androidx.core.content.FileProvider;

import com.ixvodor.lovedaycalculation.AppSettingActivity;
import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.EventListActivity;
import com.ixvodor.lovedaycalculation.LoveCalculatorActivity;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.LoveDetailActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.SavedImageActivity;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.Calendar;

public final class LoveDaysClickListener implements View.OnClickListener {

    public final int mode;
    public final LoveDaysActivity activity;

    public LoveDaysClickListener(LoveDaysActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // buildDrawingCache followed by getDrawingCache yields a bitmap of each image view
                // as currently drawn, which is then compressed to JPEG at quality 100 for the
                // database.
                LoveDaysActivity.boyImageView.buildDrawingCache();
                Bitmap boyBitmap = LoveDaysActivity.boyImageView.getDrawingCache();
                LoveDaysActivity.girlImageView.buildDrawingCache();
                Bitmap girlBitmap = LoveDaysActivity.girlImageView.getDrawingCache();
                ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                boyBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                byte[] boyImageBytes = outputStream.toByteArray();

                // A fresh stream is needed here; reusing the first one would append the girl's
                // JPEG after the boy's bytes.
                outputStream = new ByteArrayOutputStream();
                girlBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                byte[] girlImageBytes = outputStream.toByteArray();
                activity.boyName = LoveDaysActivity.boyNameView.getText().toString();
                String girlName = LoveDaysActivity.girlNameView.getText().toString();
                // The names come from the editable name views, while the meet date parts come from
                // AppState; loveDays is stored as its decimal string, so 365 becomes "365".
                activity.dbHelper.updateRecord(AppState.coupleId, activity.boyName, girlName, AppState.meetDate, String.valueOf(AppState.loveDays), AppState.meetMonth, AppState.meetYear, AppState.meetDay, boyImageBytes, girlImageBytes, activity.reminderHour, activity.reminderMinute);
                // Hides the title bar, then enables and reads mainLayout's drawing cache to take
                // the screenshot that gets saved.
                LoveDaysActivity.titleBar.setVisibility(View.GONE);
                LoveDaysActivity.mainLayout.setDrawingCacheEnabled(true);
                LoveDaysActivity.mainLayout.getHeight();
                LoveDaysActivity.mainLayout.getWidth();
                activity.screenshot = LoveDaysActivity.mainLayout.getDrawingCache();
                // The file name is the current time in milliseconds plus ".jpeg", so a reading of
                // 123456789 gives "123456789.jpeg", and two saves in the same millisecond share a
                // name.
                activity.savedImageName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpeg";
                activity.saveImageAndScan(activity.screenshot, activity.savedImageName);
                AppState.openMode = 0;
                // Other screens are reached through static instance fields; each is finished only
                // when non-null, so screens that are not open are skipped.
                Activity loveDetailActivity = LoveDetailActivity.instance;
                if (loveDetailActivity != null) {
                    loveDetailActivity.finish();
                }
                Activity eventListActivity = EventListActivity.instance;
                if (eventListActivity != null) {
                    eventListActivity.finish();
                }
                Activity loveCalculatorActivity = LoveCalculatorActivity.currentInstance;
                if (loveCalculatorActivity != null) {
                    loveCalculatorActivity.finish();
                }
                // SavedImageActivity is started first and then this screen finishes, so going back
                // from it does not return here.
                activity.startActivity(new Intent(activity, SavedImageActivity.class));
                activity.finish();
                break;
            case 1:
                view.startAnimation(activity.pushAnimation);
                AlertDialog.Builder boyMenuBuilder = new AlertDialog.Builder(activity);
                // The items come from activity.boyMenuItems and their taps go to
                // LoveDaysMenuListener with mode 0; the girl's menu below uses girlMenuItems with
                // mode 1.
                boyMenuBuilder.setItems(activity.boyMenuItems, new LoveDaysMenuListener(activity, 0));
                boyMenuBuilder.create().show();
                break;
            case 2:
                view.startAnimation(activity.pushAnimation);
                AlertDialog.Builder girlMenuBuilder = new AlertDialog.Builder(activity);
                girlMenuBuilder.setItems(activity.girlMenuItems, new LoveDaysMenuListener(activity, 1));
                girlMenuBuilder.create().show();
                break;
            case 3:
                view.startAnimation(activity.pushAnimation);
                activity.finish();
                break;
            case 4:
                view.startAnimation(activity.pushAnimation);
                // Builds a title-less dialog from dialog_save with a transparent window
                // background; its no button only dismisses it, while yes runs the full mode 0 save
                // path.
                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_save);
                RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.rltv_btn_no);
                no.setOnClickListener(new DialogCloseListener(dialog, 0));
                RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.rltv_btn_yes);
                yes.setOnClickListener(new LoveDaysClickListener(activity, 0));
                dialog.show();
                break;

            case 5:
                view.startAnimation(activity.pushAnimation);
                activity.startActivity(new Intent(activity.getApplicationContext(), AppSettingActivity.class));
                break;
            default:

                view.startAnimation(activity.pushAnimation);
                LoveDaysActivity.boyImageView.buildDrawingCache();
                Bitmap boyBitmap2 = LoveDaysActivity.boyImageView.getDrawingCache();
                LoveDaysActivity.girlImageView.buildDrawingCache();
                Bitmap girlBitmap2 = LoveDaysActivity.girlImageView.getDrawingCache();
                // Case 0 declares outputStream, boyImageBytes, girlImageBytes and girlName; switch
                // cases share one scope, so this branch assigns them without redeclaring.
                outputStream = new ByteArrayOutputStream();
                boyBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                boyImageBytes = outputStream.toByteArray();

                outputStream = new ByteArrayOutputStream();
                girlBitmap2.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
                girlImageBytes = outputStream.toByteArray();
                activity.boyName = LoveDaysActivity.boyNameView.getText().toString();
                girlName = LoveDaysActivity.girlNameView.getText().toString();

                activity.dbHelper.updateRecord(AppState.coupleId, activity.boyName, girlName, AppState.meetDate, String.valueOf(AppState.loveDays), AppState.meetMonth, AppState.meetYear, AppState.meetDay, boyImageBytes, girlImageBytes, activity.reminderHour, activity.reminderMinute);
                LoveDaysActivity.titleBar.setVisibility(View.GONE);
                LoveDaysActivity.mainLayout.setDrawingCacheEnabled(true);
                LoveDaysActivity.mainLayout.getHeight();
                LoveDaysActivity.mainLayout.getWidth();
                activity.screenshot = LoveDaysActivity.mainLayout.getDrawingCache();
                activity.savedImageName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpeg";
                activity.saveImageAndScan(activity.screenshot, activity.savedImageName);
                // The share target is rebuilt as dcimFolder, then a separator, then
                // savedImageName, the same name just passed to saveImageAndScan.
                File file = new File(activity.dcimFolder.toString() + File.separator + activity.savedImageName);
                try {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("image/*");
                    // The authority string must match a FileProvider declared for the app;
                    // getUriForFile throws IllegalArgumentException for a file outside its
                    // configured paths, which the catch below absorbs.
                    Uri photoURI = FileProvider.getUriForFile(activity, "com.ixvodor.lovedaycalculation.provider", file);
                    intent.putExtra(Intent.EXTRA_STREAM, photoURI);
                    activity.startActivity(Intent.createChooser(intent, "Share Image!"));
                    // The title bar is shown again only after the chooser starts; if any step in
                    // the try throws, the catch only prints the trace and the bar stays hidden.
                    LoveDaysActivity.titleBar.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }
}

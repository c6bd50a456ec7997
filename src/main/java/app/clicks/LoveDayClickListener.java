/*
 * Handles clicks on the love-day screen according to a fixed mode. Some modes open an option
 * dialog whose choice goes to a DialogOptionListener. The others snapshot the main layout through
 * its drawing cache and save it as a JPEG under a millisecond timestamp name, and the share path
 * then sends that file through a FileProvider URI. The title bar and main layout are static fields
 * of LoveDayActivity, so every instance works on the same views.
 */
package app.clicks;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import ads.DialogOptionListener;

import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.R;

import java.io.File;
import java.util.Calendar;

/**
 * Click handler for the love-day screen. Mode 0 and mode 1 open the boy and girl option menus,
 * mode 2 saves a snapshot, and any other value saves one and shares it.
 */
public final class LoveDayClickListener implements View.OnClickListener {

    public final int mode;
    public final LoveDayActivity activity;

    public LoveDayClickListener(LoveDayActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                // The 3 and 4 passed to DialogOptionListener tell the boy menu apart from the girl
                // menu.
                builder.setItems(activity.boyMenuItems, new DialogOptionListener(3, this));
                // A new dialog is built on every click, and nothing keeps a reference to it.
                builder.create().show();
                break;
            case 1:
                builder = new AlertDialog.Builder(activity);
                builder.setItems(activity.girlMenuItems, new DialogOptionListener(4, this));
                builder.create().show();
                break;
            case 2:
                // The title bar is hidden before the drawing cache is read, so it is left out of
                // the saved image, and shown again once the image is saved.
                LoveDayActivity.titleBar.setVisibility(View.GONE);
                // Enabling the cache lets getDrawingCache build a bitmap of the layout as it is
                // currently drawn, with the title bar already gone.
                LoveDayActivity.mainLayout.setDrawingCacheEnabled(true);
                LoveDayActivity.mainLayout.getHeight();
                LoveDayActivity.mainLayout.getWidth();
                // The bitmap is kept on the activity and then handed to saveImageToFolder.
                activity.screenshot = LoveDayActivity.mainLayout.getDrawingCache();
                // The file name is the current time in milliseconds followed by .jpeg.
                String fileName = activity.savedImageName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpeg";
                // Two saves within the same millisecond get the same name.
                activity.saveImageToFolder(activity.screenshot, fileName);
                File file = new File("null/" + activity.savedImageName);
                LoveDayActivity.titleBar.setVisibility(View.VISIBLE);
                break;
            default:
                LoveDayActivity.titleBar.setVisibility(View.GONE);
                LoveDayActivity.mainLayout.setDrawingCacheEnabled(true);
                LoveDayActivity.mainLayout.getHeight();
                LoveDayActivity.mainLayout.getWidth();
                activity.screenshot = LoveDayActivity.mainLayout.getDrawingCache();
                String fileName2 = activity.savedImageName = String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpeg";
                activity.saveImageToFolder(activity.screenshot, fileName2);
                // The path is rebuilt as DCIM/<app name>/Love_Days_Counter plus the saved name. It
                // must match the folder saveImageToFolder writes to, and the authority must match
                // the provider declared for the app.
                Uri fromFile = FileProvider.getUriForFile(activity, "com.ixvodor.lovedaycalculation.provider", new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + activity.getString(R.string.app_name) + "/Love_Days_Counter"), activity.savedImageName));
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_SEND);
                intent.setType("image/*");
                intent.putExtra(Intent.EXTRA_SUBJECT, "");
                intent.putExtra(Intent.EXTRA_TEXT, "");
                // The content URI travels as EXTRA_STREAM. Subject and text are sent as empty
                // strings.
                intent.putExtra(Intent.EXTRA_STREAM, fromFile);
                // If no app can take the SEND intent, a toast is shown instead of the exception
                // propagating.
                try {
                    activity.startActivity(Intent.createChooser(intent, "Share Image"));
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(activity, "No App Available", Toast.LENGTH_SHORT).show();
                }
                // The title bar is shown again only after the chooser is launched, so the snapshot
                // above never contains it.
                LoveDayActivity.titleBar.setVisibility(View.VISIBLE);
                break;
        }
    }
}

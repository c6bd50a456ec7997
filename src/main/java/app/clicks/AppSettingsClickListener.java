/*
 * Handles a click inside a dialog. In mode 0 it opens the system app-details settings screen for
 * this app, started through the activity held in PermissionUtil, and then closes the dialog. Any
 * other mode only closes the dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import permissions.PermissionUtil;

public final class AppSettingsClickListener implements View.OnClickListener {
    public final int mode;
    public final Dialog dialog;

    public AppSettingsClickListener(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                try {
                    Intent intent = new Intent(android.provider.Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                    // The activity is started with FLAG_ACTIVITY_NEW_TASK, which a context that is not an
                    // Activity would need.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // The data URI names this app's package, which tells the details screen which
                    // app to show.
                    intent.setData(Uri.fromParts("package", PermissionUtil.activity.getPackageName(), null));
                    PermissionUtil.activity.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
                // This call sits after the try, so the dialog closes even when no settings screen
                // could be found.
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

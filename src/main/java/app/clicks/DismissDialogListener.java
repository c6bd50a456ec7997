/*
 * Closes the AlertDialog it was built with when clicked; both switch branches call dismiss, so
 * mode never changes the outcome.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

public final class DismissDialogListener implements View.OnClickListener {
    /**
     * Stored, but it has no effect on what a click does.
     */
    public final int mode;
    public final AlertDialog dialog;
    public DismissDialogListener(AlertDialog alertDialog,int mode) {
        this.mode = mode;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}

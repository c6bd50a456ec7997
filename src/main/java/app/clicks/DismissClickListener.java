/*
 * Closes the given AlertDialog on click. Both branches of the switch dismiss the dialog.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;

public final class DismissClickListener implements View.OnClickListener {
    /**
     * Stored but does not change the outcome.
     */
    public final int action;
    public final AlertDialog dialog;

    public DismissClickListener(AlertDialog deleteDialog, int action) {
        this.action = action;
        this.dialog = deleteDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

/*
 * Dismisses the stored ShakeSettingsDialog on any cancel event, whichever DialogInterface reports
 * it.
 */
package ads;

import android.content.DialogInterface;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ShakeSettingsDialog dialog;

    public DialogCancelListener(ShakeSettingsDialog dialog) {
        this.dialog = dialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.dialog.dismiss();
    }
}

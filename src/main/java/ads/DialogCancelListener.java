package ads;

import android.content.DialogInterface;

/**
 * Cancelling by back press or an outside touch dismisses the shake settings dialog.
 */
public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final ShakeSettingsDialog consumed;

    public DialogCancelListener(ShakeSettingsDialog shakeSettingsDialog) {
        this.consumed = shakeSettingsDialog;
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public final void onCancel(DialogInterface dialogInterface) {
        this.consumed.dismiss();
    }
}

package app.clicks;

import android.app.Dialog;
import android.view.View;

/**
 * Every mode only dismisses the dialog. The mode value changes nothing.
 */
public final class DialogDismissListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener(Dialog dialogA, int modeA) {
        mode = modeA;
        dialog = dialogA;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
        }
    }
}

package app.clicks;

import android.app.Dialog;
import android.view.View;

/**
 * Closes the given dialog on click. The mode value makes no difference.
 */
public final class DialogDismissListener2 implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DialogDismissListener2(Dialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                dialog.dismiss();
                break;
            case 0:
                dialog.dismiss();
                break;
        }
    }
}

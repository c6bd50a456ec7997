/*
 * Click listener that dismisses the Dialog given to its constructor; modes 0, 1 and any other
 * value all take identical branches, so the mode has no effect on the result.
 */
package app.clicks;

import android.app.Dialog;
import android.view.View;

public final class DialogCloseListener implements View.OnClickListener {

    public final int mode;
    public final Dialog dialog;

    public DialogCloseListener(Dialog dialog, int mode) {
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
            case 1:
                dialog.dismiss();
                break;
        }
    }
}

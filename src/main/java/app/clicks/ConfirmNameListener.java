/*
 * Confirms a name-entry dialog: on click it copies the EditText's text into one of
 * LoveDaysActivity's static name views, shows that activity's save button and dismisses the
 * dialog.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixvodor.lovedaycalculation.LoveDaysActivity;

public final class ConfirmNameListener implements View.OnClickListener {
    /**
     * Chooses the target view: 0 writes the boy name, and every other value writes the girl name.
     */
    public final int mode;
    public final EditText text;
    public final AlertDialog dialog;
    public ConfirmNameListener(EditText editText,AlertDialog alertDialog,int mode) {
        this.mode = mode;
        this.text = editText;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                LoveDaysActivity.boyNameView.setText(text.getText().toString());
                // Any confirm, even with unchanged or empty text, shows the save button.
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                return;
            default:
                // Mirrors the boy branch; the views are static fields, so they must already be
                // assigned when this click fires.
                LoveDaysActivity.girlNameView.setText(text.getText().toString());
                LoveDaysActivity.saveButton.setVisibility(View.VISIBLE);
                dialog.dismiss();
                return;
        }
    }
}

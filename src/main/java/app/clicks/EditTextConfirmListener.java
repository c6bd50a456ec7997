/*
 * Copies the text typed into an input dialog into one of LoveDayActivity's static name views and
 * then closes the dialog. Action 0 writes boyNameView and any other value writes girlNameView.
 */
package app.clicks;

import android.app.AlertDialog;
import android.view.View;
import android.widget.EditText;

import com.ixvodor.lovedaycalculation.LoveDayActivity;

public final class EditTextConfirmListener implements View.OnClickListener {
    public final int action;
    public final EditText textField;
    public final AlertDialog dialog;

    public EditTextConfirmListener(EditText editInputView, AlertDialog inputDialog, int action) {
        this.action = action;
        this.textField = editInputView;
        this.dialog = inputDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The name views are static fields, so they must be non-null by the time this
                // button is clicked.
                LoveDayActivity.boyNameView.setText(textField.getText().toString());
                dialog.dismiss();
                break;
            default:
                LoveDayActivity.girlNameView.setText(textField.getText().toString());
                dialog.dismiss();
                break;
        }
    }
}

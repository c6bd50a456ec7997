package app.clicks;

import android.view.View;
import android.widget.EditText;

/**
 * Clears the given EditText on click. Every mode value does the same.
 */
public final class ClearTextListener implements View.OnClickListener {

    public final int mode;
    public final EditText editText;

    public ClearTextListener(EditText editText, int mode) {
        this.mode = mode;
        this.editText = editText;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            default:
                editText.setText("");
                break;
            case 0:
                editText.setText("");
                break;
        }
    }
}

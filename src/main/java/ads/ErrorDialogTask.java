/*
 * Runnable that shows an alert with the stored message, titled "Error" or "Info" by isError. With
 * neutralOnly it offers only a neutral Dismiss button; otherwise a Learn More button sits beside a
 * negative Dismiss.
 */
package ads;

import android.app.AlertDialog;
import android.content.Context;

public final class ErrorDialogTask implements Runnable {
    public final Context context;
    public final String message;
    public final boolean isError;
    public final boolean neutralOnly;

    public ErrorDialogTask(Context context, String message, boolean isError, boolean neutralOnly) {
        this.context = context;
        this.message = message;
        this.isError = isError;
        this.neutralOnly = neutralOnly;
    }

    @Override // java.lang.Runnable
    public final void run() {
        AlertDialog.Builder builder = AdDialogHelper.createBuilder(this.context);
        builder.setMessage(this.message);
        builder.setTitle(this.isError ? "Error" : "Info");
        if (this.neutralOnly) {
            builder.setNeutralButton("Dismiss", null);
        } else {
            // Passing this gives DialogOptionListener the task whose context case 2 uses to open
            // the help page.
            builder.setPositiveButton("Learn More", new DialogOptionListener(2, this));
            builder.setNegativeButton("Dismiss", null);
        }
        builder.create().show();
    }
}

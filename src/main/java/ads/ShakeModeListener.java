package ads;

import android.content.DialogInterface;

import com.google.android.gms.internal.ads.jd0;

import java.util.concurrent.atomic.AtomicInteger;

/**
 * Applies the option picked in the shake settings list, then closes the dialog.
 */
public final class ShakeModeListener implements DialogInterface.OnClickListener {
    public final ShakeSettingsDialog dialog;
    public final AtomicInteger target;
    public final int consumed;
    public final int year;
    public final int extension;

    public ShakeModeListener(ShakeSettingsDialog shakeSettingsDialog, AtomicInteger atomicInteger, int i, int i2, int i3) {
        this.dialog = shakeSettingsDialog;
        this.target = atomicInteger;
        this.consumed = i;
        this.year = i2;
        this.extension = i3;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int i) {
        ShakeSettingsDialog shakeSettingsDialog = this.dialog;
        shakeSettingsDialog.getClass();
        // Settings are written only when the index in target differs from consumed. A value equal
        // to year maps to SHAKE, one equal to extension maps to FLICK, and any other value maps to
        // NONE.
        if (this.target.get() != this.consumed) {
            jd0 jd0Var = jd0.NONE;
            if (this.target.get() == this.year) {
                jd0Var = jd0.SHAKE;
            } else if (this.target.get() == this.extension) {
                jd0Var = jd0.FLICK;
            }
            shakeSettingsDialog.settings.setShakeMode(jd0Var, true);
        }
        // The dialog is dismissed whether or not a setting was written.
        shakeSettingsDialog.dismiss();
    }
}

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
    public final int currentIndex;
    public final int shakeIndex;
    public final int flickIndex;

    public ShakeModeListener(ShakeSettingsDialog dialog, AtomicInteger target, int currentIndex, int shakeIndex, int flickIndex) {
        this.dialog = dialog;
        this.target = target;
        this.currentIndex = currentIndex;
        this.shakeIndex = shakeIndex;
        this.flickIndex = flickIndex;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        this.dialog.getClass();
        // Settings are written only when the index in target differs from currentIndex. A value
        // equal to shakeIndex maps to SHAKE, one equal to flickIndex maps to FLICK, and any other
        // value maps to NONE.
        if (this.target.get() != this.currentIndex) {
            jd0 mode = jd0.NONE;
            if (this.target.get() == this.shakeIndex) {
                mode = jd0.SHAKE;
            } else if (this.target.get() == this.flickIndex) {
                mode = jd0.FLICK;
            }
            this.dialog.settings.setShakeMode(mode, true);
        }
        // The dialog is dismissed whether or not a setting was written.
        this.dialog.dismiss();
    }
}

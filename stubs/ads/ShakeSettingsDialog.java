// Stand-in for the Google Mobile Ads SDK's shake-gesture debug settings dialog: never shown, since no ad is ever loaded.
package ads;

import android.content.Context;

public final class ShakeSettingsDialog {

    public final Context context;

    /** Read by ads.DelayedTask; never set here. */
    public String appId;
    public String adSlot;

    /** Written by ads.ShakeModeListener; never set here. */
    public AdSettings settings;

    public ShakeSettingsDialog(Context context) {
        this.context = context;
    }

    /** Nothing is ever shown, so there is nothing to close. */
    public void dismiss() {
    }
}

// Stand-in for the Google Mobile Ads SDK's shake-gesture debug settings dialog: never shown, since no ad is ever loaded.
package ads;

import android.content.Context;

public final class ShakeSettingsDialog {

    public final Context context;

    public ShakeSettingsDialog(Context context) {
        this.context = context;
    }

    /** Nothing is ever shown, so there is nothing to close. */
    public void dismiss() {
    }
}

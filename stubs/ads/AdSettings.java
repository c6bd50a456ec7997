// Stand-in for the Google Mobile Ads SDK's settings store (core.App.settings, ShakeSettingsDialog.settings): only the members the app's ads files call; stores nothing.
package ads;

import com.google.android.gms.internal.ads.jd0;

public final class AdSettings {

    private final AdPrefs prefs = new AdPrefs();

    public AdPrefs getPrefs() {
        return prefs;
    }

    public void setShakeMode(jd0 mode, boolean save) {
    }
}

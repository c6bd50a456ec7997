// Stand-in for the Google Mobile Ads SDK's cached preferences (AdSettings.getPrefs()): only refresh, which the app's ads.PrefChangeListener calls; does nothing.
package ads;

public final class AdPrefs {

    public void refresh(boolean force) {
    }
}

// Stand-in for the Google Mobile Ads SDK's ad launcher (core.App.adManager): only the members the app's ads.AdEventCallback and ads.DelayedTask call; never shows an ad.
package ads;

import android.content.Context;

public final class AdManager {

    /** Opens nothing. */
    public static void openUrl(Context context, String url, boolean a, boolean b) {
    }

    /** Nothing can be shown. */
    public boolean canShow(Context context, String appId, String adSlot) {
        return false;
    }

    public void launch(Context context, String appId, String adSlot) {
    }
}

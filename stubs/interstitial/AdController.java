// Stand-in for the Google Mobile Ads SDK's interstitial ad: never loads an ad; every load answers no fill.
package interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import ads.AdRequestListener;
import ads.AttachObserver;
import callbacks.LoadFailure;
import callbacks.ShowCallback;

/**
 * load never makes an instance: it posts onComplete with no fill to the main thread. So callers'
 * AdController fields stay null and show is never reached.
 */
public final class AdController {

    private AdController() {
    }

    public static void load(Context context, String adUnitId, AdRequestListener request,
            AttachObserver observer) {
        if (observer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> observer.onComplete(LoadFailure.noFill()));
    }

    public void setCallback(ShowCallback callback) {
    }

    public void show(Activity activity) {
    }
}

// Stand-in for the Google Mobile Ads SDK's native ad loader: never loads an ad; every load answers no fill.
package adload;

import android.os.Handler;
import android.os.Looper;

import ads.AdRequestListener;
import callbacks.LoadCallback;
import callbacks.LoadFailure;

public final class AdLoader {

    private final LoadCallback listener;

    AdLoader(LoadCallback listener) {
        this.listener = listener;
    }

    /**
     * Posts no fill to the builder's listener on the main thread. Without a listener nothing
     * happens.
     */
    public void loadAd(AdRequestListener request) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> listener.onLoadFailed(LoadFailure.noFill()));
    }
}

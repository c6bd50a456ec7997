// Stand-in for the Google Mobile Ads SDK's native ad loader: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class AdLoader {

    private final AdListener listener;

    AdLoader(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Posts no fill to the builder's listener on the main thread. Without a listener nothing
     * happens.
     */
    public void loadAd(AdRequest request) {
        if (listener == null) {
            return;
        }
        // Always no fill here, whereas the SDK sends a real ad request.
        new Handler(Looper.getMainLooper()).post(() -> listener.onAdFailedToLoad(LoadAdError.noFill()));
    }
}

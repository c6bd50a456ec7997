// Stand-in for the Google Mobile Ads SDK's interstitial ad: never loads an ad; every load answers no fill.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * load never makes an instance: it posts onAdFailedToLoad with no fill to the main thread. So
 * callers' InterstitialAd fields stay null and show is never reached.
 */
public final class InterstitialAd {

    private InterstitialAd() {
    }

    public static void load(Context context, String adUnitId, AdRequest request,
            InterstitialAdLoadCallback observer) {
        // A null callback is silently ignored here, whereas the SDK's load throws on null
        // arguments.
        if (observer == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(() -> observer.onAdFailedToLoad(LoadAdError.noFill()));
    }

    public void setCallback(FullScreenContentCallback callback) {
    }

    public void show(Activity activity) {
    }
}

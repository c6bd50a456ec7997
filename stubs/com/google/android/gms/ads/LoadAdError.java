// Stand-in for the Google Mobile Ads SDK's load error: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

/**
 * The error handed to AdListener.onAdFailedToLoad and InterstitialAdLoadCallback.onAdFailedToLoad.
 * The stand-ins only ever report no fill.
 */
public final class LoadAdError {

    public static final int NO_FILL = 3;

    public final int code;
    public final String message;

    public LoadAdError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public static LoadAdError noFill() {
        return new LoadAdError(NO_FILL, "No fill.");
    }

    @Override
    public String toString() {
        return "LoadAdError{code=" + code + ", message=" + message + "}";
    }
}

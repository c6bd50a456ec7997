// Stand-in for the Google Mobile Ads SDK's native ad loader builder: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.gh;

import com.google.android.gms.ads.nativead.OnNativeAdLoadedListener;

public final class AdLoaderBuilder {

    /**
     * Takes the native ad options. Callers catch RemoteException around it, as they would for the
     * remote call it stands in for; the stand-in never throws it.
     */
    public static final class Delegate {

        public void setNativeAdOptions(gh options) throws RemoteException {
        }
    }

    public final Delegate delegate = new Delegate();

    private AdListener listener;

    /**
     * The context and ad unit id are ignored here; the SDK's builder uses both for every load.
     */
    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    /**
     * The handler is never called, since no native ad is ever loaded.
     */
    public AdLoaderBuilder forNativeAd(OnNativeAdLoadedListener handler) {
        return this;
    }

    public AdLoaderBuilder withAdListener(AdListener listener) {
        this.listener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(listener);
    }
}

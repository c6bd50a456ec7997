// Stand-in for the Google Mobile Ads SDK's native ad loader builder: never loads an ad; every load answers no fill.
package adload;

import android.content.Context;
import android.os.RemoteException;

import com.google.android.gms.internal.ads.gh;

import callbacks.LoadCallback;
import nativead.AdHolderCallback;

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

    private LoadCallback listener;

    public AdLoaderBuilder(Context context, String adUnitId) {
    }

    /**
     * The handler is never called, since no native ad is ever loaded.
     */
    public AdLoaderBuilder forNativeAd(AdHolderCallback handler) {
        return this;
    }

    public AdLoaderBuilder withAdListener(LoadCallback listener) {
        this.listener = listener;
        return this;
    }

    public AdLoader build() {
        return new AdLoader(listener);
    }
}

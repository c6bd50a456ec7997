// Stand-in for the Google Mobile Ads SDK's interstitial load callback: never loads an ad; every load answers no fill.
package ads;

import callbacks.LoadFailure;

/**
 * Passed to interstitial.AdController.load. onNext would receive the loaded AdController; the
 * stand-in only ever calls onComplete with no fill, on the main thread.
 */
public abstract class AttachObserver {

    public abstract void onNext(Object value);

    public abstract void onComplete(LoadFailure error);
}

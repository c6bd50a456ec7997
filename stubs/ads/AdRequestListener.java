// Stand-in for the Google Mobile Ads SDK's ad request: never loads an ad; every load answers no fill.
package ads;

import base.IndexedCallback;

/**
 * A built ad request. It carries nothing, since no request is ever sent.
 */
public final class AdRequestListener {

    public AdRequestListener(IndexedCallback builder) {
    }
}

// Stand-in for the Google Mobile Ads SDK's ad request builder: never loads an ad; every load answers no fill.
package base;

/**
 * Handed to ads.AdRequestListener's constructor. The int argument is ignored.
 */
public final class IndexedCallback {

    public IndexedCallback(int unused) {
    }
}

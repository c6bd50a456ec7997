// Stand-in for the Google Mobile Ads SDK's ad listener: never loads an ad; every load answers no fill.
package callbacks;

/**
 * Set on banners and native loaders. Each load calls onLoadFailed with no fill, on the main
 * thread.
 */
public abstract class LoadCallback {

    public void onLoadFailed(LoadFailure error) {
    }
}

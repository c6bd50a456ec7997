/*
 * An ad listener that ignores its constructor argument and does nothing when an ad fails to load.
 */
package app.clicks;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.LoadAdError;

public final class EmptyCallback extends AdListener {

    public EmptyCallback(int i) {
    }

    @Override
    public final void onAdFailedToLoad(LoadAdError loadAdError) {
    }
}

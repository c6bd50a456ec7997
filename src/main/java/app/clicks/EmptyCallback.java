package app.clicks;

import callbacks.LoadCallback;
import callbacks.LoadFailure;

/**
 * Load failures are ignored. The int constructor argument is not stored.
 */
public final class EmptyCallback extends LoadCallback {

    public EmptyCallback(int i) {
    }

    @Override
    public final void onLoadFailed(LoadFailure loadAdError) {
    }
}

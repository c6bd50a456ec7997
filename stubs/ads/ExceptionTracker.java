// Stand-in for the Google Mobile Ads SDK's exception tracker (core.App.exceptionTracker): only the members the app's ads.SafeAdHandler calls; records nothing.
package ads;

import android.content.Context;

public final class ExceptionTracker {

    /** Never set here. */
    public Context context;

    public void recordException(String where, Throwable error) {
    }
}

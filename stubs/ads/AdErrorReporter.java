// Stand-in for the Google Mobile Ads SDK's crash reporter: only report, which the app's ads.SafeAdHandler calls; reports nothing.
package ads;

import android.content.Context;

public final class AdErrorReporter {

    private AdErrorReporter() {
    }

    public static void report(Context context, Throwable error) {
    }
}

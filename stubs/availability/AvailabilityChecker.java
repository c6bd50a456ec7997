// Stand-in for Google Play services' availability check used by ads.NativeAdListener.resolveSlot.
package availability;

import android.content.Context;

public interface AvailabilityChecker {

    int resolve(Context context, int key);
}

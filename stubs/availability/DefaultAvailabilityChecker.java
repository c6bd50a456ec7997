// Stand-in for Google Play services' default availability checker: Play services are never present here.
package availability;

import android.content.Context;

public final class DefaultAvailabilityChecker implements AvailabilityChecker {

    public static final DefaultAvailabilityChecker INSTANCE = new DefaultAvailabilityChecker();

    /** 1 is ConnectionResult.SERVICE_MISSING. */
    @Override
    public int resolve(Context context, int key) {
        return 1;
    }
}

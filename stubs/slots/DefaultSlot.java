// Stand-in for Google Play services' default availability checker: Play services are never present here.
package slots;

import android.content.Context;

public final class DefaultSlot implements SlotResolver {

    public static final DefaultSlot INSTANCE = new DefaultSlot();

    /** 1 is ConnectionResult.SERVICE_MISSING. */
    @Override
    public int resolve(Context context, int key) {
        return 1;
    }
}

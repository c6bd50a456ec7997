// Stand-in for Google Play services' availability check used by ads.ClearTextListener.resolveSlot.
package slots;

import android.content.Context;

public interface SlotResolver {

    int resolve(Context context, int key);
}

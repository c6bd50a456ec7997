// Stand-in for Google Play services' availability check used by ads.NativeAdListener.resolveSlot.
package slots;

import android.content.Context;

public interface SlotResolver {

    int resolve(Context context, int key);
}

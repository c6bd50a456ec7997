// Stand-in for a Google Mobile Ads SDK internal that the app's copy of ll1 names androidx.lifecycle.o0_2 (no AndroidX class): the player clock, with the members ll1 calls.
package androidx.lifecycle;

import android.os.Looper;

import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.yu0;

/**
 * ll1 casts its clock to this type to get a handler through s, and passes K to
 * events.ListenerSet as its empty event.
 */
public final class o0_2 implements sh0 {

    public static final o0_2 K = new o0_2();

    private o0_2() {
    }

    /** Makes no handler. */
    public yu0 s(Looper looper, Object callback) {
        return null;
    }
}

// Stand-in for a Google Mobile Ads SDK internal: the player clock, with the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

import android.os.Looper;

/**
 * ll1 casts its clock to this type to get a handler through createHandler, and passes INSTANCE to
 * events.ListenerSet as its empty event.
 */
public final class PlayerClock implements sh0 {

    public static final PlayerClock INSTANCE = new PlayerClock();

    private PlayerClock() {
    }

    /** Makes no handler. */
    public yu0 createHandler(Looper looper, Object callback) {
        return null;
    }
}

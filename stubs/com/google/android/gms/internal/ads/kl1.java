// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

import java.util.Map;

/**
 * ll1's queue of media periods: a is the shared period holder, b the period list, c the timeline
 * per period id, and d, e and f the playing, loading and reading period ids.
 */
public final class kl1 {

    public final o10 a;
    public fz0 b;
    public Map c;
    public zo1 d;
    public zo1 e;
    public zo1 f;

    public kl1(o10 period) {
        this.a = period;
    }

    /** Works out the playing period id; there is none here. */
    public static zo1 a(dz player, fz0 periods, zo1 loadingPeriod, o10 period) {
        return null;
    }

    public void c(p30 timeline) {
    }
}

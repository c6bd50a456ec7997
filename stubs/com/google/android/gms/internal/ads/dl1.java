// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * Media load data, and also an event ll1 queues; it carries nothing here.
 */
public final class dl1 implements ym0 {

    public dl1(uk1 eventTime, int windowIndex, long mediaStartTimeMs, long mediaEndTimeMs) {
    }
}

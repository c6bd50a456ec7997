// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event ll1 queues; it carries nothing here.
 */
public final class fr0 implements ym0 {

    public fr0(uk1 eventTime, so1 loadEventInfo, dl1 mediaLoadData, int kind, Object extra) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event ll1 queues; it carries nothing here.
 */
public final class hl1 implements ym0 {

    public hl1(uk1 eventTime, xi1 error, int kind) {
    }
}

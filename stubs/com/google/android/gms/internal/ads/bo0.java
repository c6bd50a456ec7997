// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event ll1 queues; it carries nothing here.
 */
public final class bo0 implements ym0 {

    public bo0(uk1 eventTime, int value, int kind) {
    }
}

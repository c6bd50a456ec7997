// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event ll1 queues; it carries nothing here.
 */
public final class cl1 implements ym0 {

    public cl1() {
    }

    public cl1(int kind) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event ll1 queues; it carries nothing here.
 */
public final class el1 implements ym0 {

    public el1() {
    }

    public el1(int kind) {
    }
}

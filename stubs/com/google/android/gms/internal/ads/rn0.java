// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * Wraps a listener added through ll1.F.
 */
public final class rn0 {

    public rn0(vk1 listener) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll calls.
package com.google.android.gms.internal.ads;

/**
 * What ll.a makes; keeps none of its values.
 */
public final class nl {

    public nl(dl shared, String format, il info, hl callback) {
    }
}

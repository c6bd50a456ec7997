// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * A media period id: a is its uid, b and c its ad group and ad indexes.
 */
public final class zo1 {

    public Object a;
    public int b;
    public int c;

    /** Whether the id names an ad; never here. */
    public boolean b() {
        return false;
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.SafeAdHandler calls.
package com.google.android.gms.internal.ads;

/**
 * ads.SafeAdHandler reads rg.b.l() as a Boolean. Error reporting is always off here.
 */
public final class rg {

    public static final rg b = new rg();

    private rg() {
    }

    public Object l() {
        return Boolean.FALSE;
    }
}

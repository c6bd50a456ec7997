// Stand-in for the Google Mobile Ads SDK's verbose-logging flag read by ads.AdLog: never loads an ad; every load answers no fill.
package com.google.android.gms.internal.ads;

/**
 * ads.AdLog reads lg.a.l() as a Boolean. Verbose ad logging is always off here.
 */
public final class lg {

    public static final lg a = new lg();

    private lg() {
    }

    public Object l() {
        return Boolean.FALSE;
    }
}

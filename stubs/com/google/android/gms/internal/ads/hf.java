// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.PrefsWatcher calls.
package com.google.android.gms.internal.ads;

/**
 * Keys of config.FlagRegistry.flags that ads.PrefsWatcher reads.
 */
public final class hf {

    public static final hf O8 = new hf();
    public static final hf S8 = new hf();

    private hf() {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.SafeAdHandler calls.
package com.google.android.gms.internal.ads;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * The handler ads.SafeAdHandler extends; a does nothing.
 */
public class ew0 extends Handler {

    public ew0(Looper looper, int unused) {
        super(looper);
    }

    public void a(Message message) {
    }
}

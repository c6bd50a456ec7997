// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The state ll shares between the nl objects it makes; keeps none of its values.
 */
public final class dl {

    public dl(Context context, vs config, String appId, ft0 listener) {
    }
}

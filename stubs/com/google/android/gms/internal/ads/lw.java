// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.ProviderFactory calls.
package com.google.android.gms.internal.ads;

import android.content.Context;

/**
 * The provider ads.ProviderFactory casts to for a context; it has none here.
 */
public class lw {

    public Context a() {
        return null;
    }
}

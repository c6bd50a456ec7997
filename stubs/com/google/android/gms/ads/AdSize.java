// Stand-in for the Google Mobile Ads SDK's banner size: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

import android.content.Context;

public final class AdSize {

    public final int widthDp;

    private AdSize(int widthDp) {
        this.widthDp = widthDp;
    }

    /**
     * The adaptive banner size for a width in dp.
     */
    public static AdSize forWidth(Context context, int widthDp) {
        // The SDK also works out a height for the device; this stub keeps only the width.
        return new AdSize(widthDp);
    }
}

// Stand-in for the Google Mobile Ads SDK's native ad options: never loads an ad; every load answers no fill.
package com.google.android.gms.internal.ads;

import client.VideoOptionsParcel;

/**
 * Native ad options passed to AdLoaderBuilder.Delegate.setNativeAdOptions. The stand-in keeps
 * none of the values, since no ad is ever loaded.
 */
public final class gh {

    public gh(int a, boolean b, int c, boolean d, int e, VideoOptionsParcel videoConfig, boolean g,
            int h, int i, boolean j, int k) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal value object passed to ads.NativeAdListener.create(): holds only its int.
package com.google.android.gms.internal.ads;

public final class jl {

    public final int value;

    public jl() {
        this(0);
    }

    public jl(int value) {
        this.value = value;
    }
}

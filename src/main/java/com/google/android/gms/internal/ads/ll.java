/*
 * Holds one dl built from the constructor's context, config, app id and listener, and a() creates
 * an nl per call sharing that dl; static b holds a jl built with 2.
 */
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class ll {
    public static final jl b;
    public final dl a;

    public ll(Context context, vs config, String appId, ft0 listener) {
        this.a = new dl(context, config, appId, listener);
    }

    public final nl a(String format, il info, hl callback) {
        return new nl(this.a, format, info, callback);
    }

    static {
        new jl(1);
        b = new jl(2);
    }
}

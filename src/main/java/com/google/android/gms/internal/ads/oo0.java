/*
 * Singleton a whose c() returns an already-completed future holding po0.a and whose a() returns 0.
 */
package com.google.android.gms.internal.ads;

import futures.ResultFuture;

public final class oo0 implements qn0 {
    public static final oo0 a = new oo0();

    @Override
    public final ResultFuture c() {
        return futures.Futures.immediateFuture(po0.a);
    }

    @Override
    public final int a() {
        return 0;
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of oo0 calls.
package com.google.android.gms.internal.ads;

import futures.ResultFuture;

/**
 * Implemented by oo0.
 */
public interface qn0 {

    ResultFuture c();

    int a();
}

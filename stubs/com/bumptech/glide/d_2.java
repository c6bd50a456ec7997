// Stand-in for a Google Mobile Ads SDK internal that the app's copy of oo0 names com.bumptech.glide.d_2 (not part of Glide): only b0, which oo0 calls.
package com.bumptech.glide;

import futures.ResultFuture;

public final class d_2 {

    private d_2() {
    }

    /** Makes no future. */
    public static ResultFuture b0(Object value) {
        return null;
    }
}

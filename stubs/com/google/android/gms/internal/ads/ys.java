// Stand-in for a Google Mobile Ads SDK internal: only the members the app's ads.DelayedTask calls.
package com.google.android.gms.internal.ads;

/**
 * Runs nothing: execute drops the task.
 */
public final class ys implements m21 {

    public void execute(Runnable task) {
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event ll1 queues on its events.ListenerSet.
 */
public interface ym0 {
}

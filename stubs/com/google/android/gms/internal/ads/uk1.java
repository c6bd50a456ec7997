// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * An event time; the stand-in keeps none of the values.
 */
public final class uk1 {

    public uk1(long realtimeMs, p30 timeline, int windowIndex, zo1 mediaPeriodId, long eventPlaybackPositionMs,
            p30 currentTimeline, int currentWindowIndex, zo1 currentMediaPeriodId,
            long currentPlaybackPositionMs, long totalBufferedDurationMs) {
    }
}

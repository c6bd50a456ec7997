// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

import java.io.IOException;

/**
 * The listener ll1 implements; ll1 overrides every method.
 */
public interface tk1 {

    void A(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData);

    void D(int reason);

    void E(xi1 error);

    void N(int playbackState);

    void R(int reason);

    void c(boolean isPlaying);

    void d(ow parameters);

    void e(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData);

    void f(t90 tracks);

    void h(nx commands);

    void i(xi1 error);

    void k(boolean enabled);

    void m(jn mediaItem, int reason);

    void n(int windowIndex, long mediaStartTimeMs, long mediaEndTimeMs);

    void o(yz0 mediaPeriods, zo1 readingPeriod);

    void p(int reason, boolean playWhenReady);

    void q(int width, int height);

    void r(int windowIndex, zo1 mediaPeriodId, dl1 mediaLoadData);

    void s(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData);

    void t(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData, IOException error,
            boolean wasCanceled);

    void u(ic0 videoSize);

    void v(float volume);

    void w(int reason, sy oldPosition, sy newPosition);

    void x(boolean isLoading);

    void y(int volume, boolean muted);

    void z(vq mediaMetadata);
}

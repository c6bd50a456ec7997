// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package callbacks;

import com.google.android.gms.internal.ads.dl1;
import com.google.android.gms.internal.ads.so1;
import com.google.android.gms.internal.ads.uk1;
import com.google.android.gms.internal.ads.ym0;

import java.io.IOException;

/**
 * The load-error event ll1 queues; it carries nothing here.
 */
public final class LoadErrorEvent implements ym0 {

    public LoadErrorEvent(uk1 eventTime, so1 loadEventInfo, dl1 mediaLoadData, IOException error,
            boolean wasCanceled) {
    }
}

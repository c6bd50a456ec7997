// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package events;

import android.os.Looper;

import com.google.android.gms.internal.ads.sh0;
import com.google.android.gms.internal.ads.ym0;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * The listener set ll1 queues its events on. Listeners are kept, but no event ever reaches them:
 * queueEvent and flushEvents do nothing.
 */
public final class ListenerSet {

    public final Object lock = new Object();
    public boolean released;
    public final CopyOnWriteArraySet listenerSet;
    public final Object clock;
    public final boolean throwsOnError;

    public ListenerSet(Looper looper, sh0 clock, Object iterationFinishedEvent) {
        this(new CopyOnWriteArraySet(), looper, clock, iterationFinishedEvent, false);
    }

    public ListenerSet(CopyOnWriteArraySet listeners, Looper looper, sh0 clock, Object iterationFinishedEvent,
            boolean throwsOnError) {
        this.listenerSet = listeners;
        this.clock = clock;
        this.throwsOnError = throwsOnError;
    }

    public void queueEvent(int eventFlag, ym0 event) {
    }

    public void flushEvents() {
    }
}

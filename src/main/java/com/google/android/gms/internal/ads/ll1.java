/*
 * Collects player and media-source callbacks and turns each into a uk1 snapshot of when and where
 * it happened. It records that snapshot per event flag in eventTimes and sends the event through a
 * ListenerSet, which queues and flushes it at once. Snapshots come from g, which reads the
 * attached player, so a must attach a player before any callback that dereferences it. The kl1
 * queue tracks the known media periods: its list b, the playing period d, e, the reading period f,
 * and a map c from period id to timeline. Player-state callbacks use the playing period through
 * b() or the reading period through C(), while media-source callbacks with flags 1000 to 1004
 * resolve their period through B.
 */
package com.google.android.gms.internal.ads;

import android.os.Looper;
import android.os.SystemClock;
import android.util.SparseArray;

import callbacks.LoadErrorEvent;
import checks.Checks;
import events.ListenerSet;

import java.io.IOException;
import java.util.List;
import java.util.NoSuchElementException;
import java.util.concurrent.CopyOnWriteArraySet;

public final class ll1 implements tk1 {
    public dz player;
    public yu0 handler;
    public boolean v;
    public final sh0 clock;
    public ListenerSet listeners;
    public final o10 period;
    public final v20 window;
    public final kl1 queue;
    /**
     * Keyed by event flag, holding only the latest uk1 recorded by j for that flag; for example,
     * two flag-4 callbacks leave just the second snapshot.
     */
    public final SparseArray eventTimes;

    /**
     * Listeners are first bound to the calling thread's looper, or to the main looper on a thread
     * without one; a() later rebuilds the set on the player's looper.
     */
    public ll1(sh0 clock) {
        clock.getClass();
        this.clock = clock;
        int i = sw0.a;
        Looper looper = Looper.myLooper();
        Looper mainLooper;
        if (looper != null) {
            mainLooper = looper;
        } else {
            mainLooper = Looper.getMainLooper();
        }
        PlayerClock emptyEvent = PlayerClock.INSTANCE;
        this.listeners = new ListenerSet(mainLooper, clock, emptyEvent);
        this.period = new o10();
        this.window = new v20();
        this.queue = new kl1(this.period);
        this.eventTimes = new SparseArray<>();
    }

    @Override
    public final void A(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData) {
        j(B(windowIndex, mediaPeriodId), 1000, new al1(0));
    }

    /**
     * Three cases: a period id already in the queue's map gets a full snapshot through l; an
     * unknown id is paired with the empty timeline p30.a; a null id uses the player's current
     * timeline, unless windowIndex is at or past its window count c(), in which case p30.a is
     * used.
     */
    public final uk1 B(int windowIndex, zo1 mediaPeriodId) {
        dz player = this.player;
        player.getClass();
        if (mediaPeriodId != null) {
            if (this.queue.c.get(mediaPeriodId) != null) {
                return l(mediaPeriodId);
            }
            return g(p30.a, windowIndex, mediaPeriodId);
        }
        p30 currentTimeline = player.l();
        if (windowIndex >= currentTimeline.c()) {
            currentTimeline = p30.a;
        }
        return g(currentTimeline, windowIndex, null);
    }

    /**
     * Snapshot for the queue's reading period f, used by the volume, size and skip-silence style
     * callbacks with flags 22 to 25.
     */
    public final uk1 C() {
        return l(this.queue.f);
    }

    /**
     * The playing period is recomputed and the period-to-timeline map rebuilt before b() runs, so
     * the flag-0 event carries the new timeline rather than the stale one.
     */
    @Override
    public final void D(int reason) {
        dz player = this.player;
        player.getClass();
        kl1 queue = this.queue;
        queue.d = kl1.a(player, queue.b, queue.e, queue.a);
        queue.c(player.l());
        j(b(), 0, new bl1());
    }

    @Override
    public final void E(xi1 error) {
        // An error that carries a period id in its u field is reported against that period;
        // otherwise the playing period is used.
        zo1 mediaPeriodId;
        uk1 eventTime;
        if (error instanceof xi1 && (mediaPeriodId = error.u) != null) {
            eventTime = l(mediaPeriodId);
        } else {
            eventTime = b();
        }
        j(eventTime, 10, new hl1(eventTime, error, 0));
    }

    /**
     * The add is done under the set's lock and silently ignored once the set is released; each
     * listener is wrapped in an rn0 before being stored.
     */
    public final void F(vk1 listener) {
        ListenerSet listenerSet = this.listeners;
        synchronized (listenerSet.lock) {
            if (!listenerSet.released) {
                ((CopyOnWriteArraySet) listenerSet.listenerSet).add(new rn0(listener));
            }
            return;
        }
    }

    @Override
    public final void N(int playbackState) {
        uk1 eventTime = b();
        j(eventTime, 4, new bo0(eventTime, playbackState, 13));
    }

    @Override
    public final void R(int reason) {
        j(b(), 6, new el1(0));
    }

    /**
     * Allowed only when no player is attached yet or the queue's period list b is empty; otherwise
     * checkState fails.
     */
    public final void a(dz player, Looper looper) {
        boolean z;
        if (this.player != null && !this.queue.b.isEmpty()) {
            z = false;
        } else {
            z = true;
        }
        Checks.checkState(z);
        player.getClass();
        this.player = player;
        // The handler is created on the given looper from the clock this collector was built with.
        this.handler = ((PlayerClock) this.clock).createHandler(looper, null);
        ListenerSet listenerSet = this.listeners;
        // The existing CopyOnWriteArraySet is handed to the new ListenerSet, so listeners added
        // earlier stay registered after the looper changes; the bk0 event built with this
        // collector and the player is passed as its fourth argument.
        bk0 playerEvent = new bk0(this, 11, player);
        boolean throwsOnError = listenerSet.throwsOnError;
        CopyOnWriteArraySet copyOnWriteArraySet = (CopyOnWriteArraySet) listenerSet.listenerSet;
        sh0 clock = (sh0) listenerSet.clock;
        this.listeners = new ListenerSet(copyOnWriteArraySet, looper, clock, playerEvent, throwsOnError);
    }

    public final uk1 b() {
        return l(this.queue.d);
    }

    @Override
    public final void c(boolean isPlaying) {
        j(b(), 7, new cl1(1));
    }

    @Override
    public final void d(ow parameters) {
        uk1 eventTime = b();
        j(eventTime, 12, new bk0(eventTime, 9, parameters));
    }

    @Override
    public final void e(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData) {
        uk1 eventTime = B(windowIndex, mediaPeriodId);
        j(eventTime, 1002, new fr0(eventTime, loadEventInfo, mediaLoadData, 26, null));
    }

    @Override
    public final void f(t90 tracks) {
        uk1 eventTime = b();
        j(eventTime, 2, new kf0(eventTime, 16, tracks));
    }

    /**
     * Builds the snapshot: elapsed realtime, the event's timeline, window and period, a position,
     * and the player's own current timeline, window, playing period and two further player values.
     * An empty timeline forces the period id to null. The event counts as current only when its
     * timeline equals the player's and the window index matches player.j().
     */
    public final uk1 g(p30 timeline, int windowIndex, zo1 mediaPeriodId) {
        if (timeline.o()) {
            mediaPeriodId = null;
        }
        ((PlayerClock) this.clock).getClass();
        long elapsedRealtime = SystemClock.elapsedRealtime();
        boolean isCurrent;
        if (timeline.equals(this.player.l()) && windowIndex == this.player.j()) {
            isCurrent = true;
        } else {
            isCurrent = false;
        }
        long currentPosition = 0L;
        // When mediaPeriodId.b() holds, player.k() is used only if this is the current window and
        // player.c() and player.d() equal the id's b and c fields.
        if (mediaPeriodId != null && mediaPeriodId.b()) {
            if (isCurrent && this.player.c() == mediaPeriodId.b && this.player.d() == mediaPeriodId.c) {
                currentPosition = this.player.k();
            }
        } else if (isCurrent) {
            currentPosition = this.player.i();
        } else if (!timeline.o()) {
            // Fills this.window for windowIndex; the returned value is only null-checked.
            timeline.e(windowIndex, this.window, 0L).getClass();
            currentPosition = sw0.x(0L);
        }
        zo1 playingPeriod = this.queue.d;
        // The player's live state is captured next to the event's own, so a late event for window
        // 2 still records that the player is at, say, window 3.
        return new uk1(elapsedRealtime, timeline, windowIndex, mediaPeriodId, currentPosition, this.player.l(), this.player.j(), playingPeriod, this.player.k(), this.player.m());
    }

    @Override
    public final void h(nx commands) {
        uk1 eventTime = b();
        j(eventTime, 13, new kf0(eventTime, 15, commands));
    }

    @Override
    public final void i(xi1 error) {
        zo1 mediaPeriodId;
        uk1 eventTime;
        if (error instanceof xi1 && (mediaPeriodId = error.u) != null) {
            eventTime = l(mediaPeriodId);
        } else {
            eventTime = b();
        }
        j(eventTime, 10, new hl1(eventTime, error, 1));
    }

    /**
     * The latest event time per flag is kept in eventTimes. Each event is queued and flushed at
     * once, so listeners run before j returns.
     */
    public final void j(uk1 eventTime, int eventFlag, ym0 event) {
        // The snapshot is stored under its flag before the event is queued and flushed.
        this.eventTimes.put(eventFlag, eventTime);
        ListenerSet listenerSet = this.listeners;
        listenerSet.queueEvent(eventFlag, event);
        listenerSet.flushEvents();
    }

    @Override
    public final void k(boolean enabled) {
        j(C(), 23, new cl1(0));
    }

    /**
     * A period id with a timeline in the queue's map uses that timeline, taking the window index
     * from field c of what timeline.n(id.a, period) returns. Otherwise the current window is used:
     * if player.j() is 3 but the current timeline has c() of 2, the empty timeline p30.a replaces
     * it.
     */
    public final uk1 l(zo1 mediaPeriodId) {
        this.player.getClass();
        p30 timeline;
        if (mediaPeriodId == null) {
            timeline = null;
        } else {
            timeline = (p30) this.queue.c.get(mediaPeriodId);
        }
        if (mediaPeriodId != null && timeline != null) {
            o10 period = this.period;
            return g(timeline, timeline.n(mediaPeriodId.a, period).c, mediaPeriodId);
        }
        int currentWindowIndex = this.player.j();
        p30 currentTimeline = this.player.l();
        if (currentWindowIndex >= currentTimeline.c()) {
            currentTimeline = p30.a;
        }
        return g(currentTimeline, currentWindowIndex, null);
    }

    @Override
    public final void m(jn mediaItem, int reason) {
        uk1 eventTime = b();
        j(eventTime, 1, new bk0(eventTime, mediaItem));
    }

    /**
     * The event is reported against the last period in the queue's list b, or with a null id when
     * the list is empty, for flag 1006.
     */
    @Override
    public final void n(int windowIndex, long mediaStartTimeMs, long mediaEndTimeMs) {
        kl1 queue = this.queue;
        zo1 mediaPeriodId;
        if (queue.b.isEmpty()) {
            mediaPeriodId = null;
        } else {
            fz0 periods = queue.b;
            Object last;
            // Lists fetch the last element by index; other collections are walked with an iterator
            // until it runs out.
            if (periods instanceof List) {
                if (periods.isEmpty()) {
                    throw new NoSuchElementException();
                }
                last = periods.get(periods.size() - 1);
            } else {
                xx0 iterator = periods.listIterator(0);
                do {
                    last = iterator.next();
                } while (iterator.hasNext());
            }
            mediaPeriodId = (zo1) last;
        }
        uk1 eventTime = l(mediaPeriodId);
        j(eventTime, 1006, new dl1(eventTime, windowIndex, mediaStartTimeMs, mediaEndTimeMs));
    }

    /**
     * Replaces the queue's period list with a copy of mediaPeriods. A non-empty list sets e to its
     * first entry and f to readingPeriod, which must be non-null. The playing period is computed
     * only if none is set yet, then the map is rebuilt from the current timeline. No event is
     * sent.
     */
    @Override
    public final void o(yz0 mediaPeriods, zo1 readingPeriod) {
        dz player = this.player;
        player.getClass();
        kl1 queue = this.queue;
        queue.getClass();
        queue.b = fz0.p(mediaPeriods);
        if (!mediaPeriods.isEmpty()) {
            queue.e = (zo1) mediaPeriods.get(0);
            readingPeriod.getClass();
            queue.f = readingPeriod;
        }
        if (queue.d == null) {
            queue.d = kl1.a(player, queue.b, queue.e, queue.a);
        }
        queue.c(player.l());
    }

    @Override
    public final void p(int reason, boolean playWhenReady) {
        j(b(), 5, new wk1(0));
    }

    @Override
    public final void q(int width, int height) {
        j(C(), 24, new cl1());
    }

    @Override
    public final void r(int windowIndex, zo1 mediaPeriodId, dl1 mediaLoadData) {
        uk1 eventTime = B(windowIndex, mediaPeriodId);
        j(eventTime, 1004, new kf0(eventTime, 17, mediaLoadData));
    }

    @Override
    public final void s(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData) {
        j(B(windowIndex, mediaPeriodId), 1001, new al1(1));
    }

    @Override
    public final void t(int windowIndex, zo1 mediaPeriodId, so1 loadEventInfo, dl1 mediaLoadData, IOException error, boolean wasCanceled) {
        uk1 eventTime = B(windowIndex, mediaPeriodId);
        j(eventTime, 1003, new LoadErrorEvent(eventTime, loadEventInfo, mediaLoadData, error, wasCanceled));
    }

    @Override
    public final void u(ic0 videoSize) {
        uk1 eventTime = C();
        j(eventTime, 25, new bk0(eventTime, 13, videoSize));
    }

    @Override
    public final void v(float volume) {
        j(C(), 22, new el1());
    }

    /**
     * With reason 1, v is cleared; the playing period is recomputed before b() so the flag-11
     * event uses the period after the discontinuity.
     */
    @Override
    public final void w(int reason, sy oldPosition, sy newPosition) {
        if (reason == 1) {
            this.v = false;
        }
        dz player = this.player;
        player.getClass();
        kl1 queue = this.queue;
        queue.d = kl1.a(player, queue.b, queue.e, queue.a);
        uk1 eventTime = b();
        j(eventTime, 11, new xr0(reason, oldPosition, newPosition, eventTime));
    }

    @Override
    public final void x(boolean isLoading) {
        j(b(), 3, new yk1(null));
    }

    @Override
    public final void y(int volume, boolean muted) {
        // Sent under flag -1, so its snapshot is stored under key -1 in eventTimes.
        j(b(), -1, new yk1());
    }

    @Override
    public final void z(vq mediaMetadata) {
        uk1 eventTime = b();
        j(eventTime, 14, new bk0(eventTime, 16, mediaMetadata));
    }
}

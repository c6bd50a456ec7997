// Stand-in for a Google Mobile Ads SDK internal view-event source that keeps its subscribers in b: never fires an event.
package com.google.android.gms.internal.ads;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import events.EventSubscriber;

public final class xx {

    public final List<EventSubscriber> b = new CopyOnWriteArrayList<>();
}

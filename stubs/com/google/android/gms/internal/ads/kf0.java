// Stand-in for the Google Mobile Ads SDK's log message splitter used by ads.AdLog: never loads an ad; every load answers no fill.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

import ads.ChunkStrategy;

/**
 * Also an event the app's copy of ll1 queues (the (eventTime, kind, value) constructor); that use
 * carries nothing.
 */
public final class kf0 implements ym0 {

    private final ChunkStrategy strategy;

    public kf0(ChunkStrategy strategy) {
        this.strategy = strategy;
    }

    public kf0(Object eventTime, int kind, Object value) {
        this.strategy = null;
    }

    /**
     * Returns the pieces of text, in order, as the strategy cuts them.
     */
    public Iterator<String> l(String text) {
        return strategy.split(text).iterator();
    }
}

// Stand-in for the Google Mobile Ads SDK's log message splitter used by ads.AdLog: never loads an ad; every load answers no fill.
package com.google.android.gms.internal.ads;

import java.util.Iterator;

import x1.ChunkStrategy;

public final class kf0 {

    private final ChunkStrategy strategy;

    public kf0(ChunkStrategy strategy) {
        this.strategy = strategy;
    }

    /**
     * Returns the pieces of text, in order, as the strategy cuts them.
     */
    public Iterator<String> l(String text) {
        return strategy.split(text).iterator();
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * Iterator over an fz0 list.
 */
public interface xx0 {

    boolean hasNext();

    Object next();
}

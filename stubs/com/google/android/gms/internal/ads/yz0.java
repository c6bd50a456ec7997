// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * The list of period ids handed to ll1.o.
 */
public interface yz0 {

    boolean isEmpty();

    Object get(int index);
}

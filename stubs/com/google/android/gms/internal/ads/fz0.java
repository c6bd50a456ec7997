// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package com.google.android.gms.internal.ads;

/**
 * The period list ll1 keeps in kl1.b.
 */
public abstract class fz0 {

    /** Copies nothing: there is never a list to copy here. */
    public static fz0 p(yz0 items) {
        return null;
    }

    public abstract boolean isEmpty();

    public abstract int size();

    public abstract Object get(int index);

    public abstract xx0 listIterator(int index);
}

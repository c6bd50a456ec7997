// Stand-in for an SDK internal host (made-up name j_2) holding a loader entry in p: holds nothing else.
package androidx.appcompat.widget;

public final class j_2 {

    public Object p;
}

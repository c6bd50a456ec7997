// Stand-in for a Google Mobile Ads SDK internal: only immediateFuture, which the app's copy of oo0 calls.
package futures;

public final class Futures {

    private Futures() {
    }

    /** Makes no future. */
    public static ResultFuture immediateFuture(Object value) {
        return null;
    }
}

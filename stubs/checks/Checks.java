// Stand-in for a Google Mobile Ads SDK internal: only the members the app's copy of ll1 calls.
package checks;

public final class Checks {

    private Checks() {
    }

    /** Checks nothing. */
    public static void checkState(boolean expression) {
    }
}

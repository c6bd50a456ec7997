// Stand-in for a Google Mobile Ads SDK internal: only what the app's copy of oo0 names (the future its c returns).
package futures;

public final class ResultFuture {

    private ResultFuture() {
    }
}

// Stand-in for the Google Mobile Ads SDK's query-info callback: never called, since no query info is ever generated.
package query;

public interface QueryInfoCallback {

    void postError(String message);
}

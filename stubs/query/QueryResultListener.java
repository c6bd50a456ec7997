// Stand-in for the Google Mobile Ads SDK's query-result listener: never called, since no query is ever run.
package query;

public interface QueryResultListener {
}

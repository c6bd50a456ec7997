// Stand-in for the Google Mobile Ads SDK's view event: never fired.
package events;

public final class ViewEvent {
}

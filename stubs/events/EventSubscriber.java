// Stand-in for the Google Mobile Ads SDK's view-event subscriber held by xx.b: never notified.
package events;

public interface EventSubscriber {
}

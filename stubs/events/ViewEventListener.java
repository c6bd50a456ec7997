// Stand-in for the Google Mobile Ads SDK's view-event listener: never called, since no event is fired.
package events;

public interface ViewEventListener {

    void unregisterListener(ViewEvent event);
}

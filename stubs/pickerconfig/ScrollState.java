// Stand-in for the image picker's scroll event passed to scrolling.ScrollListener.
package pickerconfig;

public final class ScrollState {
}

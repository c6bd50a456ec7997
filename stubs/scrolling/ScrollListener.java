// Stand-in for the image picker's grid scroll listener.
package scrolling;

import pickerconfig.ScrollState;

public interface ScrollListener {

    void onScrolled(ScrollState scrollState);
}

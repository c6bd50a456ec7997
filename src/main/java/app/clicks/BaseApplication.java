/*
 * Abstract Application base exposing defaultMode, a constant fixed at 0.
 */
package app.clicks;

import android.app.Application;

public abstract class BaseApplication extends Application{

    public static final int defaultMode;

    static {
        defaultMode = 0;
    }
}

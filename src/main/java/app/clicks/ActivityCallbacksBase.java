package app.clicks;

import android.app.Application;

/**
 * Adds no code; concrete subclasses supply the interfaces' abstract methods.
 */
public abstract class ActivityCallbacksBase implements androidx.lifecycle.LifecycleObserver,Application.ActivityLifecycleCallbacks {
}

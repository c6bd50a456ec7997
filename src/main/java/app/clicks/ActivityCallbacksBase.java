package app.clicks;

import android.app.Application;

/**
 * Declares the start handlers that AppOpenManager_LifecycleAdapter calls; concrete subclasses
 * supply them and the interfaces' abstract methods.
 */
public abstract class ActivityCallbacksBase implements androidx.lifecycle.LifecycleObserver,Application.ActivityLifecycleCallbacks {
    public abstract void onStart();

    public abstract void onMoveToForeground();
}

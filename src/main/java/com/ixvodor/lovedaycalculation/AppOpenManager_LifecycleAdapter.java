package com.ixvodor.lovedaycalculation;

import androidx.lifecycle.Lifecycle;

import app.clicks.ActivityCallbacksBase;

import base.StickerCallback;

public class AppOpenManager_LifecycleAdapter {
    public final ActivityCallbacksBase receiver;

    public AppOpenManager_LifecycleAdapter(ActivityCallbacksBase receiver) {
        this.receiver = receiver;
    }

    /**
     * Returns at once when onAny is set. Otherwise only ON_START is handled, and a null logger
     * approves every method name.
     */
    public void invokeLifecycleMethods(Lifecycle.Event event, boolean onAny, StickerCallback logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // each approved handler of the kept receiver is called
            if (!hasLogger || logger.hasMethod("onStart")) {
                receiver.onStart();
            }
            if (!hasLogger || logger.hasMethod("onMoveToForeground")) {
                receiver.onMoveToForeground();
            }
        }
    }
}

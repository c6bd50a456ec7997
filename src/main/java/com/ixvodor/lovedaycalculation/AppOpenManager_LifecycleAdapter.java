package com.ixvodor.lovedaycalculation;

import androidx.lifecycle.Lifecycle;

import app.clicks.ActivityCallbacksBase;

import base.StickerCallback;

public class AppOpenManager_LifecycleAdapter {
    public AppOpenManager_LifecycleAdapter(ActivityCallbacksBase receiver) {
    }

    /**
     * Returns at once when onAny is set. Otherwise only ON_START is handled, and a null logger
     * approves every method name.
     */
    public static void invokeLifecycleMethods(Lifecycle.Event event, boolean onAny, StickerCallback logger) {
        boolean hasLogger = logger != null;
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // no receiver is kept here, so each approved call ends in a NullPointerException
            if (!hasLogger || logger.hasMethod("onStart")) {
                throw null;
            }
            if (!hasLogger || logger.hasMethod("onMoveToForeground")) {
                throw null;
            }
        }
    }
}

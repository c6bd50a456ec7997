/*
 * Relays lifecycle events to the stored receiver. Only ON_START is acted on: it calls onStart and
 * then onMoveToForeground, each only when no logger is given or the logger approves that call.
 */
package com.ixvodor.lovedaycalculation;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.MethodCallsLogger;

import app.clicks.ActivityCallbacksBase;

public class AppOpenManager_LifecycleAdapter {
    public final ActivityCallbacksBase receiver;

    public AppOpenManager_LifecycleAdapter(ActivityCallbacksBase receiver) {
        this.receiver = receiver;
    }

    public void invokeLifecycleMethods(Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // A call flagged onAny returns at once, before any event check, so nothing is invoked for
        // it.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            // each approved handler of the kept receiver is called
            if (!hasLogger || logger.approveCall("onStart", 1)) {
                receiver.onStart();
            }
            if (!hasLogger || logger.approveCall("onMoveToForeground", 1)) {
                receiver.onMoveToForeground();
            }
        }
    }
}

// Stand-in for getters Material 1.2.1's SwipeDismissBehavior lacks: the package-private drag state and settle runnable that swipe.DismissDragCallback, outside this package, reads.
package com.google.android.material.behavior;

import android.view.View;

import androidx.customview.widget.ViewDragHelper;

import java.lang.reflect.Constructor;

public final class SwipeDismissFields {

    private SwipeDismissFields() {
    }

    public static int swipeDirection(SwipeDismissBehavior behavior) {
        return behavior.swipeDirection;
    }

    public static float dragDismissThreshold(SwipeDismissBehavior behavior) {
        return behavior.dragDismissThreshold;
    }

    public static float alphaStartSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaStartSwipeDistance;
    }

    public static float alphaEndSwipeDistance(SwipeDismissBehavior behavior) {
        return behavior.alphaEndSwipeDistance;
    }

    public static ViewDragHelper viewDragHelper(SwipeDismissBehavior behavior) {
        return behavior.viewDragHelper;
    }

    /**
     * The behavior's own SettleRunnable for view. The class is a private inner class, which javac
     * will not construct even from this package, so it is made through its constructor.
     */
    public static Runnable settleRunnable(SwipeDismissBehavior behavior, View view, boolean dismiss) {
        try {
            Constructor<?> constructor = Class.forName(SwipeDismissBehavior.class.getName() + "$SettleRunnable")
                    .getDeclaredConstructor(SwipeDismissBehavior.class, View.class, boolean.class);
            constructor.setAccessible(true);
            return (Runnable) constructor.newInstance(behavior, view, dismiss);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}

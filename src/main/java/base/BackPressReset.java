/*
 * When run, clears StartActivity's backPressedOnce flag, so the next back press is treated as a
 * first one again.
 */
package base;

import com.ixvodor.lovedaycalculation.StartActivity;

/**
 * The start screen's delayed step, code 17: it forgets the first back press.
 */
public final class BackPressReset implements Runnable {
    public final int code;
    public final StartActivity activity;

    public BackPressReset(int code, StartActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}

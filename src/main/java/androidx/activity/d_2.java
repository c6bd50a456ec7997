package androidx.activity;

import com.ixvodor.lovedaycalculation.StartActivity;

/**
 * The app's delayed step (not AndroidX's), code 17: the start screen forgets the first back press.
 */
public final class d_2 implements Runnable {
    public final int code;
    public final StartActivity activity;

    public d_2(int code, StartActivity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.backPressedOnce = false;
    }
}

/*
 * One Runnable class serves several screens: code picks the branch, and target is cast to the
 * object that branch works on. Codes 24 and 25 share one branch, and every code not listed falls
 * to the eraser branch.
 */
package base;

import android.content.Intent;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.SplashActivity;
import com.ixvodor.lovedaycalculation.StartActivity;

import app.clicks.BitmapLoadTask;
import app.clicks.FrameChoiceListener;
import eraser.EraserView;

/**
 * A posted step, chosen by code: 21 and 22 show the filter previews that BitmapLoadTask built for
 * the first and second photo, 23 leaves the splash for the start screen, 24 and 25 close the frame
 * choice dialog and open the frame screen, 26 stores the eraser's finished stroke in its history.
 */
public final class DelayedAction implements Runnable {
    public final int code;
    public final Object target;

    public DelayedAction(int code, Object target) {
        this.code = code;
        this.target = target;
    }

    @Override
    public final void run() {
        // target must have the type its code expects; a mismatch fails with ClassCastException at
        // the cast.
        switch (code) {
            case 21:
                FrameScreenActivity firstPhoto = ((BitmapLoadTask) target).activity;
                // The adapter is read when the step runs, so it is whichever one BitmapLoadTask
                // built last, not one fixed when the step was posted.
                firstPhoto.effect1List.setAdapter(firstPhoto.pendingFilterAdapter);
                break;
            case 22:
                FrameScreenActivity secondPhoto = ((BitmapLoadTask) target).activity;
                secondPhoto.effect2List.setAdapter(secondPhoto.pendingFilterAdapter);
                break;
            case 23:
                SplashActivity splash = (SplashActivity) target;
                splash.startActivity(new Intent(splash, StartActivity.class));
                // finish drops the splash, so backing out of the start screen does not return to
                // it.
                splash.finish();
                break;
            case 24:
            case 25:
                FrameChoiceListener choice = (FrameChoiceListener) target;
                // The dialog is closed before the frame screen starts, and the listener's own
                // activity serves as the Intent's context.
                choice.dialog.dismiss();
                choice.activity.startActivity(new Intent(choice.activity, FrameScreenActivity.class));
                break;
            // Any code not listed above, not only 26, lands here.
            default:
                ((EraserView) target).saveHistory();
                break;
        }
    }
}

/*
 * Mode 0 stores "Single" and any other mode stores "Dual" in the static ToolsActivity.frameChoice,
 * so the choice remains readable after the dialog is gone. The constructor takes the tapped
 * option's views as selected and the other option's views as other, so one class serves both
 * options with the roles swapped. After updating the views it posts a DelayedAction that receives
 * this listener, with code 24 for single and 25 for dual. The handler runs it 800 ms later on the
 * looper of the clicking thread.
 */
package app.clicks;

import android.app.Dialog;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.ToolsActivity;

import base.DelayedAction;

/**
 * Handles a tap in the frame choice dialog. It marks the tapped option, clears the other, records
 * the choice in ToolsActivity.frameChoice, and runs a delayed action.
 */
public final class FrameChoiceListener implements View.OnClickListener {

    public final int mode;
    public final ToolsActivity activity;
    public final ImageView selectedFrame;
    public final ImageView selectedSource;

    public final ImageView otherFrame;
    public final ImageView otherSource;
    public final Dialog dialog;

    public FrameChoiceListener(ToolsActivity activity, ImageView selectedFrame, ImageView selectedSource, ImageView otherFrame, ImageView otherSource, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.selectedFrame = selectedFrame;
        this.selectedSource = selectedSource;
        this.otherFrame = otherFrame;
        this.otherSource = otherSource;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            default:
                ToolsActivity.frameChoice = "Dual";
                this.selectedFrame.setBackground(this.activity.getResources().getDrawable(R.drawable.fic_circle_frame));
                this.selectedSource.setVisibility(View.VISIBLE);
                // Clearing the other option's background and hiding its source view leaves exactly
                // one option marked, even when the user switches from one choice to the other.
                this.otherFrame.setBackground(null);
                this.otherSource.setVisibility(View.GONE);
                Handler dualHandler = new Handler();
                dualHandler.postDelayed(new DelayedAction(25, this), 800L);
                break;
            case 0:
                ToolsActivity.frameChoice = "Single";
                this.selectedFrame.setBackground(this.activity.getResources().getDrawable(R.drawable.fic_circle_frame));
                this.selectedSource.setVisibility(View.VISIBLE);
                this.otherFrame.setBackground(null);
                this.otherSource.setVisibility(View.GONE);
                Handler singleHandler = new Handler(Looper.myLooper());
                singleHandler.postDelayed(new DelayedAction(24, this), 800L);
                break;
        }
    }
}

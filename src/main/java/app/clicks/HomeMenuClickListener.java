package app.clicks;

import android.content.Intent;
import android.view.View;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.EventListActivity;
import com.ixvodor.lovedaycalculation.LoveCalcSavedActivity;
import com.ixvodor.lovedaycalculation.LoveCalculatorActivity;
import com.ixvodor.lovedaycalculation.LoveDetailActivity;

/**
 * Home menu buttons. Action 0 opens LoveDetailActivity, 1 EventListActivity, and any other value
 * LoveCalcSavedActivity. Each first plays pushAnimation on the tapped view.
 */
public final class HomeMenuClickListener implements View.OnClickListener {
    public final int action;
    public final LoveCalculatorActivity activity;

    public HomeMenuClickListener(LoveCalculatorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                v.startAnimation(activity.pushAnimation);
                // The static AppState.openMode and AppState.backgroundIndex are set to 0 and 10
                // only on this path, before LoveDetailActivity starts.
                AppState.openMode = 0;
                AppState.backgroundIndex = 10;
                activity.startActivity(new Intent(activity, LoveDetailActivity.class));
                break;
            case 1:
                v.startAnimation(activity.pushAnimation);
                activity.startActivity(new Intent(activity, EventListActivity.class));
                break;
            default:
                v.startAnimation(activity.pushAnimation);
                activity.startActivity(new Intent(activity, LoveCalcSavedActivity.class));
                break;
        }
    }
}

/*
 * The tapped position is stored in shared state and shown on this screen and on the counter screen
 * when it exists, and then this screen finishes.
 */
package base;

import android.view.View;
import android.widget.AdapterView;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.SelectWallpaperActivity;

/**
 * The wallpaper grid's listener: a tap makes that background the counter screen's, shows it and
 * closes the wallpaper screen.
 */
public final class WallpaperPickListener implements AdapterView.OnItemClickListener {
    public final SelectWallpaperActivity activity;
    public final int code;

    public WallpaperPickListener(SelectWallpaperActivity activity, int code) {
        this.activity = activity;
        this.code = code;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position indexes AppState.backgrounds, which has 18 entries, so the grid must not offer
        // more items than that.
        AppState.backgroundIndex = position;
        activity.findViewById(R.id.relsetwall).setBackgroundResource(AppState.backgrounds[position]);
        // mainLayout is a static field that may be null, so the counter screen is updated only
        // when it is set.
        if (LoveDaysActivity.mainLayout != null) {
            LoveDaysActivity.mainLayout.setBackgroundResource(AppState.backgrounds[position]);
        }
        activity.finish();
    }
}

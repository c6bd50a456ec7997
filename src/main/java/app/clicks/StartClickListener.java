/*
 * Handles the start screen buttons on top of PermissionUtil. For the two navigation actions it
 * records the choice in nextScreen, then checks whether the needed permissions are held. If they
 * are not, it asks for the legacy set below API 33 and the media set from API 33 on, through
 * PermissionUtil.permissionActivity with request code 1, and ends the click. Only when permissions
 * are already held does the click call openNextScreen directly.
 */
package app.clicks;

import android.content.Intent;
import android.os.Build;
import android.view.View;

import com.ixvodor.lovedaycalculation.PrivacyPolicyActivity;
import com.ixvodor.lovedaycalculation.StartActivity;

import androidx.core.app.ActivityCompat;
import permissions.PermissionUtil;

/**
 * Start screen buttons. Actions 0 and 1 record nextScreen 1 or 2 and open the next screen once
 * permissions are held. Any other value opens the privacy policy.
 */
public final class StartClickListener implements View.OnClickListener {
    public final int action;
    public final StartActivity activity;

    public StartClickListener(StartActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {

        // These are read on every click, including the privacy policy action, which does not use
        // them.
        int sdkLevel = Build.VERSION.SDK_INT;
        String[] legacyPermissions = PermissionUtil.legacyPermissions;
        String[] mediaPermissions = PermissionUtil.mediaPermissions;
        switch (action) {
            case 0:
                v.startAnimation(activity.pushAnimation);
                // nextScreen is set before the permission check, so it holds the choice even when
                // this click ends in a permission request.
                activity.nextScreen = 1;
                // When permissions are missing, the request below is made and the click ends
                // without opening the next screen.
                if (!PermissionUtil.hasPermissions()) {
                    try {
                        String[] permissions;
                        // TIRAMISU is API 33, where the media permission set replaces the legacy
                        // one.
                        if (sdkLevel < Build.VERSION_CODES.TIRAMISU) {
                            permissions = legacyPermissions;
                        } else{
                            permissions = mediaPermissions;
                        }
                        // Request code 1 is used for both navigation actions; the recorded
                        // nextScreen is what tells them apart.
                        ActivityCompat.requestPermissions(PermissionUtil.permissionActivity, permissions, 1);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                activity.openNextScreen();
                break;
            case 1:
                v.startAnimation(activity.pushAnimation);
                // Same flow as action 0, with nextScreen 2.
                activity.nextScreen = 2;
                if (!PermissionUtil.hasPermissions()) {
                    try {
                        String[] permissions;
                        if (sdkLevel < Build.VERSION_CODES.TIRAMISU) {
                            permissions = legacyPermissions;
                        } else
                            {permissions = mediaPermissions;}
                        // Same request code 1 as action 0.
                        ActivityCompat.requestPermissions(PermissionUtil.permissionActivity, permissions, 1);
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                }
                activity.openNextScreen();
                break;
            default:
                // App Privacy Policy Page
                activity.startActivity(new Intent(activity, PrivacyPolicyActivity.class));
                break;
        }

    }
}

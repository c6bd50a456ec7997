/*
 * The constructor stores the activity in static fields, so it must run before hasPermissions or
 * isGranted, which both read activity. The check picks one array by API level and asks
 * ContextCompat about each entry; isGranted gives the same answer as hasPermissions.
 */
package permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * The start screen's permission gate: the media permissions from API 33, the storage ones below
 * it, and the camera either way.
 */
public final class PermissionUtil {
    public static final String[] legacyPermissions = {"android.permission.WRITE_EXTERNAL_STORAGE",
            "android.permission.READ_EXTERNAL_STORAGE", "android.permission.CAMERA"};
    public static final String[] mediaPermissions = {"android.permission.READ_MEDIA_IMAGES",
            "android.permission.CAMERA"};
    /** The activity that asks; permissionActivity is the one requests go through. */
    public static Activity activity, permissionActivity;

    public PermissionUtil(Activity activity) {
        PermissionUtil.activity = activity;
        PermissionUtil.permissionActivity = activity;
    }

    /** True when every permission this API level needs is granted. */
    public static boolean hasPermissions() {
        // Stops at the first permission not granted. On an API 33 device lacking only the camera,
        // READ_MEDIA_IMAGES passes and CAMERA makes the method return false.
        for (String permission : Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU ? mediaPermissions : legacyPermissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    public static boolean isGranted() {
        return hasPermissions();
    }
}

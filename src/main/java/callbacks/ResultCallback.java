/*
 * Reacts only to a successful result: it shows a toast and finishes the activity it was given.
 */
package callbacks;

import android.app.Activity;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

/**
 * The answer to the system's delete request of the saved-image screen (code 24): once the user
 * allows it, the image is gone, which is said, and the screen closes.
 */
public final class ResultCallback implements ActivityResultCallback<ActivityResult> {
    public final int code;
    public final Activity activity;

    public ResultCallback(int code, Activity activity) {
        this.code = code;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        // Any other result code, such as RESULT_CANCELED when the user declines, leaves the screen
        // open with no message.
        if (result.getResultCode() == Activity.RESULT_OK) {
            Toast.makeText(activity, "Image delete Successfully!", Toast.LENGTH_SHORT).show();
            activity.finish();
        }
    }
}

// Stand-in for the Google Mobile Ads SDK's helper that builds alert dialogs and opens links: never shows an ad.
package ads;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.util.HashMap;

public final class AdDialogHelper {

    public static AlertDialog.Builder createBuilder(Context context) {
        return new AlertDialog.Builder(context);
    }

    /** Opens the link in whatever app views it; nothing happens when no app can. */
    public static void openUri(Context context, Uri uri) {
        launch(context, new Intent(Intent.ACTION_VIEW, uri));
    }

    public void launchChooser(Context context, Intent chooser) {
        launch(context, chooser);
    }

    private static void launch(Context context, Intent intent) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            // No app handles the intent.
        }
    }

    /** Resolves nothing: the ad id comes back as given. */
    public String resolveAdId(Context context, String adId) {
        return adId;
    }

    /** Names no preferences files. */
    public HashMap resolve(String flagValue) {
        return new HashMap();
    }
}

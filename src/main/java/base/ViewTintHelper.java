/*
 * Static helpers with no state: three colour setters that all end in applyColor, and bindClick,
 * which attaches a fresh EditorClickListener.
 */
package base;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.clicks.EditorClickListener;
import com.ixvodor.lovedaycalculation.PhotoEditorActivity;

/**
 * Tool-bar helpers of the editor screens: a label's colour from a colour resource, which marks the
 * open tool, and a tool button bound to the editor's click listener with its action code.
 */
public final class ViewTintHelper {
    public static void applyColor(Context context, int colorRes, TextView label) {
        // ContextCompat.getColor turns the resource id into an ARGB int, using the context's theme
        // where the platform supports themed colours.
        label.setTextColor(ContextCompat.getColor(context, colorRes));
    }

    /**
     * Only delegates, so it behaves exactly like applyColor.
     */
    public static void applyTint(Context context, int colorRes, TextView label) {
        applyColor(context, colorRes, label);
    }

    public static void setTextColor(Context context, int colorRes, TextView label) {
        applyColor(context, colorRes, label);
    }

    public static void bindClick(PhotoEditorActivity activity, int action, View view) {
        // A view holds one click listener, so this replaces any set before.
        view.setOnClickListener(new EditorClickListener(activity, action));
    }
}

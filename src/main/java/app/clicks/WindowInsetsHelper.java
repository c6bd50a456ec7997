/*
 * Static one-line wrappers around WindowInsets.Builder, its constructors and its inset setters,
 * plus one around RecyclerView.saveAttributeDataForStyleable. These platform APIs exist only from
 * API 29, so callers must check the SDK level first. Each setter wrapper changes the builder
 * passed in and returns nothing.
 */
package app.clicks;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Insets;
import android.util.AttributeSet;
import android.view.WindowInsets;

import androidx.recyclerview.widget.RecyclerView;

public abstract class WindowInsetsHelper {
    public static void applyStableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setStableInsets(insets);
    }

    public static void applyMandatoryGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setMandatorySystemGestureInsets(insets);
    }

    public static void applySystemGestureInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemGestureInsets(insets);
    }

    public static WindowInsets.Builder createBuilder() {
        return new WindowInsets.Builder();
    }

    /**
     * The new builder starts with the values of the given insets.
     */
    public static WindowInsets.Builder createBuilderFrom(WindowInsets insets) {
        return new WindowInsets.Builder(insets);
    }

    public static void applyTappableInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setTappableElementInsets(insets);
    }

    public static void saveStyleableData(RecyclerView recyclerView, Context context, int[] attrIds, AttributeSet attrs, TypedArray ta, int styleResId) {
        // styleResId is passed as the default style attribute, and the default style resource is
        // always 0.
        recyclerView.saveAttributeDataForStyleable(context, attrIds, attrs, ta, styleResId,0);
    }

    public static void applySystemWindowInsets(WindowInsets.Builder builder, Insets insets) {
        builder.setSystemWindowInsets(insets);
    }
}

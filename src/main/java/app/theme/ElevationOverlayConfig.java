package app.theme;

import android.content.Context;

import com.google.android.material.color.MaterialColors;
import com.google.android.material.resources.MaterialAttributes;

import com.ixvodor.lovedaycalculation.R;

/**
 * Konfigurasi overlay elevasi yang dibaca dari atribut tema {@link Context} yang diberikan.
 */
public final class ElevationOverlayConfig {
    /**
     * Math.round turns 5.1000000000000005 into 5, so DEFAULT_ELEVATION is 5.
     */
    public static final int DEFAULT_ELEVATION = (int) Math.round(5.1000000000000005);

    public ElevationOverlayConfig(final Context context) {
        // Theme values are read once here; a later theme change is not reflected in an existing
        // instance.
        final boolean elevationEnabled = MaterialAttributes.resolveBoolean(context, R.attr.elevationOverlayEnabled, false);

        final int overlayColor = MaterialColors.getColor(context, R.attr.elevationOverlayColor, 0);
        final int accentColor = 0; // Material 1.2.1 has no elevationOverlayAccentColor attribute
        final int surfaceColor = MaterialColors.getColor(context, R.attr.colorSurface, 0);
        // density is pixels per dp, for example 2.0 where 1dp is drawn as 2px.
        final float density = context.getResources().getDisplayMetrics().density;

        this.elevationEnabled = elevationEnabled;
        this.overlayColor = overlayColor;
        this.accentColor = accentColor;
        this.surfaceColor = surfaceColor;
        this.density = density;
    }

    /**
     * Nilai atribut {@code elevationOverlayEnabled} dari tema saat ini; {@code false} jika tidak ada.
     */
    public final boolean elevationEnabled;

    /**
     * Nilai atribut {@code elevationOverlayColor} dari tema saat ini; {@code 0} jika tidak ada.
     */
    public final int overlayColor;

    /**
     * Nilai atribut {@code elevationOverlayAccentColor} dari tema saat ini; {@code 0} jika tidak ada.
     */
    public final int accentColor;

    /**
     * Nilai atribut {@code colorSurface} dari tema saat ini; {@code 0} jika tidak ada.
     */
    public final int surfaceColor;

    /**
     * Kerapatan layar dari resource {@link Context} yang diberikan.
     */
    public final float density;
}

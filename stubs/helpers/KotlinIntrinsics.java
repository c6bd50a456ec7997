// Stands in for the photo-filter library's filter pack and Kotlin's Intrinsics null check.
package helpers;

import android.content.Context;
import android.graphics.ColorMatrix;

import java.util.ArrayList;

import effects.FilterEffect;

public final class KotlinIntrinsics {

    private KotlinIntrinsics() {
    }

    /**
     * Throws NullPointerException naming the expression when the value is null.
     */
    public static void validateNotNull(Object value, String expression) {
        if (value == null) {
            throw new NullPointerException(expression + " must not be null");
        }
    }

    /**
     * The filters offered in the editor, each with its name.
     */
    public static ArrayList<FilterEffect> getEffects(Context context) {
        ArrayList<FilterEffect> effects = new ArrayList<>();

        ColorMatrix grayscale = new ColorMatrix();
        grayscale.setSaturation(0f);
        effects.add(new FilterEffect("Grayscale", grayscale));

        ColorMatrix sepia = new ColorMatrix();
        sepia.setSaturation(0f);
        ColorMatrix tint = new ColorMatrix();
        tint.setScale(1f, 0.95f, 0.82f, 1f);
        sepia.postConcat(tint);
        effects.add(new FilterEffect("Sepia", sepia));

        effects.add(new FilterEffect("Invert", new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255,
                0, -1, 0, 0, 255,
                0, 0, -1, 0, 255,
                0, 0, 0, 1, 0})));

        effects.add(new FilterEffect("Bright", new ColorMatrix(new float[]{
                1, 0, 0, 0, 40,
                0, 1, 0, 0, 40,
                0, 0, 1, 0, 40,
                0, 0, 0, 1, 0})));

        float contrast = 1.4f;
        float offset = 128f * (1f - contrast);
        effects.add(new FilterEffect("Contrast", new ColorMatrix(new float[]{
                contrast, 0, 0, 0, offset,
                0, contrast, 0, 0, offset,
                0, 0, contrast, 0, offset,
                0, 0, 0, 1, 0})));

        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1.15f, 1.05f, 0.85f, 1f);
        effects.add(new FilterEffect("Warm", warm));

        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.85f, 1f, 1.15f, 1f);
        effects.add(new FilterEffect("Cool", cool));

        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.7f);
        effects.add(new FilterEffect("Vivid", vivid));

        ColorMatrix fade = new ColorMatrix();
        fade.setSaturation(0.5f);
        fade.postConcat(new ColorMatrix(new float[]{
                0.85f, 0, 0, 0, 30,
                0, 0.85f, 0, 0, 30,
                0, 0, 0.85f, 0, 30,
                0, 0, 0, 1, 0}));
        effects.add(new FilterEffect("Fade", fade));

        return effects;
    }
}

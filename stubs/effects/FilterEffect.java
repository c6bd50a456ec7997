// Stands in for the Filter class of the photo-filter library: a named colour effect applied to a bitmap.
package effects;

import android.graphics.Bitmap;
import android.graphics.ColorMatrix;

/**
 * Applies a ColorMatrix to every pixel of a bitmap. A mutable bitmap is changed in place and
 * returned; an immutable one is copied first. With no matrix the bitmap comes back unchanged.
 */
public class FilterEffect {

    public String name;
    public final ColorMatrix matrix;

    /** The effect-less filter ("Normal"). */
    public FilterEffect() {
        this("Normal", null);
    }

    public FilterEffect(String name, ColorMatrix matrix) {
        this.name = name;
        this.matrix = matrix;
    }

    public Bitmap apply(Bitmap bitmap) {
        if (matrix == null || bitmap == null) {
            return bitmap;
        }
        Bitmap target = bitmap.isMutable() ? bitmap : bitmap.copy(Bitmap.Config.ARGB_8888, true);
        int width = target.getWidth();
        int height = target.getHeight();
        int[] pixels = new int[width * height];
        target.getPixels(pixels, 0, width, 0, 0, width, height);
        float[] m = matrix.getArray();
        for (int i = 0; i < pixels.length; i++) {
            int color = pixels[i];
            int a = color >>> 24;
            int r = (color >> 16) & 0xFF;
            int g = (color >> 8) & 0xFF;
            int b = color & 0xFF;
            int nr = clamp(m[0] * r + m[1] * g + m[2] * b + m[3] * a + m[4]);
            int ng = clamp(m[5] * r + m[6] * g + m[7] * b + m[8] * a + m[9]);
            int nb = clamp(m[10] * r + m[11] * g + m[12] * b + m[13] * a + m[14]);
            int na = clamp(m[15] * r + m[16] * g + m[17] * b + m[18] * a + m[19]);
            pixels[i] = (na << 24) | (nr << 16) | (ng << 8) | nb;
        }
        target.setPixels(pixels, 0, width, 0, 0, width, height);
        return target;
    }

    private static int clamp(float value) {
        return value < 0 ? 0 : value > 255 ? 255 : (int) value;
    }
}

/*
 * Holds a scale that getScale reads under the object's lock, returning it when zero or more and
 * 1.0F otherwise, so -2 gives 1.
 */
package ads;

public final class FloatSetting {
    public boolean enabled = false;
    public float scale = 1.0F;

    public final float getScale() {
        float result;
        boolean valid;
        synchronized(this) {
            result = this.scale;
            valid = result >= 0.0F;
        }
        // Negative values fall back to the default scale.
        if (valid) {
            return result;
        }
        return 1.0F;
    }
}

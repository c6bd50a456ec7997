// Stands in for ColorSeekBar.OnColorChangeListener of the ColorSeekBar library (com.rtugeek.android.colorseekbar).
package colorpicker;

public interface ColorPickerListener {

    void onColorChanged(int color);
}

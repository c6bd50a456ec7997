// Stands in for ColorSeekBar.OnColorChangeListener of the ColorSeekBar library (com.rtugeek.android.colorseekbar).
package com.rtugeek.android.colorseekbar;

public interface OnColorChangeListener {

    void onColorChanged(int color);
}

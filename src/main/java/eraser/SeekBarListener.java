/*
 * Sends a seek bar's progress to the activity's eraser view and shows the value in a label; kind
 * selects the setting, with 0 for brush width, 1 for smoothing width and anything else for the
 * magic colour threshold.
 */
package eraser;

import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.eraser.EraserActivity;

public final class SeekBarListener implements SeekBar.OnSeekBarChangeListener {

  public final int kind;
  public final EraserActivity activity;
  public final TextView label;

  public SeekBarListener(final EraserActivity activity, final TextView label, final int kind) {
    this.kind = kind;
    this.activity = activity;
    this.label = label;
  }

  @Override
  public final void onProgressChanged(final SeekBar seekBar, final int progress, final boolean fromUser) {
    // Every change, from the user or from code, applies at once, and each setter redraws the view.
    switch (this.kind) {
      case 0: {
        this.activity.eraserView.setStrokeWidth(progress);
        this.label.setText(String.valueOf(progress));
        break;
      }
      case 1: {
        this.activity.eraserView.setSmoothWidth(progress);
        this.label.setText(String.valueOf(progress));
        break;
      }
      default: {
        this.activity.eraserView.setMagicThreshold(progress);
        this.label.setText(String.valueOf(progress));
        break;
      }
    }
  }

  @Override
  public final void onStartTrackingTouch(final SeekBar seekBar) {
  }

  @Override
  public final void onStopTrackingTouch(final SeekBar seekBar) {
  }
}

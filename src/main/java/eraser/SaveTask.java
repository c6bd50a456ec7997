/*
 * Saves the eraser view's cut-out in the background behind a non-cancellable progress dialog.
 * onPreExecute shows the dialog. doInBackground renders the masked result, writes it as PNG to a
 * file in the public DCIM directory, reads it back through MediaStore, and passes that bitmap to
 * the activity's cropAndSave, storing the return value in AppState.cutOutPhoto before finishing
 * the activity with RESULT_OK. An I/O failure or a missing view shows a toast instead, and
 * onPostExecute dismisses the dialog either way.
 */
package eraser;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.eraser.EraserActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public final class SaveTask extends AsyncTask<String, String, String> {

  public final EraserActivity activity;
  public ProgressDialog progressDialog;

  public SaveTask(final EraserActivity activity) {
    this.activity = activity;
  }

  @Override
  public final String doInBackground(final String... strings) {
    if (this.activity.eraserView != null) {
      FileOutputStream fos;
      try {
        final File newFile = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM), "PhotoEraser.jpg");
        fos = new FileOutputStream(newFile);
        Bitmap bm = this.activity.eraserView.render();
        bm.setHasAlpha(true);
        try {
          bm.compress(Bitmap.CompressFormat.PNG, 100, fos);
          fos.flush();
        } finally {
          // Closed in finally, so the stream is released even if compressing or flushing throws.
          fos.close();
        }
        bm = MediaStore.Images.Media.getBitmap(this.activity.getContentResolver(), Uri.fromFile(newFile));
        AppState.cutOutPhoto = this.activity.cropAndSave(bm);
        this.activity.setResult(Activity.RESULT_OK, new Intent());
        this.activity.finish();
      } catch (IOException e) {
        e.printStackTrace();
        // toasts need the main thread
        this.activity.runOnUiThread(() ->
            Toast.makeText(this.activity, "An error occurred please try again.", Toast.LENGTH_LONG).show());
      }
    } else {
      this.activity.runOnUiThread(() ->
          Toast.makeText(this.activity, "Nothing to save", Toast.LENGTH_LONG).show());
    }
    return null;
  }

  @Override
  public final void onPostExecute(final String result) {
    // Runs on the main thread after doInBackground, whether the save succeeded or not.
    this.progressDialog.dismiss();
  }

  @Override
  public final void onPreExecute() {
    (this.progressDialog = new ProgressDialog(this.activity)).setMessage("Please wait...");
    this.progressDialog.setCancelable(false);
    this.progressDialog.show();
  }

  @Override
  public final void onProgressUpdate(final String... strings) {
  }

}

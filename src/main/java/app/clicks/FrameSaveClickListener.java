/*
 * Handles the buttons of the frame screen's save dialog. Action 2 saves; every other value only
 * dismisses the dialog. A save renders frameContainer into an ARGB_8888 bitmap and writes it as a
 * quality-100 JPEG with a timestamped name in outputDir. It then asks the media scanner to index
 * the file, opens SavedImageActivity, shows the interstitial ad if one is held and finishes the
 * frame screen. A failure while drawing or writing only dismisses the dialog and leaves the frame
 * screen open.
 */
package app.clicks;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.SavedImageActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import com.google.android.gms.ads.interstitial.InterstitialAd;

public final class FrameSaveClickListener implements View.OnClickListener {

    public final int action;
    public final FrameScreenActivity frameActivity;
    public final Dialog dialog;

    public FrameSaveClickListener(FrameScreenActivity frameActivity, Dialog dialog, int action) {
        this.action = action;
        this.frameActivity = frameActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        Bitmap bitmap;
        switch (action) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                FrameScreenActivity frameScreenActivity = this.frameActivity;
                if (frameScreenActivity.stickerView != null) {
                    // The sticker view is locked and redrawn before the capture, so the bitmap is
                    // drawn in its locked state.
                    frameScreenActivity.stickerView.locked = true;
                    frameScreenActivity.stickerView.invalidate();
                }
                View view = frameScreenActivity.frameContainer;
                bitmap = null;
                try {
                    // A height of 0 means the view has not been measured yet, so it is measured
                    // and laid out at the origin before drawing.
                    if (view.getMeasuredHeight() <= 0) {
                        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // createBitmap throws on a zero size. The catch then ends the save with
                        // nothing written.
                        bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        view.draw(canvas);
                    } else {
                        // An already laid-out view is drawn at its current size, keeping its
                        // current position.
                        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas2 = new Canvas(bitmap);
                        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        view.draw(canvas2);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    break;
                }
                // The name is IMG_ followed by the current time in milliseconds and .jpg, so two
                // saves in the same millisecond would get the same name.
                String fileName = "IMG_" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                // The result of mkdirs is not checked; if the folder still does not exist, the
                // FileOutputStream below throws FileNotFoundException.
                if (!frameScreenActivity.outputDir.exists()) {
                    frameScreenActivity.outputDir.mkdirs();
                }
                try {
                    // savedImagePath and AppState.savedImagePath must hold the same path. The write
                    // uses AppState.savedImagePath, the scan uses savedImagePath, and the
                    // saved-image screen shares and deletes via AppState.savedImagePath.
                    FrameScreenActivity.savedImagePath = frameScreenActivity.outputDir + "/" + fileName;
                    AppState.savedImagePath = frameScreenActivity.outputDir + "/" + fileName;
                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(AppState.savedImagePath));
                    try {
                        // The finally block closes the stream even when compress or flush throws.
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    } finally {
                        bos.close();
                    }
                } catch (FileNotFoundException e2) {
                    Log.w("TAG", "Error saving image file: " + e2.getMessage());
                    dialog.dismiss();
                    break;
                } catch (IOException e3) {
                    Log.w("TAG", "Error saving image file: " + e3.getMessage());
                    dialog.dismiss();
                    break;
                }

                // A failed write ends above, so the scan and the saved-image screen get a real file.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(FrameScreenActivity.savedImagePath));
                mediaScanIntent.setData(contentUri);
                frameScreenActivity.sendBroadcast(mediaScanIntent);

                frameScreenActivity.startActivity(new Intent(frameScreenActivity,SavedImageActivity.class));

                // The ad field is null when no ad is held, and then no ad is shown.
                InterstitialAd adController = this.frameActivity.interstitialAd;
                if (adController != null) {
                    adController.show(frameScreenActivity);
                }

                // The frame screen finishes after SavedImageActivity starts, so going back from
                // there does not return to it.
                this.frameActivity.finish();
                this.dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}

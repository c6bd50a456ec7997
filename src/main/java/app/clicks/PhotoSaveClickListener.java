/*
 * Handles the buttons of the photo editor's save dialog. Action 2 saves; every other value only
 * dismisses the dialog. A save locks the sticker view and takes the current sticker out of edit
 * mode. It then renders editLayout into an ARGB_8888 bitmap, writes it as a quality-100 JPEG with
 * a timestamped name in saveDir, asks the media scanner to index it, opens SavedImageActivity and
 * finishes the editor. Unlike the frame screen's save, no ad is shown.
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
import com.ixvodor.lovedaycalculation.PhotoEditorActivity;
import com.ixvodor.lovedaycalculation.SavedImageActivity;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

public final class PhotoSaveClickListener implements View.OnClickListener {
    public final int action;
    public final PhotoEditorActivity photoActivity;
    public final Dialog dialog;

    public PhotoSaveClickListener(PhotoEditorActivity photoActivity, Dialog dialog, int action) {
        this.action = action;
        this.photoActivity = photoActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                dialog.dismiss();

                break;
            case 1:
                dialog.dismiss();

                break;
            case 2:

                PhotoEditorActivity photoActivity = this.photoActivity;
                if (photoActivity.stickerView != null) {
                    // Locking and redrawing happen before the capture, so the saved image is drawn
                    // in the locked state.
                    photoActivity.stickerView.locked = true;
                    photoActivity.stickerView.invalidate();
                }
                if (photoActivity.currentSticker != null) {
                    // Taking the current sticker out of edit mode before drawing keeps its edit
                    // state out of the captured bitmap.
                    photoActivity.currentSticker.setInEdit(false);
                }

                View view = photoActivity.editLayout;
                Bitmap bitmap = null;
                try {
                    // An unmeasured view reports height 0; it is measured and laid out at the
                    // origin so that it has a size to draw at.
                    if (view.getMeasuredHeight() <= 0) {
                        view.measure(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                        // createBitmap throws on a zero width or height. The catch then ends
                        // the save with nothing written.
                        bitmap = Bitmap.createBitmap(view.getMeasuredWidth(), view.getMeasuredHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                        view.draw(canvas);
                    } else {
                        // A laid-out view keeps its current bounds and is drawn at its current
                        // width and height.
                        bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
                        Canvas canvas = new Canvas(bitmap);
                        view.layout(view.getLeft(), view.getTop(), view.getRight(), view.getBottom());
                        view.draw(canvas);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    dialog.dismiss();
                    break;
                }

                // The file name is IMG_ plus the current time in milliseconds plus .jpg.
                String fileName = "IMG_" + String.valueOf(Calendar.getInstance().getTimeInMillis()) + ".jpg";
                // mkdirs is not checked; a missing folder shows up as FileNotFoundException when
                // the stream opens below.
                if (!photoActivity.saveDir.exists()) {
                    photoActivity.saveDir.mkdirs();
                }
                try {
                    // The same path goes into PhotoEditorActivity.imagePath and
                    // AppState.savedImagePath. The stream writes to AppState.savedImagePath, the
                    // media scan reads imagePath, and SavedImageClickListener shares and deletes
                    // through AppState.savedImagePath, so the two must stay equal.
                    PhotoEditorActivity.imagePath = photoActivity.saveDir + "/" + fileName;
                    AppState.savedImagePath = photoActivity.saveDir + "/" + fileName;

                    BufferedOutputStream bos = new BufferedOutputStream(new FileOutputStream(AppState.savedImagePath));
                    try {
                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bos);
                        bos.flush();
                    } finally {
                        // Closing in finally releases the file even if compression fails.
                        bos.close();
                    }
                } catch (FileNotFoundException e) {
                    Log.w("TAG", "Error saving image file: " + e.getMessage());
                    dialog.dismiss();
                    break;
                } catch (IOException e) {
                    Log.w("TAG", "Error saving image file: " + e.getMessage());
                    dialog.dismiss();
                    break;
                }

                // The scan broadcast asks the media store to index the new file. A failed write
                // ends above, and the editor stays open with its work.
                Intent mediaScanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                Uri contentUri = Uri.fromFile(new File(PhotoEditorActivity.imagePath));
                mediaScanIntent.setData(contentUri);
                photoActivity.sendBroadcast(mediaScanIntent);

                photoActivity.startActivity(new Intent(photoActivity,SavedImageActivity.class));
                // The editor finishes after the saved-image screen starts, so back does not lead
                // to it.
                photoActivity.finish();
                dialog.dismiss();

                break;
            default:
                dialog.dismiss();

                break;
        }
    }
}

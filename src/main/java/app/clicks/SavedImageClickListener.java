/*
 * Drives the share and delete buttons of SavedImageActivity, all acting on the file at
 * AppState.savedImagePath. Action 0 highlights share and sends the file through a chooser using a
 * FileProvider URI. Action 1 highlights delete and shows a confirm dialog whose yes button is a
 * new listener with action 2. That action, like any value other than 0 and 1, deletes the file.
 * From API 33 it goes through the media store, falls back to a direct file delete and asks the
 * user for consent when a SecurityException is thrown. Below API 33 the file is deleted directly.
 */
package app.clicks;

import android.app.Dialog;
import android.app.PendingIntent;
import android.app.RecoverableSecurityException;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Intent;
import android.content.IntentSender;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.view.View;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.SavedImageActivity;

import androidx.activity.result.IntentSenderRequest;
import helpers.KotlinIntrinsics;

import java.io.File;
import java.util.ArrayList;

import base.DismissOrOpenListener;

public final class SavedImageClickListener implements View.OnClickListener {
    public final int action;
    public final SavedImageActivity activity;

    public SavedImageClickListener(SavedImageActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // The share and delete icons and labels are swapped together, so only the tapped
                // button shows as selected.
                activity.shareImage.setImageResource(R.drawable.fic_share_h);
                activity.shareText.setTextColor(activity.getResources().getColor(R.color.selected));

                activity.deleteImage.setImageResource(R.drawable.fic_delete);
                activity.deleteText.setTextColor(activity.getResources().getColor(R.color.black));

                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                shareIntent.setType("image/*");

                // The authority must match a FileProvider declared for the app, or getUriForFile
                // throws. The file is AppState.savedImagePath, the path set by the last save.
                Uri uri = FileProvider.getUriForFile(activity, "com.ixvodor.lovedaycalculation.provider",
                        new File(AppState.savedImagePath));


                shareIntent.putExtra(Intent.EXTRA_STREAM,
                        uri);
                // The chooser lets the user pick the target app; the title text is shown above the
                // list.
                activity.startActivity(Intent.createChooser(shareIntent, "Share Image!"));
                break;
            case 1:
                activity.deleteImage.setImageResource(R.drawable.fic_delete_h);
                activity.deleteText.setTextColor(activity.getResources().getColor(R.color.selected));

                activity.shareImage.setImageResource(R.drawable.fic_share);
                activity.shareText.setTextColor(activity.getResources().getColor(R.color.black));


                Dialog dialog = new Dialog(activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_save);
                ((TextView) dialog.findViewById(R.id.txt_save)).setText("Are you sure want to delete this image?");
                ((RelativeLayout) dialog.findViewById(R.id.rltv_btn_no)).setOnClickListener(new DismissOrOpenListener(activity, 2, dialog));
                ((RelativeLayout) dialog.findViewById(R.id.rltv_btn_yes)).setOnClickListener(new SavedImageClickListener(activity, 2));
                dialog.show();
                break;
            default:
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    // The path is the single selection argument for the DATA=? match in the query
                    // below.
                    final String[] imagePath = {AppState.savedImagePath};
                    Uri collection = MediaStore.Images.Media.getContentUri("external");
                    Cursor cursor1 = activity.getContentResolver().query(MediaStore.Files.getContentUri("external"),
                            new String[]{MediaStore.Files.FileColumns._ID},
                            MediaStore.Files.FileColumns.DATA + "=?",
                            imagePath, null);
                    // id stays 0 if no row matches; if several rows match, the loop keeps the last
                    // one.
                    long id = 0;
                    if (cursor1 != null) {
                        while (cursor1.moveToNext()) {
                            id = Long.parseLong(cursor1.getString(cursor1.getColumnIndex(MediaStore.Files.FileColumns._ID)));
                        }
                        cursor1.close();
                    }
                    // The id found in the Files table is appended to the Images collection URI.
                    Uri deleteUri = ContentUris.withAppendedId(collection, id);

                    ContentResolver resolver = activity.getContentResolver();
                    try {
                        // Try to delete the imagefile. A file the media store has not indexed
                        // yet matches no row and is deleted directly; the toast and finish follow
                        // once either way removed it.
                        if (resolver.delete(deleteUri, null, null) > 0 || activity.imageFile.delete()) {
                            Toast.makeText(activity, "Image delete Successfully!", Toast.LENGTH_SHORT).show();
                            activity.finish();
                        }

                    } catch (SecurityException e) {
                        PendingIntent intent = null;
                        // createDeleteRequest gives a system consent prompt for this one URI.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                            ArrayList<Uri> collection1 = new ArrayList<>();
                            collection1.add(deleteUri);
                            intent = MediaStore.createDeleteRequest(resolver, collection1);
                        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                                && e instanceof RecoverableSecurityException) {

                            RecoverableSecurityException recoverableSecurityException = ((RecoverableSecurityException) e);
                            intent = recoverableSecurityException.getUserAction().getActionIntent();
                        }

                        // With no consent intent, the exception is dropped and nothing more
                        // happens.
                        if (intent != null) {
                            IntentSender sender = intent.getIntentSender();
                            KotlinIntrinsics.validateNotNull(sender, "intentSender");
                            IntentSenderRequest intentSenderRequest = new IntentSenderRequest.Builder(sender).build();
                            // The consent prompt is launched through resultLauncher, and its
                            // outcome goes to that launcher's callback.
                            activity.resultLauncher.launch(intentSenderRequest);
                        }
                    }
                } else {
                    // Below API 33 the result of delete is not checked, and the screen finishes
                    // either way.
                    activity.imageFile.delete();
                    activity.finish();
                }
                break;
        }
    }
}

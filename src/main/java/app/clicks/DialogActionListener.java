/*
 * Handles the confirm button of three dialogs, chosen by action. Actions 0 and 1 read the text of
 * an EditText passed as source and, unless it is empty, add it as a text sticker on the
 * FrameScreenActivity or PhotoEditorActivity passed as target. Any other action treats target as
 * an EventListAdapter and source as a row id string, deletes that row from the Daycount1 table,
 * gives EventListActivity a fresh static database object and starts an EventLoadTask. Every branch
 * ends by dismissing the dialog.
 */
package app.clicks;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.text.Layout;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import app.db.LoveDayDatabase;
import app.gallery.EventListAdapter;

import com.ixvodor.lovedaycalculation.EventListActivity;
import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.PhotoEditorActivity;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    /**
     * Untyped because its real type depends on action; a mismatch fails with ClassCastException
     * only when the button is clicked.
     */
    public final Object target;
    /**
     * An EditText for actions 0 and 1, and a numeric String id for the delete action.
     */
    public final Object source;
    public final Dialog dialog;

    public DialogActionListener(Object target, Object source, Dialog dialog, int action) {
        this.action = action;
        this.target = target;
        this.source = source;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                String text = ((EditText) source).getText().toString();
                // Only the exact empty string is rejected, so text made only of spaces still
                // becomes a sticker.
                if (text.equals("")) {
                    Toast.makeText(((FrameScreenActivity) target), "Please enter some value..", Toast.LENGTH_LONG).show();

                } else {
                    // Add the entered text as a centred black sticker
                    FrameScreenActivity frameActivity = (FrameScreenActivity) target;
                    StickerTextView frameSticker = new StickerTextView(frameActivity);
                    frameActivity.textSticker = frameSticker;
                    frameSticker.text = text;
                    frameSticker.textPaint.setColor(Color.BLACK);
                    frameActivity.textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                    // resizeText runs after the text and alignment are set, so the size is
                    // computed from the final content.
                    frameActivity.textSticker.resizeText();
                    // The new sticker becomes both textSticker and activeTextSticker before it is
                    // handed to stickerView.
                    frameActivity.activeTextSticker = frameActivity.textSticker;
                    frameActivity.stickerView.addSticker(frameActivity.activeTextSticker);
                }
                dialog.dismiss();
                break;

            case 1:
                String text1 = ((EditText) source).getText().toString();
                if (text1.equals("")) {
                    Toast.makeText(((PhotoEditorActivity) target), "Please enter some value..", Toast.LENGTH_LONG).show();

                } else {
                    // Add the entered text as a centred black sticker
                    PhotoEditorActivity photoActivity = (PhotoEditorActivity) target;
                    StickerTextView photoSticker = new StickerTextView(photoActivity);
                    photoActivity.textSticker = photoSticker;
                    photoSticker.text = text1;
                    photoSticker.textPaint.setColor(Color.BLACK);
                    photoActivity.textSticker.alignment = Layout.Alignment.ALIGN_CENTER;
                    photoActivity.textSticker.resizeText();
                    // Same order as action 0: the sticker becomes activeTextSticker before it is
                    // handed to stickerView.
                    photoActivity.activeTextSticker = photoActivity.textSticker;
                    photoActivity.stickerView.addSticker(photoActivity.activeTextSticker);
                }
                dialog.dismiss();
                break;

            default:
                try {
                    LoveDayDatabase loveDayDatabase = ((EventListAdapter) target).database;
                    // A non-numeric id throws NumberFormatException, which the catch below prints;
                    // the dialog is still dismissed.
                    int id = Integer.valueOf(((String) source));
                    SQLiteDatabase db = loveDayDatabase.getWritableDatabase();
                    // The WHERE clause is idColumn joined to the parsed int, e.g. id 5 gives
                    // "<idColumn>=5"; an id with no matching row deletes nothing.
                    db.delete("Daycount1", loveDayDatabase.idColumn + "=" + id, null);
                    // The static database is replaced before EventLoadTask starts, so the reload
                    // uses the new object.
                    EventListActivity.database = new LoveDayDatabase(
                            ((EventListAdapter) target).activity);
                    new EventLoadTask().execute();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Runs after both success and a caught failure.
                dialog.dismiss();
                break;
        }
    }
}

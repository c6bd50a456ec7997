/*
 * Handles a choice from the boy or girl option dialog on the love-days screen. The chosen position
 * is turned into a label from the activity's menu array and compared with fixed strings. A match
 * starts an image pick, a name-editing dialog or a color-picker dialog. The helper listeners
 * attached to these dialogs get a mode number that tells them which person to update.
 */
package app.clicks;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.LoveDaysActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

import java.util.Arrays;

/**
 * Menu handler for the two people: mode 0 works on the boy, any other mode on the girl.
 */
public final class LoveDaysMenuListener implements DialogInterface.OnClickListener {
    /**
     * 0 selects the boy branch. Any other value, not only 1, selects the girl branch.
     */
    public final int mode;
    public final LoveDaysActivity activity;

    public LoveDaysMenuListener(LoveDaysActivity loveDaysActivity,int mode) {
        this.mode = mode;
        this.activity = loveDaysActivity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface,int which) {
        // This is the 0 handed to the boy's helper listeners. The girl branch passes literal 1s
        // instead.
        int boyMode = 0;
        switch (mode) {
            case 0:
                // which indexes boyMenuItems, and options are matched by label text, so these
                // strings must equal the menu entries exactly; an unmatched label does nothing.
                String boyItem = (String) Arrays.asList(activity.boyMenuItems).get(which);
                if (boyItem.equals("Change Boy Image")) {
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                    // Both people use request 101, so only selectedPerson (1 boy, 2 girl) differs
                    // between them; setting it after the start call still works because no result
                    // can arrive before this handler returns.
                    activity.selectedPerson=1;
                }
                if (boyItem.equals("Change Boy name")) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                    // Both name dialogs inflate the same layout; the mode given to its listeners
                    // (0 boy, 1 girl) decides which name view receives the text.
                    View dialogView = activity.getLayoutInflater().inflate(R.layout.girlcustom_dialog,(ViewGroup) null);
                    builder.setView(dialogView);
                    // The dialog is created before its buttons are wired, so the cancel and OK
                    // listeners can hold it and dismiss it.
                    AlertDialog nameDialog = builder.create();
                    final EditText editText = (EditText) dialogView.findViewById(R.id.edit1);
                    // The field is prefilled from the static boy name view, and the next line
                    // moves the cursor to the end of the text.
                    editText.setText(LoveDaysActivity.boyNameView.getText().toString());
                    editText.setSelection(editText.getText().length());
                    ((Button) dialogView.findViewById(R.id.clear)).setOnClickListener(new ClearFieldListener(editText, boyMode));
                    ((TextView) dialogView.findViewById(R.id.cancle)).setOnClickListener(new DismissDialogListener(nameDialog,boyMode));
                    ((TextView) dialogView.findViewById(R.id.Ok)).setOnClickListener(new ConfirmNameListener(editText, nameDialog,boyMode));
                    nameDialog.show();
                }
                if (boyItem.equals("Change Boy name color")) {
                    final Dialog fontColorDialog = new Dialog(activity);
                    // requestWindowFeature must come before setContentView; the transparent
                    // drawable replaces the default window background.
                    fontColorDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    fontColorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    fontColorDialog.setContentView(R.layout.dialog_font_color);
                    fontColorDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // MATCH_PARENT on both axes makes the dialog fill the window. The transparent
                    // background leaves the layout to draw its own card.
                    fontColorDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    final ColorPicker pickerView = (ColorPicker) fontColorDialog.findViewById(R.id.colorpicker);
                    ((TextView) fontColorDialog.findViewById(R.id.txt_title)).setText("Select color");
                    // Opaque white is the color the picker starts from each time.
                    pickerView.setColor(Color.WHITE);
                    ((TextView) fontColorDialog.findViewById(R.id.txt_ok)).setOnClickListener(new LoveDaysColorListener(pickerView, fontColorDialog,boyMode));
                    ((TextView) fontColorDialog.findViewById(R.id.txt_cancel)).setOnClickListener(new DialogCloseListener(fontColorDialog,1));
                    // The cancel button uses DialogCloseListener with 1 here and 2 in the girl
                    // branch, which differs from the 0 and 1 given to the OK listener.
                    fontColorDialog.show();
                    return;
                }
                // Also reached after the image or name actions, which do not return early.
                return;
            default:
                // Same flow as the boy branch, indexed into girlMenuItems and using mode 1 for the
                // listeners.
                String girlItem = (String) Arrays.asList(activity.girlMenuItems).get(which);
                if (girlItem.equals("Change Girl Image")) {
                    // This shares request code 101 with the boy image pick, and only
                    // selectedPerson=2 tells the result apart.
                    activity.startActivityForResult(new Intent(Intent.ACTION_PICK,MediaStore.Images.Media.EXTERNAL_CONTENT_URI),101);
                    activity.selectedPerson = 2;
                }
                if (girlItem.equals("Change Girl name")) {
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(activity);
                    View girlDialogView = activity.getLayoutInflater().inflate(R.layout.girlcustom_dialog,(ViewGroup) null);
                    builder2.setView(girlDialogView);
                    AlertDialog girlNameDialog = builder2.create();
                    final EditText editText2 = (EditText) girlDialogView.findViewById(R.id.edit1);
                    // The field is prefilled from the static girl name view instead.
                    editText2.setText(LoveDaysActivity.girlNameView.getText().toString());
                    editText2.setSelection(editText2.getText().length());
                    ((Button) girlDialogView.findViewById(R.id.clear)).setOnClickListener(new ClearFieldListener(editText2, 1));
                    ((TextView) girlDialogView.findViewById(R.id.cancle)).setOnClickListener(new DismissDialogListener(girlNameDialog, 1));
                    ((TextView) girlDialogView.findViewById(R.id.Ok)).setOnClickListener(new ConfirmNameListener(editText2, girlNameDialog,1));
                    girlNameDialog.show();
                }
                if (girlItem.equals("Change Girl name color")) {
                    final Dialog fontColorDialog2 = new Dialog(activity);
                    fontColorDialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    fontColorDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    fontColorDialog2.setContentView(R.layout.dialog_font_color);
                    fontColorDialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    fontColorDialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
                    final ColorPicker pickerView2 = (ColorPicker) fontColorDialog2.findViewById(R.id.colorpicker);
                    ((TextView) fontColorDialog2.findViewById(R.id.txt_title)).setText("Select color");
                    // The girl picker also starts at white, whatever the current name color is.
                    pickerView2.setColor(Color.WHITE);
                    ((TextView) fontColorDialog2.findViewById(R.id.txt_ok)).setOnClickListener(new LoveDaysColorListener(pickerView2,fontColorDialog2,1));
                    ((TextView) fontColorDialog2.findViewById(R.id.txt_cancel)).setOnClickListener(new DialogCloseListener(fontColorDialog2,2));
                    fontColorDialog2.show();
                    return;
                }
                // This is also reached after the image and name actions, none of which return
                // early.
                return;
        }
    }
}

/*
 * Turns dialog clicks into actions: recording a chosen position, closing a shake settings dialog,
 * opening a help page, or acting on a LoveDayActivity boy or girl menu. For the menus, which
 * selects an entry of the activity's item array. That entry's text then chooses between an image
 * pick with request code 101, a name edit dialog and a full-screen name colour dialog. Each new
 * dialog hands its views to listeners from app.clicks, with a different int flag in the boy and
 * girl branches.
 */
package ads;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.LoveDayActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.classes.ColorPicker;

import app.clicks.ClearFieldListener;
import app.clicks.ColorPickerTextListener;
import app.clicks.DialogCloseListener;
import app.clicks.DismissClickListener;
import app.clicks.EditTextConfirmListener;
import app.clicks.LoveDayClickListener;

import java.util.Arrays;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Single click listener shared by several dialogs. kind picks the behaviour (0 to 3, anything
 * else is the girl menu), and target must be the type that case casts it to, or onClick throws
 * ClassCastException.
 */
public final class DialogOptionListener implements DialogInterface.OnClickListener {
    public final int kind;
    /**
     * ErrorDialogTask, for example, builds one with kind 2 and itself as target, which is exactly
     * what case 2 casts to.
     */
    public final Object target;

    public DialogOptionListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            // Only stores the clicked position; nothing is shown or dismissed here.
            case 0:
                ((AtomicInteger) target).set(which);
                return;
            case 1:
                ((ShakeSettingsDialog) target).dismiss();
                return;
            case 2:
                // Uses the context held by the ErrorDialogTask target, so the page opens from the
                // same context that showed the error dialog.
                AdDialogHelper.openUri(((ErrorDialogTask) target).context, Uri.parse("https://support.google.com/dfp_premium/answer/7160685#push"));
                return;
            case 3:
                LoveDayClickListener shareImageListener = (LoveDayClickListener) target;
                // which must be a valid index into boyMenuItems, or get throws
                // IndexOutOfBoundsException. The action is chosen by the entry's exact text, not
                // its position, so an entry matching none of the three strings does nothing.
                String boyItem = (String) Arrays.asList(shareImageListener.activity.boyMenuItems).get(which);
                if (boyItem.equals("Change Boy Image")) {
                    shareImageListener.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    // selectedPerson becomes 1 here and 2 in the girl branch, while request code
                    // 101 is the same for both, so only this field differs between the two picks.
                    shareImageListener.activity.selectedPerson = 1;
                }
                if (boyItem.equals("Change Boy name")) {
                    LoveDayActivity loveDayActivity = shareImageListener.activity;
                    // getClass() only forces a NullPointerException here if activity is null.
                    loveDayActivity.getClass();
                    AlertDialog.Builder builder = new AlertDialog.Builder(loveDayActivity);
                    View inflate = loveDayActivity.getLayoutInflater().inflate(R.layout.custom_dialog, (ViewGroup) null);
                    builder.setView(inflate);
                    // The dialog is created before the buttons are wired because
                    // DismissClickListener and EditTextConfirmListener both take this AlertDialog.
                    AlertDialog create = builder.create();
                    EditText editText = (EditText) inflate.findViewById(R.id.edit1);
                    // Prefills the field with the name now shown in the static boyNameView and
                    // moves the cursor to its end, so "Sam" puts it at index 3.
                    editText.setText(LoveDayActivity.boyNameView.getText().toString());
                    editText.setSelection(editText.getText().length());
                    ((Button) inflate.findViewById(R.id.clear)).setOnClickListener(new ClearFieldListener(editText, 1));
                    ((TextView) inflate.findViewById(R.id.cancle)).setOnClickListener(new DismissClickListener(create, 0));
                    ((TextView) inflate.findViewById(R.id.Ok)).setOnClickListener(new EditTextConfirmListener(editText, create, 0));
                    create.show();
                }
                if (boyItem.equals("Change Boy name color")) {
                    LoveDayActivity loveDayActivity2 = shareImageListener.activity;
                    loveDayActivity2.getClass();
                    Dialog dialog = new Dialog(loveDayActivity2);
                    // The feature must be requested before setContentView.
                    dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog.setContentView(R.layout.dialog_font_color);
                    dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    // MATCH_PARENT for both width and height stretches the colour dialog's window
                    // over the whole screen.
                    dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ColorPicker colorPicker = (ColorPicker) dialog.findViewById(R.id.colorpicker);
                    ((TextView) dialog.findViewById(R.id.txt_title)).setText("Select color");
                    // The picker opens on white every time it is shown.
                    colorPicker.setColor(Color.WHITE);
                    ((TextView) dialog.findViewById(R.id.txt_ok)).setOnClickListener(new ColorPickerTextListener(colorPicker, dialog, 0));
                    ((TextView) dialog.findViewById(R.id.txt_cancel)).setOnClickListener(new DialogCloseListener(dialog, 0));
                    dialog.show();
                    return;
                }
                // Reached when the entry matched no colour option; any image or name action above
                // has already been started.
                return;
            // Every kind other than 0 to 3 falls here, so target must then be a
            // LoveDayClickListener. This branch mirrors the boy branch, with the int flags swapped
            // on the listeners and selectedPerson set to 2.
            default:
                LoveDayClickListener shareImageListener2 = (LoveDayClickListener) target;
                // which indexes girlMenuItems, with the same bounds rule as the boy branch.
                String girlItem = (String) Arrays.asList(shareImageListener2.activity.girlMenuItems).get(which);
                if (girlItem.equals("Change Girl Image")) {
                    shareImageListener2.activity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 101);
                    shareImageListener2.activity.selectedPerson = 2;
                }
                if (girlItem.equals("Change Girl name")) {
                    LoveDayActivity loveDayActivity3 = shareImageListener2.activity;
                    loveDayActivity3.getClass();
                    AlertDialog.Builder builder2 = new AlertDialog.Builder(loveDayActivity3);
                    // Only the layout differs from the boy name dialog; edit1, clear, cancle and
                    // Ok are looked up in girlcustom_dialog.
                    View inflate2 = loveDayActivity3.getLayoutInflater().inflate(R.layout.girlcustom_dialog, (ViewGroup) null);
                    builder2.setView(inflate2);
                    AlertDialog create2 = builder2.create();
                    EditText editText2 = (EditText) inflate2.findViewById(R.id.edit1);
                    // Prefills from the static girlNameView instead of boyNameView.
                    editText2.setText(LoveDayActivity.girlNameView.getText().toString());
                    editText2.setSelection(editText2.getText().length());
                    ((Button) inflate2.findViewById(R.id.clear)).setOnClickListener(new ClearFieldListener(editText2, 0));
                    ((TextView) inflate2.findViewById(R.id.cancle)).setOnClickListener(new DismissClickListener(create2, 1));
                    ((TextView) inflate2.findViewById(R.id.Ok)).setOnClickListener(new EditTextConfirmListener(editText2, create2, 1));
                    create2.show();
                }
                if (girlItem.equals("Change Girl name color")) {
                    LoveDayActivity loveDayActivity4 = shareImageListener2.activity;
                    loveDayActivity4.getClass();
                    Dialog dialog2 = new Dialog(loveDayActivity4);
                    dialog2.requestWindowFeature(Window.FEATURE_NO_TITLE);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog2.setContentView(R.layout.dialog_font_color);
                    dialog2.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                    dialog2.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    ColorPicker colorPicker2 = (ColorPicker) dialog2.findViewById(R.id.colorpicker);
                    ((TextView) dialog2.findViewById(R.id.txt_title)).setText("Select color");
                    colorPicker2.setColor(Color.WHITE);
                    ((TextView) dialog2.findViewById(R.id.txt_ok)).setOnClickListener(new ColorPickerTextListener(colorPicker2, dialog2, 1));
                    ((TextView) dialog2.findViewById(R.id.txt_cancel)).setOnClickListener(new DialogCloseListener(dialog2, 1));
                    dialog2.show();
                    return;
                }
                // Entries matching none of the girl strings end here with no effect.
                return;
        }
    }
}

/*
 * Handles clicks for the photo editor's buttons through one switch on an action id that is fixed
 * at construction, so each button is wired to its own instance with a different id. It keeps no
 * state besides that id and the activity, and it reads and changes the activity's public views,
 * slide animations and image selection directly. Close buttons slide one panel down when it is
 * shown. Tool buttons reset icons, hide the other panels and then show or toggle their own. Two
 * ids build dialogs whose buttons hand off to PhotoSaveClickListener and DialogActionListener, one
 * opens the image picker and one finishes the activity.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;

import com.ixvodor.lovedaycalculation.PhotoEditorActivity;
import com.ixvodor.lovedaycalculation.R;

import base.ViewTintHelper;
import pickermodel.ImagePickerConfig;
import picker.ImagePickerBuilder;

// One listener class for the editor's buttons; the action id picks what a click does.
public final class EditorClickListener implements View.OnClickListener {
    /**
     * Set by whoever wires the button. The values 0 to 19 each have a case, and any other value
     * falls to the default branch, which closes the text color panel. The field is final, so one
     * instance always performs the same action.
     */
    public final int action;
    /**
     * Editor whose fields the cases read or write. Its views, slideUpAnim and slideDownAnim must
     * already be set when a click arrives, since no case checks them for null.
     */
    public final PhotoEditorActivity activity;

    /**
     * Only stores both values and looks nothing up, so the activity's views may still be unset
     * when the listener is created.
     */
    public EditorClickListener(PhotoEditorActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        // The clicked view v is never read: the outcome depends only on action and on the current
        // visibility of the activity's panels.
        switch (action) {
            // Cases 0, 1 and 2 close the text shadow, text style and RGB panels. The VISIBLE test
            // keeps a tap on an already hidden panel from replaying the slide-down animation.
            case 0:
                if(activity.textShadowViewLayout.getVisibility() == View.VISIBLE){
                    activity.textShadowViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                break;
            case 1:
                if(activity.textStyleViewLayout.getVisibility() == View.VISIBLE){
                    activity.textStyleViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                break;
            case 2:
                if(activity.rgbViewLayout.getVisibility()==View.VISIBLE){
                    activity.rgbViewLayout.startAnimation(activity.slideDownAnim);
                    activity.rgbViewLayout.setVisibility(View.GONE);
                }
                break;
            // Builds a new save confirmation dialog on each click. The no button gets
            // PhotoSaveClickListener with action 1 and the yes button gets action 2, and both hold
            // this dialog.
            case 3: {
                Dialog dialog = new Dialog(activity);
                // requestWindowFeature has to come before setContentView, since Android throws if
                // the feature is requested after content is added. The transparent ColorDrawable
                // replaces the default window background, so only the layout's own drawing shows.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dialog_save);
                // The lookups come after setContentView because the ids belong to dialog_save.
                // Before it, findViewById would return null and the setOnClickListener call would
                // throw NullPointerException.
                RelativeLayout no = (RelativeLayout) dialog.findViewById(R.id.rltv_btn_no);
                no.setOnClickListener(new PhotoSaveClickListener(activity, dialog, 1));
                RelativeLayout yes = (RelativeLayout) dialog.findViewById(R.id.rltv_btn_yes);
                yes.setOnClickListener(new PhotoSaveClickListener(activity, dialog, 2));
                dialog.show();
                break;
            }
            // Cases 4, 5 and 6 act as tabs among the emoji, chat and text lists. Each tints its
            // own label with selected and the other two black, so exactly one of the three labels
            // is highlighted. It then slides its list up only if that list was GONE, and the other
            // two lists keep whatever visibility they had.
            case 4:
                ViewTintHelper.applyColor(activity, R.color.black, activity.chatListLabel);
                ViewTintHelper.applyColor(activity, R.color.black, activity.textListLabel);
                ViewTintHelper.applyColor(activity, R.color.selected, activity.emojiListLabel);
                if(activity.emojiListViewLayout.getVisibility() == View.GONE){
                    activity.emojiListViewLayout.startAnimation(activity.slideUpAnim);
                    activity.emojiListViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 5:
                ViewTintHelper.applyColor(activity, R.color.black, activity.emojiListLabel);
                ViewTintHelper.applyColor(activity, R.color.selected, activity.chatListLabel);
                ViewTintHelper.applyColor(activity, R.color.black, activity.textListLabel);
                if (activity.chatListViewLayout.getVisibility() == View.GONE) {
                    activity.chatListViewLayout.startAnimation(activity.slideUpAnim);
                    activity.chatListViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 6:
                ViewTintHelper.applyColor(activity, R.color.black, activity.emojiListLabel);
                ViewTintHelper.applyColor(activity, R.color.black, activity.chatListLabel);
                ViewTintHelper.applyColor(activity, R.color.selected, activity.textListLabel);
                if(activity.textListViewLayout.getVisibility() == View.GONE){
                    activity.textListViewLayout.startAnimation(activity.slideUpAnim);
                    activity.textListViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Highlights the add-text tool after resetTextToolIcons, then opens a title-less
            // dialog holding a text field. The yes button gets DialogActionListener with action 1
            // and the field itself. The no button reuses PhotoSaveClickListener with action 0, and
            // both buttons share the same dialog.
            case 7: {
                activity.resetTextToolIcons();
                activity.addTextStickerIcon.setImageResource(R.drawable.fic_add_text_h);
                // Sets the label color through Resources.getColor directly, where other cases pass
                // the same selected resource to ViewTintHelper.
                activity.addTextStickerLabel.setTextColor(activity.getResources().getColor(R.color.selected));
                Dialog dialog = new Dialog(activity);
                // Follows the same order rule as the save dialog: the feature request and
                // background come before setContentView, and the field and buttons are looked up
                // only after it.
                dialog.
                        requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.
                        getWindow().
                        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.
                        setContentView
                                (R.layout.dilog_add_text);

                EditText addTextField=(EditText) dialog.findViewById(R.id.edit_add_text);
                RelativeLayout  yes= (RelativeLayout)dialog.
                        findViewById(R.id.rltv_btn_yes);
                yes.
                        setOnClickListener(new DialogActionListener(activity, addTextField, dialog, 1));
                RelativeLayout no = (RelativeLayout)dialog.findViewById(R.id.rltv_btn_no);
                no.
                        setOnClickListener(new PhotoSaveClickListener(activity, dialog, 0));
                dialog.
                        show();
                break;
            }
            // Cases 8, 9 and 11 open the text color, text shadow and text style panels after
            // resetTextToolIcons. The icon and label are highlighted only when the panel was GONE,
            // so a tap while the panel is visible runs nothing past the reset. These panels are
            // closed by the default branch, case 0 and case 1 respectively.
            case 8:
                activity.resetTextToolIcons();
                if(activity.textColorViewLayout.getVisibility() == View.GONE){
                    activity.textColorViewLayout.startAnimation(activity.slideUpAnim);
                    activity.textColorIcon.setImageResource(R.drawable.fic_text_color_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.textColorLabel);
                    activity.textColorViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            case 9:
                activity.resetTextToolIcons();
                if(activity.textShadowViewLayout.getVisibility() == View.GONE){
                    activity.textShadowViewLayout.startAnimation(activity.slideUpAnim);
                    activity.textShadowIcon.setImageResource(R.drawable.fic_text_shadow_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.textShadowLabel);
                    activity.textShadowViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Photo picking: resets the tool icons and slides down each of the ten panels that is
            // shown. The background panel is hidden as INVISIBLE, not GONE, because case 12 treats
            // INVISIBLE as its closed state. Had it been set GONE, the next background tap would
            // take case 12's else branch and slide it down again instead of opening it.
            case 10:
                activity.resetToolIcons();
                if (activity.stickersCategoryLayout.getVisibility() == View.VISIBLE) {
                    activity.stickersCategoryLayout.startAnimation(activity.slideDownAnim);
                    activity.stickersCategoryLayout.setVisibility(View.GONE);
                }
                if (activity.emojiListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.emojiListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.emojiListViewLayout.setVisibility(View.GONE);
                }
                if (activity.chatListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.chatListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.chatListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textListViewLayout.setVisibility(View.GONE);
                }
                if (activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    activity.addTextViewLayout.startAnimation(activity.slideDownAnim);
                    activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textColorViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textShadowViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textStyleViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                if (activity.rgbViewLayout.getVisibility() == View.VISIBLE) {
                    activity.rgbViewLayout.startAnimation(activity.slideDownAnim);
                    activity.rgbViewLayout.setVisibility(View.GONE);
                }
                if (activity.backgroundViewLayout.getVisibility() == View.VISIBLE) {
                    activity.backgroundViewLayout.startAnimation(activity.slideDownAnim);
                    activity.backgroundViewLayout.setVisibility(View.INVISIBLE);
                }
                // Marks the pick-photo tool as active with its highlighted icon and the selected
                // text color.
                activity.pickPhotoIcon.setImageResource(R.drawable.fic_pick_photo_h);
                activity.pickPhotoLabel.setTextColor(activity.getResources().getColor(R.color.selected));

                // Configures the picker before launch: the camera tile is shown, video and GIF are
                // hidden, up to 10 images can be chosen with multi-select on, and the activity's
                // selectedImages list is handed to the config.
                ImagePickerBuilder builder = new ImagePickerBuilder(activity);
                ((ImagePickerConfig) builder.config).showCamera = true;
                ((ImagePickerConfig) builder.config).showVideo = false;
                ((ImagePickerConfig) builder.config).folderTitle = "Album";
                ((ImagePickerConfig) builder.config).showGif = false;

                ((ImagePickerConfig) builder.config).selectedImages = activity.selectedImages;
                ((ImagePickerConfig) builder.config).selectionLimit =10;
                ((ImagePickerConfig) builder.config).toolbarColor = "#212121";
                ((ImagePickerConfig) builder.config).showToolbar =  true;
                ((ImagePickerConfig) builder.config).imageSize = 100 ;
                ((ImagePickerConfig) builder.config).multiSelect = true;
                // start() is called only after every option is written, because the options live
                // on the builder's config rather than being passed to start.
                builder.start();

                break;
            case 11:
                activity.resetTextToolIcons();
                if(activity.textStyleViewLayout.getVisibility() == View.GONE){
                    activity.textStyleViewLayout.startAnimation(activity.slideUpAnim);
                    activity.textStyleIcon.setImageResource(R.drawable.fic_text_style_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.textStyleLabel);
                    activity.textStyleViewLayout.setVisibility(View.VISIBLE);
                }
                break;
            // Background tool: hides the other nine panels the same way case 10 does, then toggles
            // the background panel. INVISIBLE counts as closed: the panel slides up with the
            // highlighted icon and selected label. Any other state, VISIBLE or GONE, slides it
            // down and restores the plain icon and black label.
            case 12:
                activity.resetToolIcons();
                if (activity.stickersCategoryLayout.getVisibility() == View.VISIBLE) {
                    activity.stickersCategoryLayout.startAnimation(activity.slideDownAnim);
                    activity.stickersCategoryLayout.setVisibility(View.GONE);
                }
                if (activity.emojiListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.emojiListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.emojiListViewLayout.setVisibility(View.GONE);
                }
                if (activity.chatListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.chatListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.chatListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textListViewLayout.setVisibility(View.GONE);
                }
                if (activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    activity.addTextViewLayout.startAnimation(activity.slideDownAnim);
                    activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textColorViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textShadowViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textStyleViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                if (activity.rgbViewLayout.getVisibility() == View.VISIBLE) {
                    activity.rgbViewLayout.startAnimation(activity.slideDownAnim);
                    activity.rgbViewLayout.setVisibility(View.GONE);
                }
                // Example: after case 10 leaves the panel INVISIBLE, a tap here shows it. A second
                // tap finds it VISIBLE and hides it as INVISIBLE again, so the two states
                // alternate.
                if (activity.backgroundViewLayout.getVisibility() == View.INVISIBLE) {
                    activity.backgroundViewLayout.startAnimation(activity.slideUpAnim);
                    activity.changeBgIcon.setImageResource(R.drawable.fic_bg_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.changeBgLabel);
                    activity.backgroundViewLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.backgroundViewLayout.startAnimation(activity.slideDownAnim);
                    activity.changeBgIcon.setImageResource(R.drawable.fic_bg);
                    ViewTintHelper.applyColor(activity, R.color.black, activity.changeBgLabel);
                    activity.backgroundViewLayout.setVisibility(View.INVISIBLE);
                }
                break;
            // Stickers tool: hides the other nine panels, with the background hidden as INVISIBLE
            // to keep case 12's test valid. It then toggles the sticker category panel, which uses
            // GONE as its closed state.
            case 13:
                activity.resetToolIcons();
                if (activity.backgroundViewLayout.getVisibility() == View.VISIBLE) {
                    activity.backgroundViewLayout.startAnimation(activity.slideDownAnim);
                    activity.backgroundViewLayout.setVisibility(View.INVISIBLE);
                }
                if (activity.emojiListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.emojiListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.emojiListViewLayout.setVisibility(View.GONE);
                }
                if (activity.chatListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.chatListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.chatListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textListViewLayout.setVisibility(View.GONE);
                }
                if (activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    activity.addTextViewLayout.startAnimation(activity.slideDownAnim);
                    activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textColorViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textShadowViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textStyleViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                if (activity.rgbViewLayout.getVisibility() == View.VISIBLE) {
                    activity.rgbViewLayout.startAnimation(activity.slideDownAnim);
                    activity.rgbViewLayout.setVisibility(View.GONE);
                }
                if (activity.stickersCategoryLayout.getVisibility() == View.GONE) {
                    activity.stickersCategoryLayout.startAnimation(activity.slideUpAnim);
                    activity.stickersIcon.setImageResource(R.drawable.fic_sticker_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.stickersLabel);
                    activity.stickersCategoryLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.stickersCategoryLayout.startAnimation(activity.slideDownAnim);
                    activity.stickersIcon.setImageResource(R.drawable.fic_sticker);
                    ViewTintHelper.applyColor(activity, R.color.black, activity.stickersLabel);
                    activity.stickersCategoryLayout.setVisibility(View.GONE);
                }
                break;
            // Closes the editor screen directly, without the save dialog that case 3 shows.
            case 14:
                activity.finish();
                break;
            // Add-text tool: hides the other nine panels and toggles the add-text panel, with GONE
            // as its closed state. Unlike cases 10, 12 and 13, the hide pass leaves
            // addTextViewLayout out, so the toggle below decides its state alone. If the pass hid
            // it first, a visible panel would be set GONE and the toggle would reopen it at once,
            // so the panel could never be closed here.
            case 15:
                activity.resetToolIcons();
                if (activity.backgroundViewLayout.getVisibility() == View.VISIBLE) {
                    activity.backgroundViewLayout.startAnimation(activity.slideDownAnim);
                    activity.backgroundViewLayout.setVisibility(View.INVISIBLE);
                }
                if (activity.emojiListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.emojiListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.emojiListViewLayout.setVisibility(View.GONE);
                }
                if (activity.chatListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.chatListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.chatListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textColorViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textShadowViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textStyleViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                if (activity.rgbViewLayout.getVisibility() == View.VISIBLE) {
                    activity.rgbViewLayout.startAnimation(activity.slideDownAnim);
                    activity.rgbViewLayout.setVisibility(View.GONE);
                }
                if (activity.stickersCategoryLayout.getVisibility() == View.VISIBLE) {
                    activity.stickersCategoryLayout.startAnimation(activity.slideDownAnim);
                    activity.stickersCategoryLayout.setVisibility(View.GONE);
                }
                if (activity.addTextViewLayout.getVisibility() == View.GONE) {
                    activity.addTextViewLayout.startAnimation(activity.slideUpAnim);
                    activity.addTextIcon.setImageResource(R.drawable.fic_text_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.addTextLabel);
                    activity.addTextViewLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.addTextViewLayout.startAnimation(activity.slideDownAnim);
                    activity.addTextIcon.setImageResource(R.drawable.fic_text);
                    ViewTintHelper.applyColor(activity, R.color.black, activity.addTextLabel);
                    activity.addTextViewLayout.setVisibility(View.GONE);
                }
                break;
            // RGB tool: hides every other panel, including add-text, then toggles the RGB panel
            // with GONE as its closed state. The add-text check sits after the stickers check, but
            // the order of these hides has no effect because each one tests only its own panel.
            case 16:
                activity.resetToolIcons();
                if (activity.backgroundViewLayout.getVisibility() == View.VISIBLE) {
                    activity.backgroundViewLayout.startAnimation(activity.slideDownAnim);
                    activity.backgroundViewLayout.setVisibility(View.INVISIBLE);
                }
                if (activity.emojiListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.emojiListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.emojiListViewLayout.setVisibility(View.GONE);
                }
                if (activity.chatListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.chatListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.chatListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textListViewLayout.setVisibility(View.GONE);
                }
                if (activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textColorViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textShadowViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    activity.textStyleViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                if (activity.stickersCategoryLayout.getVisibility() == View.VISIBLE) {
                    activity.stickersCategoryLayout.startAnimation(activity.slideDownAnim);
                    activity.stickersCategoryLayout.setVisibility(View.GONE);
                }

                if (activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    activity.addTextViewLayout.startAnimation(activity.slideDownAnim);
                    activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (activity.rgbViewLayout.getVisibility() == View.GONE) {
                    activity.rgbViewLayout.startAnimation(activity.slideUpAnim);
                    activity.rgbIcon.setImageResource(R.drawable.fic_filters_h);
                    ViewTintHelper.applyColor(activity, R.color.selected, activity.rgbLabel);
                    activity.rgbViewLayout.setVisibility(View.VISIBLE);
                } else {
                    activity.rgbViewLayout.startAnimation(activity.slideDownAnim);
                    activity.rgbIcon.setImageResource(R.drawable.fic_filters);
                    ViewTintHelper.applyColor(activity, R.color.black, activity.rgbLabel);
                    activity.rgbViewLayout.setVisibility(View.GONE);
                }
                break;
            // Cases 17, 18 and 19 are close buttons for the sticker category, chat list and text
            // list. Each slides its panel down only when it is visible and leaves the tool icons
            // as they are.
            case 17:
                if(activity.stickersCategoryLayout.getVisibility() == View.VISIBLE){
                    activity.stickersCategoryLayout.startAnimation(activity.slideDownAnim);
                    activity.stickersCategoryLayout.setVisibility(View.GONE);
                }
                break;
            case 18:
                if (activity.chatListViewLayout.getVisibility() == View.VISIBLE) {
                    activity.chatListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.chatListViewLayout.setVisibility(View.GONE);
                }
                break;
            case 19:
                if(activity.textListViewLayout.getVisibility() == View.VISIBLE){
                    activity.textListViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textListViewLayout.setVisibility(View.GONE);
                }
                break;
            // Any id outside 0 to 19 lands here and closes the text color panel, which case 8
            // opens and no numbered case closes.
            default:
                if(activity.textColorViewLayout.getVisibility() == View.VISIBLE){
                    activity.textColorViewLayout.startAnimation(activity.slideDownAnim);
                    activity.textColorViewLayout.setVisibility(View.GONE);
                }
        }
    }
}

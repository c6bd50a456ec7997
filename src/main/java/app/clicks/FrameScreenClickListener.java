/*
 * Handles the taps of FrameScreenActivity's editing toolbar, reading and changing the activity's
 * views and fields directly. Each instance carries one action code fixed at construction, and
 * onClick branches on it. A branch may open or close a bottom panel, switch tab icons and label
 * tints between normal and selected, start the image picker, finish the activity, or show the save
 * or add-text dialog. Panels slide in with slideUpAnimation and out with slideDownAnimation. The
 * frame, effect and add-text actions close the other panels before toggling their own. The frame
 * panel is hidden with INVISIBLE, the rest with GONE, and each toggle tests for its own hidden
 * value.
 */
package app.clicks;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.R;
import base.ViewTintHelper;

public final class FrameScreenClickListener
        implements View.OnClickListener {
    /**
     * The activity whose public views, animations and fields every branch reads and writes.
     */
    public final FrameScreenActivity activity;
    /**
     * Codes 0 to 13 each have their own branch, and any other value takes the default branch.
     */
    public final int action;

    public FrameScreenClickListener(FrameScreenActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Codes 0, 13 and the default each leave one text tab highlighted, reset the other three
        // and close that tab's panel. Codes 2, 3 and 4 open a text panel, and 8, 9, 10 and 12
        // toggle a panel. Codes 1 and 11 open dialogs, 5 and 6 start the picker, and 7 finishes.
        switch (action) {
            // Reached for any code outside 0 to 13, for example 14. The shadow tab is left
            // highlighted while the colour, style and add-text sticker tabs are reset. The shadow
            // panel slides down only if it is currently showing.
            default: {
                this.activity.addTextStickerImage.setImageResource(R.drawable.fic_add_text);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextStickerLabel);
                this.activity.textColorImage.setImageResource(R.drawable.fic_text_color);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textColorLabel);
                this.activity.textShadowImage.setImageResource(R.drawable.fic_text_shadow_h);
                ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.textShadowLabel);
                this.activity.textStyleImage.setImageResource(R.drawable.fic_text_style);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textStyleLabel);
                // The visibility test keeps the slide-down animation from being started on a panel
                // that is already hidden.
                if (this.activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Same pattern as the default branch but for the colour tab: its icon becomes the
            // highlighted variant and its panel closes if visible.
            case 13: {
                this.activity.addTextStickerImage.setImageResource(R.drawable.fic_add_text);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextStickerLabel);
                this.activity.textColorImage.setImageResource(R.drawable.fic_text_color_h);
                ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.textColorLabel);
                this.activity.textShadowImage.setImageResource(R.drawable.fic_text_shadow);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textShadowLabel);
                this.activity.textStyleImage.setImageResource(R.drawable.fic_text_style);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textStyleLabel);
                if (this.activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textColorViewLayout.setVisibility(View.GONE);
                }
                return;
            }
            // Closes every other panel, then toggles the add-text panel; the frames and both
            // effect tabs are reset to normal first.
            case 12: {
                this.activity.framesImage.setImageResource(R.drawable.fic_frames);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.framesLabel);
                this.activity.effect1Image.setImageResource(R.drawable.fic_effects);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect1Label);
                this.activity.effect2Image.setImageResource(R.drawable.fic_effects);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect2Label);
                // The frame panel is set INVISIBLE, not GONE; action 8 opens it only when it finds
                // INVISIBLE, so these values must match.
                if (this.activity.frameViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.frameViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.frameViewLayout.setVisibility(View.INVISIBLE);
                }
                if (this.activity.effect1ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect1ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect1ViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.effect2ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect2ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect2ViewLayout.setVisibility(View.GONE);
                }
                // The three text panels are closed as well, though their tab icons are left as
                // they are.
                if (this.activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textStyleViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                // GONE means closed, so slide the panel up and highlight the text tab; any other
                // state slides it down and resets the tab.
                if (this.activity.addTextViewLayout.getVisibility() == View.GONE) {
                    this.activity.addTextViewLayout.startAnimation(this.activity.slideUpAnimation);
                    this.activity.addTextImage.setImageResource(R.drawable.fic_text_h);
                    ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.addTextLabel);
                    this.activity.addTextViewLayout.setVisibility(View.VISIBLE);
                    return;
                }
                this.activity.addTextViewLayout.startAnimation(this.activity.slideDownAnimation);
                this.activity.addTextImage.setImageResource(R.drawable.fic_text);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextLabel);
                this.activity.addTextViewLayout.setVisibility(View.GONE);
                return;
            }
            // Opens the save confirmation dialog after resetting the add-text tab icon and label
            // colour.
            case 11: {
                this.activity.addTextImage.setImageResource(R.drawable.fic_add_text);
                this.activity.addTextLabel.setTextColor(this.activity.getResources().getColor(R.color.black));
                // A new Dialog is built on each tap and not kept on the activity, so the button
                // listeners below receive it as an argument.
                Dialog dialog = new Dialog(this.activity);
                // The no-title feature must be requested before setContentView, or the window
                // throws.
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                // A transparent window background leaves only the layout's own background around
                // the dialog content.
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // Content must be set before findViewById, which searches this layout. rltv_btn_no
                // then gets FrameSaveClickListener mode 1 and rltv_btn_yes mode 2.
                dialog.setContentView(R.layout.dialog_save);
                ((RelativeLayout) dialog.findViewById(R.id.rltv_btn_no)).setOnClickListener(new FrameSaveClickListener(this.activity, dialog, 1));
                ((RelativeLayout) dialog.findViewById(R.id.rltv_btn_yes)).setOnClickListener(new FrameSaveClickListener(this.activity, dialog, 2));
                dialog.show();
                return;
            }
            // Toggles the effect panel for the second image. All other panels are closed before
            // the image check, so even the toast path leaves them shut.
            case 10: {
                this.activity.addTextImage.setImageResource(R.drawable.fic_add_text);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextLabel);
                if (this.activity.effect1ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect1ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect1ViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.frameViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.frameViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.frameViewLayout.setVisibility(View.INVISIBLE);
                }
                if (this.activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.addTextViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textStyleViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                // imageIndex becomes 1 before the null check, so it changes even when no second
                // image is chosen and only the toast appears.
                this.activity.imageIndex = 1;
                // A null secondImageUri means no second image yet, so a toast replaces the panel.
                if (this.activity.secondImageUri != null) {
                    // Opening highlights effect 2 and resets the frames and effect 1 tabs; closing
                    // resets only effect 2.
                    if (this.activity.effect2ViewLayout.getVisibility() == View.GONE) {
                        this.activity.effect2ViewLayout.startAnimation(this.activity.slideUpAnimation);
                        this.activity.effect2Image.setImageResource(R.drawable.fic_effects_h);
                        ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.effect2Label);
                        this.activity.framesImage.setImageResource(R.drawable.fic_frames);
                        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.framesLabel);
                        this.activity.effect1Image.setImageResource(R.drawable.fic_effects);
                        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect1Label);
                        this.activity.effect2ViewLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    this.activity.effect2ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect2Image.setImageResource(R.drawable.fic_effects);
                    ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect2Label);
                    this.activity.effect2ViewLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(this.activity, "Please select image first.", Toast.LENGTH_LONG).show();
                return;
            }
            // Mirror of action 10 for the first image, using imageIndex 0, firstImageUri and
            // effect1ViewLayout.
            case 9: {
                this.activity.addTextImage.setImageResource(R.drawable.fic_add_text);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextLabel);
                if (this.activity.frameViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.frameViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.frameViewLayout.setVisibility(View.INVISIBLE);
                }
                if (this.activity.effect2ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect2ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect2ViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.addTextViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textStyleViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                this.activity.imageIndex = 0;
                if (this.activity.firstImageUri != null) {
                    // GONE opens the panel with effect 1 highlighted and frames and effect 2
                    // reset; any other state closes it and resets effect 1 only.
                    if (this.activity.effect1ViewLayout.getVisibility() == View.GONE) {
                        this.activity.effect1ViewLayout.startAnimation(this.activity.slideUpAnimation);
                        this.activity.effect1Image.setImageResource(R.drawable.fic_effects_h);
                        ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.effect1Label);
                        this.activity.framesImage.setImageResource(R.drawable.fic_frames);
                        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.framesLabel);
                        this.activity.effect2Image.setImageResource(R.drawable.fic_effects);
                        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect2Label);
                        this.activity.effect1ViewLayout.setVisibility(View.VISIBLE);
                        return;
                    }
                    this.activity.effect1ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect1Image.setImageResource(R.drawable.fic_effects);
                    ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect1Label);
                    this.activity.effect1ViewLayout.setVisibility(View.GONE);
                    return;
                }
                Toast.makeText(this.activity, "Please select image first.", Toast.LENGTH_LONG).show();
                return;
            }
            // Toggles the frame panel after closing the add-text, text and effect panels.
            case 8: {
                this.activity.addTextImage.setImageResource(R.drawable.fic_add_text);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextLabel);
                // The frame panel itself is not closed in this list, since the toggle below
                // handles it.
                if (this.activity.addTextViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.addTextViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.addTextViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textStyleViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.effect1ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect1ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect1ViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.effect2ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect2ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect2ViewLayout.setVisibility(View.GONE);
                }
                // INVISIBLE marks the frame panel as closed. If it were GONE, this test would fail
                // and the tap would run the closing branch, leaving it INVISIBLE. A second tap
                // would then open it.
                if (this.activity.frameViewLayout.getVisibility() == View.INVISIBLE) {
                    this.activity.frameViewLayout.startAnimation(this.activity.slideUpAnimation);
                    this.activity.framesImage.setImageResource(R.drawable.fic_frames_h);
                    ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.framesLabel);
                    this.activity.effect1Image.setImageResource(R.drawable.fic_effects);
                    ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect1Label);
                    this.activity.effect2Image.setImageResource(R.drawable.fic_effects);
                    ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect2Label);
                    this.activity.frameViewLayout.setVisibility(View.VISIBLE);
                    return;
                }
                // Closing resets just the frames tab; the effect tabs keep whatever icon they had.
                this.activity.frameViewLayout.startAnimation(this.activity.slideDownAnimation);
                this.activity.framesImage.setImageResource(R.drawable.fic_frames);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.framesLabel);
                this.activity.frameViewLayout.setVisibility(View.INVISIBLE);
                return;
            }
            // Ends the activity directly, without the dialog of action 11.
            case 7: {
                this.activity.finish();
                return;
            }
            // Action 6 picks for the second slot and 5 for the first. The index is written before
            // openImagePicker is called, so that call sees the new value.
            case 6: {
                this.activity.selectedImageIndex = 1;
                this.activity.openImagePicker();
                return;
            }
            case 5: {
                this.activity.selectedImageIndex = 0;
                this.activity.openImagePicker();
                return;
            }
            // Opens the style panel only; if it is already showing, the tap does nothing, and
            // action 0 closes it.
            case 4: {
                if (this.activity.textStyleViewLayout.getVisibility() == View.GONE) {
                    this.activity.textStyleViewLayout.startAnimation(this.activity.slideUpAnimation);
                    this.activity.textStyleImage.setImageResource(R.drawable.fic_text_style_h);
                    ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.textStyleLabel);
                    this.activity.textStyleViewLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Opens only; closing the shadow panel belongs to the default branch.
            case 3: {
                if (this.activity.textShadowViewLayout.getVisibility() == View.GONE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideUpAnimation);
                    this.activity.textShadowImage.setImageResource(R.drawable.fic_text_shadow_h);
                    ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.textShadowLabel);
                    this.activity.textShadowViewLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Opens only; closing the colour panel belongs to action 13.
            case 2: {
                if (this.activity.textColorViewLayout.getVisibility() == View.GONE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideUpAnimation);
                    this.activity.textColorImage.setImageResource(R.drawable.fic_text_color_h);
                    ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.textColorLabel);
                    this.activity.textColorViewLayout.setVisibility(View.VISIBLE);
                    return;
                }
                return;
            }
            // Closes every panel, resets every tab icon except the add-text sticker tab, which is
            // highlighted, and opens the add-text dialog.
            case 1: {
                if (this.activity.frameViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.frameViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.frameViewLayout.setVisibility(View.INVISIBLE);
                }
                if (this.activity.effect1ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect1ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect1ViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.effect2ViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.effect2ViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.effect2ViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textColorViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textColorViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textColorViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textShadowViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textShadowViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textShadowViewLayout.setVisibility(View.GONE);
                }
                if (this.activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
                    this.activity.textStyleViewLayout.startAnimation(this.activity.slideDownAnimation);
                    this.activity.textStyleViewLayout.setVisibility(View.GONE);
                }
                // Tab resets happen after the panels close; the add-text sticker icon is the only
                // one set to its highlighted form.
                this.activity.addTextStickerImage.setImageResource(R.drawable.fic_add_text_h);
                ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.addTextStickerLabel);
                this.activity.framesImage.setImageResource(R.drawable.fic_frames);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.framesLabel);
                this.activity.effect1Image.setImageResource(R.drawable.fic_effects);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect1Label);
                this.activity.effect2Image.setImageResource(R.drawable.fic_effects);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.effect2Label);
                this.activity.textColorImage.setImageResource(R.drawable.fic_text_color);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textColorLabel);
                this.activity.textShadowImage.setImageResource(R.drawable.fic_text_shadow);
                ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textShadowLabel);
                this.activity.textStyleImage.setImageResource(R.drawable.fic_text_style);
                // The style label is set with getColor directly instead of ViewTintHelper, using
                // the same black colour resource.
                this.activity.textStyleLabel.setTextColor(this.activity.getResources().getColor(R.color.black));
                // Built the same way as the save dialog of action 11, but with the add-text
                // layout.
                Dialog dialog = new Dialog(this.activity);
                dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dialog.setContentView(R.layout.dilog_add_text);
                // The EditText is looked up once and handed to DialogActionListener for the yes
                // button. rltv_btn_no gets FrameSaveClickListener mode 0, the class the save
                // dialog uses with modes 1 and 2.
                EditText editText = (EditText) dialog.findViewById(R.id.edit_add_text);
                ((RelativeLayout) dialog.findViewById(R.id.rltv_btn_yes)).setOnClickListener(new DialogActionListener(this.activity, editText, dialog, 0));
                ((RelativeLayout) dialog.findViewById(R.id.rltv_btn_no)).setOnClickListener(new FrameSaveClickListener(this.activity, dialog, 0));
                dialog.show();
                return;
            }
            // Case 0 has no body, so control leaves the switch; every other branch returns, so
            // only action 0 reaches the code below.
            case 0: 
        }
        // action 0: closes the text style panel
        this.activity.addTextStickerImage.setImageResource(R.drawable.fic_add_text);
        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.addTextStickerLabel);
        this.activity.textColorImage.setImageResource(R.drawable.fic_text_color);
        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textColorLabel);
        this.activity.textShadowImage.setImageResource(R.drawable.fic_text_shadow);
        ViewTintHelper.applyTint(this.activity, R.color.black, this.activity.textShadowLabel);
        // The style tab stays highlighted while its panel closes, as the colour and shadow tabs do
        // in action 13 and the default branch.
        this.activity.textStyleImage.setImageResource(R.drawable.fic_text_style_h);
        ViewTintHelper.applyTint(this.activity, R.color.selected, this.activity.textStyleLabel);
        // Only a showing panel is slid down; if the style panel is already hidden, the tap just
        // resets the tab icons.
        if (this.activity.textStyleViewLayout.getVisibility() == View.VISIBLE) {
            this.activity.textStyleViewLayout.startAnimation(this.activity.slideDownAnimation);
            this.activity.textStyleViewLayout.setVisibility(View.GONE);
        }
    }
}

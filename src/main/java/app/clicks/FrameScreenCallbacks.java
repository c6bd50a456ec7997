package app.clicks;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.ixvodor.lovedaycalculation.FrameScreenActivity;
import com.ixvodor.lovedaycalculation.R;
import com.ixvodor.lovedaycalculation.ToolsActivity;
import com.xiaopo.flying.sticker.StickerView;

import com.rtugeek.android.colorseekbar.OnColorChangeListener;
import widgets.FrameSelectListener;

/**
 * Receives color and frame picker callbacks for the frame screen and applies them to the
 * FrameScreenActivity it was built with. It has no state of its own: every view it touches is read
 * from, or written back to, that activity's fields. It keeps a strong reference to the activity
 * for as long as a picker holds this object.
 */
public final class FrameScreenCallbacks implements OnColorChangeListener, FrameSelectListener {
    /**
     * Every callback reads the activity's fields at call time rather than copies taken at
     * construction, so the next color change sees the result of a frame switch.
     */
    public final FrameScreenActivity activity;

    public FrameScreenCallbacks(FrameScreenActivity frameScreenActivity) {
        this.activity = frameScreenActivity;
    }

    /**
     * Applies a picked color to the text sticker held in leftAnimator. When there is no such
     * sticker, the color is dropped rather than kept for later, and the user is shown a toast
     * instead.
     */
    @Override
    public final void onColorChanged(int color) {
        FrameScreenActivity frameScreenActivity = this.activity;
        // Only the sticker held in leftAnimator is recolored; any other stickers in the view keep
        // their colors.
        StickerTextView textSticker = frameScreenActivity.leftAnimator;
        if (textSticker != null) {
            // Setting the paint's color does not trigger a redraw on its own, so the sticker view
            // is invalidated right after. stickerView is read at call time, so after a frame
            // switch it is the sticker view of the current frame.
            textSticker.textPaint.setColor(color);
            frameScreenActivity.stickerView.invalidate();
            return;
        }
        // Reached only when leftAnimator is null. Nothing on screen changes.
        Toast.makeText(frameScreenActivity, "Please add text sticker.", Toast.LENGTH_LONG).show();
    }

    /**
     * Closing the picker needs no action, because onColorChanged applies each color as it arrives
     * and there is nothing to commit or roll back.
     */
    @Override
    public final void onOptionNone() {
    }

    /**
     * Replaces the current frame with the one at zero-based position i. In "single" mode the
     * choice goes to addFrameLayout; otherwise i selects one of eighteen frame2 layouts. Every
     * path ends with loadImages.
     */
    @Override
    public final void onOptionSelected(int i) {
        FrameScreenActivity frameScreenActivity = this.activity;
        // The previous frame is cleared first. Without this, every selection would add another
        // inflated frame on top of the old ones. This step runs even when no case below matches,
        // and in that case the container is left empty.
        frameScreenActivity.frameContainer.removeAllViews();
        // ToolsActivity.title is static and must not be null here. If it is null, this call throws
        // after the container has already been cleared. The match ignores case, so "Single" also
        // takes this branch.
        if (ToolsActivity.title.equalsIgnoreCase("single")) {
            // addFrameLayout takes a one-based number, hence i + 1.
            frameScreenActivity.addFrameLayout(i + 1);
        } else {
            // The case labels are one-based (i + 1). A value of i outside 0..17 matches no case:
            // nothing is inflated, the container stays empty after the clear above, and the
            // activity's view fields still point at the frame that was just removed.
            switch (i + 1) {
                case 1:
                    // Position 1 is built by addFrame2Layout. The other cases do their own
                    // inflation, lookups and sizing below.
                    frameScreenActivity.addFrame2Layout();
                    break;
                // Cases 2 to 18 repeat the same steps and differ only in the layout they inflate.
                // Each of these layouts must contain the ids constraintlayout, frameLayout and
                // stickerview: findViewById returns null for a missing id, and the resize below
                // then throws. A missing img_selected or img_selected2 id only leaves that field
                // null.
                case 2:
                    // With a null root, the layout_width and layout_height set on the layout's top
                    // view are not applied. The view takes default params from frameContainer when
                    // it is added. frameView is replaced on every selection.
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_2, null);
                    // The view is added before the lookups and the resize. If constraintlayout is
                    // the layout's top view, its params only exist once it has a parent.
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    // The view with id frameLayout must be an ImageView, or this cast throws.
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    // selectedImage and selectedImage2 are only looked up here and are not resized
                    // with the other three views.
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    // stickerView is reassigned before setupStickers runs, so that call works on
                    // the sticker view of the new frame rather than the removed one.
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    // The container, the frame image and the sticker view are given the same width
                    // and height so they cover the same area. If one of them changes, change all
                    // three. The params objects are changed in place without calling
                    // setLayoutParams, which relies on the layout pass that addView above has
                    // already requested.
                    ViewGroup.LayoutParams layoutParams = frameScreenActivity.constraintLayout.getLayoutParams();
                    // The width leaves a margin of one fifteenth of the screen width, using
                    // integer division. At 1080 px that is 1080 − 72 = 1008; at 720 px it is 720 −
                    // 48 = 672.
                    layoutParams.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    // Dividing by 6.4 and then multiplying by 9.6 is 1.5 × screenWidth, less the
                    // same margin as the width, and the cast truncates toward zero. At 1080 px:
                    // 1080 / 6.4 = 168.75, × 9.6 = 1620, − 72 = 1548. The box is 1008 × 1548,
                    // which is taller than 2:3 (1008 × 1512) because the same absolute margin
                    // comes off both sides.
                    layoutParams.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams2 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams2.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams2.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams3 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams3.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams3.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 3:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_3, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams4 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams4.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams4.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams5 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams5.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams5.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams6 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams6.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams6.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 4:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_4, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams7 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams7.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams7.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams8 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams8.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams8.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams9 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams9.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams9.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 5:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_5, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams10 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams10.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams10.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams11 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams11.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams11.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams12 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams12.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams12.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 6:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_6, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams13 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams13.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams13.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams14 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams14.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams14.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams15 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams15.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams15.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 7:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_7, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams16 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams16.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams16.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams17 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams17.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams17.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams18 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams18.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams18.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 8:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_8, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams19 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams19.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams19.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams20 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams20.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams20.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams21 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams21.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams21.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 9:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_9, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams22 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams22.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams22.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams23 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams23.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams23.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams24 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams24.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams24.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 10:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_10, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams25 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams25.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams25.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams26 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams26.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams26.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams27 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams27.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams27.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                // From here on the layout suffix no longer equals the case number. 11 inflates
                // frame2_12, 12 inflates frame2_14, and 13 to 18 inflate frame2_15 to frame2_20.
                // Only this switch links a position to a layout, so the file names cannot be used
                // to find a position.
                case 11:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_12, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams28 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams28.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams28.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams29 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams29.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams29.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams30 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams30.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams30.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 12:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_14, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams31 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams31.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams31.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams32 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams32.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams32.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams33 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams33.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams33.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 13:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_15, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams34 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams34.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams34.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams35 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams35.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams35.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams36 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams36.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams36.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 14:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_16, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams37 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams37.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams37.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams38 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams38.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams38.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams39 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams39.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams39.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 15:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_17, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams40 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams40.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams40.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams41 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams41.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams41.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams42 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams42.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams42.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 16:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_18, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams43 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams43.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams43.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams44 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams44.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams44.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams45 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams45.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams45.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 17:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_19, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams46 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams46.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams46.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams47 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams47.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams47.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams48 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams48.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams48.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
                case 18:
                    frameScreenActivity.frameView = frameScreenActivity.layoutInflater.inflate(R.layout.frame2_20, null);
                    frameScreenActivity.frameContainer.addView(frameScreenActivity.frameView);
                    frameScreenActivity.constraintLayout = (ConstraintLayout) frameScreenActivity.frameView.findViewById(R.id.constraintlayout);
                    frameScreenActivity.frameImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.frameLayout);
                    frameScreenActivity.selectedImage = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected);
                    frameScreenActivity.selectedImage2 = (ImageView) frameScreenActivity.frameView.findViewById(R.id.img_selected2);
                    frameScreenActivity.stickerView = (StickerView) frameScreenActivity.frameView.findViewById(R.id.stickerview);
                    frameScreenActivity.setupStickers();
                    ViewGroup.LayoutParams layoutParams49 = frameScreenActivity.constraintLayout.getLayoutParams();
                    layoutParams49.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams49.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams50 = frameScreenActivity.frameImage.getLayoutParams();
                    layoutParams50.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams50.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams51 = frameScreenActivity.stickerView.getLayoutParams();
                    layoutParams51.width = frameScreenActivity.screenWidth - (frameScreenActivity.screenWidth / 15);
                    layoutParams51.height = ((int) ((((double) frameScreenActivity.screenWidth) / 6.4d) * 9.6d)) - (frameScreenActivity.screenWidth / 15);
                    break;
            }
        }
        // This runs on every path, after the branch has assigned the new frame's views, so it
        // works on the current frame. It also runs when no case matched, and then it sees the
        // fields left over from the removed frame.
        frameScreenActivity.loadImages();
    }
}

/*
 * Handles two kinds of input for a FrameScreenActivity: a color picked on a color seek bar and a
 * tapped frame option. A picked color is written into the paint of the activity's active text
 * sticker, and the sticker view is redrawn. A tapped option empties the activity's frame
 * container, puts at most one frame layout into it, points the activity's view fields at the views
 * of that layout, sizes them from the screen width, and finally has the activity load its images.
 * This class keeps no state of its own: every read and write goes through the public fields and
 * methods of the activity given to the constructor, so that activity's layoutInflater and
 * frameContainer must be non-null before any option is tapped.
 */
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
import widgets.ItemTapListener;

/**
 * Serves as both the color-change listener and the item-tap listener. Its only field is the
 * activity reference, and each effect of either callback lands on that activity's fields and
 * views.
 */
public final class FrameScreenCallbacks implements OnColorChangeListener, ItemTapListener {
    /**
     * The activity whose fields both callbacks read and replace. The reference is final and set
     * once, but the fields it leads to (frameView, stickerView, activeTextSticker and the others)
     * change under it, above all on every option tap.
     */
    public final FrameScreenActivity activity;

    /**
     * Stores the activity with no check. A null argument is accepted here and only fails at the
     * first callback that dereferences it.
     */
    public FrameScreenCallbacks(FrameScreenActivity frameScreenActivity) {
        this.activity = frameScreenActivity;
    }

    /**
     * Applies a picked color to the text sticker held in activeTextSticker. When there is no
     * such sticker, the color is dropped rather than kept for later, and the user is shown a toast
     * instead.
     */
    @Override
    public final void onColorChanged(int color) {
        // Only the sticker held in activeTextSticker is recolored; any other stickers in the view
        // keep their colors.
        StickerTextView textSticker = activity.activeTextSticker;
        if (textSticker != null) {
            // Writes the color straight into the sticker's paint, so the next draw of that sticker
            // uses it. Changing a Paint does not by itself ask any view to redraw.
            textSticker.textPaint.setColor(color);
            // Asks for a redraw of the sticker view the activity holds right now; without this the
            // new color would show only once something else redraws the view.
            activity.stickerView.invalidate();
            // Returning here skips the toast below, so a successful recolor shows no message.
            return;
        }
        // Reached only when activeTextSticker is null. Nothing on screen changes.
        Toast.makeText(activity, "Please add text sticker.", Toast.LENGTH_LONG).show();
    }

    /**
     * Does nothing: when the widget reports that no option is chosen, the current frame, the
     * activity's fields and the loaded images all stay as they were.
     */
    @Override
    public final void onOptionNone() {
    }

    /**
     * Rebuilds the frame area for a tapped option. i is a zero-based position, and adding one
     * gives the one-based number that picks the layout, so i = 0 leads to case 1. The container is
     * emptied first, then at most one layout is added, and loadImages runs last on every path that
     * does not throw.
     */
    @Override
    public final void onOptionSelected(int i) {
        // Clearing first keeps at most one frame view in the container; without it each tap would
        // stack a new layout over the old one. Until a branch below overwrites them, the
        // activity's view fields still point at the old views, which are now detached.
        activity.frameContainer.removeAllViews();
        // ToolsActivity.frameChoice is static and must not be null here. If it is null, this call
        // throws after the container has already been cleared. The match ignores case, so "Single"
        // also takes this branch.
        if (ToolsActivity.frameChoice.equalsIgnoreCase("single")) {
            // In single mode the one-based number goes straight to the activity's addFrameLayout,
            // so i = 4 passes 5. Which layout that builds is decided there, not in this class.
            activity.addFrameLayout(i + 1);
        } else {
            // In every other mode the one-based number selects one of 18 cases. A number outside 1
            // to 18, which comes from i below 0 or above 17, matches no case: the container stays
            // empty, the view fields keep their old views, and loadImages below still runs.
            switch (i + 1) {
                // Case 1 is the only case in this switch that hands the work to an activity
                // method, addFrame2Layout. Cases 2 to 18 do the inflating, lookups and sizing
                // inline.
                case 1:
                    activity.addFrame2Layout();
                    break;
                case 2:
                    // Case 2 inflates frame2_2 with a null parent, so the root's own layout
                    // attributes are not turned into layout params here. addView on the next line
                    // then gives the root default params generated by the container.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_2, null);
                    // findViewById below searches the inflated tree itself, so the lookups do not
                    // depend on this attach. The attach is what puts the new frame on screen.
                    activity.frameContainer.addView(activity.frameView);
                    // Each lookup replaces the matching activity field. Every id must exist in the
                    // layout: findViewById returns null for a missing id, and the getLayoutParams
                    // calls below would then throw on constraintLayout, frameImage or stickerView.
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    // selectedImage and selectedImage2 are only reassigned in this method, never
                    // sized; they keep the size their layout gives them.
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    // stickerView is replaced before setupStickers runs, so that call, and any
                    // later onColorChanged, reach the sticker view of this new layout through the
                    // activity's field.
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    // setupStickers runs once for each tap, on the newly found sticker view.
                    // Stickers that lived on the view from the previous tap left the screen when
                    // the container was cleared.
                    activity.setupStickers();
                    // Three views get the same size: the constraint layout, the frame image and
                    // the sticker view, so the sticker area lines up with the frame. The
                    // LayoutParams objects are edited in place.
                    ViewGroup.LayoutParams layoutParams = activity.constraintLayout.getLayoutParams();
                    // Width is the screen width less one fifteenth of it, using integer division.
                    // For screenWidth 1080: 1080 / 15 = 72, so the width is 1008.
                    layoutParams.width = activity.screenWidth - (activity.screenWidth / 15);
                    // Height is screenWidth / 6.4 * 9.6, which is close to 1.5 times the screen
                    // width, truncated to int, less the same margin as the width. For 1080: 1080 /
                    // 6.4 = 168.75, times 9.6 gives 1620, minus 72 gives 1548.
                    layoutParams.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams2 = activity.frameImage.getLayoutParams();
                    layoutParams2.width = activity.screenWidth - (activity.screenWidth / 15);
                    // The frame image gets exactly the width and height of the constraint layout
                    // above. Both expressions are evaluated again rather than shared, so an edit
                    // to one of them must be copied to the others.
                    layoutParams2.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams3 = activity.stickerView.getLayoutParams();
                    layoutParams3.width = activity.screenWidth - (activity.screenWidth / 15);
                    // The sticker view gets the same size as the frame, so stickers can be dragged
                    // over the whole frame and not past its edge.
                    layoutParams3.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 3:
                    // Case 3 repeats case 2 step for step with frame2_3. Cases 2 to 18 differ only
                    // in the layout they inflate, so any change to the lookups or the sizing must
                    // be made in each of them.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_3, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    // Same order as in case 2: the five lookups first, then setupStickers, then
                    // the sizing.
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams4 = activity.constraintLayout.getLayoutParams();
                    layoutParams4.width = activity.screenWidth - (activity.screenWidth / 15);
                    // On a screen 720 wide: 720 / 15 = 48, so the width is 672. The height is 720
                    // / 6.4 = 112.5, times 9.6 gives 1080, minus 48 gives 1032.
                    layoutParams4.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams5 = activity.frameImage.getLayoutParams();
                    layoutParams5.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams5.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams6 = activity.stickerView.getLayoutParams();
                    layoutParams6.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams6.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 4:
                    // Case 4 uses frame2_4. As in every inline case, this layout must define
                    // constraintlayout, frameLayout, img_selected, img_selected2 and stickerview,
                    // or a lookup comes back null.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_4, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    // This is the second call to setupStickers on a view that exists only while
                    // this frame stays in the container; the next tap clears it again.
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams7 = activity.constraintLayout.getLayoutParams();
                    layoutParams7.width = activity.screenWidth - (activity.screenWidth / 15);
                    // On a screen 1440 wide: 1440 / 15 = 96, so the width is 1344. The height is
                    // 1440 / 6.4 = 225, times 9.6 gives 2160, minus 96 gives 2064.
                    layoutParams7.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams8 = activity.frameImage.getLayoutParams();
                    layoutParams8.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams8.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams9 = activity.stickerView.getLayoutParams();
                    layoutParams9.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams9.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 5:
                    // Case 5 uses frame2_5. Like cases 3 to 10, its layout suffix equals the case
                    // number.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_5, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams10 = activity.constraintLayout.getLayoutParams();
                    layoutParams10.width = activity.screenWidth - (activity.screenWidth / 15);
                    // On a screen 480 wide: 480 / 15 = 32, so the width is 448. The height is 480
                    // / 6.4 = 75, times 9.6 gives 720, minus 32 gives 688.
                    layoutParams10.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams11 = activity.frameImage.getLayoutParams();
                    layoutParams11.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams11.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams12 = activity.stickerView.getLayoutParams();
                    layoutParams12.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams12.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 6:
                    // Case 6 uses frame2_6. Its root is attached to the container on the next
                    // line, and this case sizes the same three views as all the others.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_6, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams13 = activity.constraintLayout.getLayoutParams();
                    layoutParams13.width = activity.screenWidth - (activity.screenWidth / 15);
                    // On a screen 1200 wide: 1200 / 15 = 80, so the width is 1120. The height is
                    // 1200 / 6.4 = 187.5, times 9.6 gives 1800, minus 80 gives 1720.
                    layoutParams13.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams14 = activity.frameImage.getLayoutParams();
                    layoutParams14.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams14.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams15 = activity.stickerView.getLayoutParams();
                    layoutParams15.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams15.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 7:
                    // Case 7 uses frame2_7. The frameView field now holds this root; the root
                    // added by an earlier tap is no longer in the container.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_7, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams16 = activity.constraintLayout.getLayoutParams();
                    layoutParams16.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams16.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams17 = activity.frameImage.getLayoutParams();
                    layoutParams17.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams17.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams18 = activity.stickerView.getLayoutParams();
                    layoutParams18.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams18.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 8:
                    // Case 8 uses frame2_8.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_8, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams19 = activity.constraintLayout.getLayoutParams();
                    layoutParams19.width = activity.screenWidth - (activity.screenWidth / 15);
                    // The margin is subtracted after the cast, so both the width and the height
                    // lose the same number of pixels, screenWidth / 15.
                    layoutParams19.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams20 = activity.frameImage.getLayoutParams();
                    layoutParams20.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams20.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams21 = activity.stickerView.getLayoutParams();
                    layoutParams21.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams21.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 9:
                    // Case 9 uses frame2_9.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_9, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams22 = activity.constraintLayout.getLayoutParams();
                    layoutParams22.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams22.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams23 = activity.frameImage.getLayoutParams();
                    layoutParams23.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams23.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams24 = activity.stickerView.getLayoutParams();
                    layoutParams24.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams24.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 10:
                    // Case 10 uses frame2_10, the last case whose layout suffix matches its
                    // number.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_10, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams25 = activity.constraintLayout.getLayoutParams();
                    layoutParams25.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams25.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams26 = activity.frameImage.getLayoutParams();
                    layoutParams26.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams26.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams27 = activity.stickerView.getLayoutParams();
                    layoutParams27.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams27.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 11:
                    // From here on the layout suffix no longer equals the case number: case 11
                    // inflates frame2_12.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_12, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams28 = activity.constraintLayout.getLayoutParams();
                    layoutParams28.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams28.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams29 = activity.frameImage.getLayoutParams();
                    layoutParams29.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams29.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams30 = activity.stickerView.getLayoutParams();
                    layoutParams30.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams30.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 12:
                    // Case 12 inflates frame2_14. Cases 12 to 18 each use the case number plus
                    // two, so case 12 uses 14 and case 18 uses 20.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_14, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams31 = activity.constraintLayout.getLayoutParams();
                    layoutParams31.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams31.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams32 = activity.frameImage.getLayoutParams();
                    layoutParams32.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams32.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams33 = activity.stickerView.getLayoutParams();
                    layoutParams33.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams33.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 13:
                    // Case 13 inflates frame2_15.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_15, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams34 = activity.constraintLayout.getLayoutParams();
                    layoutParams34.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams34.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams35 = activity.frameImage.getLayoutParams();
                    layoutParams35.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams35.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams36 = activity.stickerView.getLayoutParams();
                    layoutParams36.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams36.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 14:
                    // Case 14 inflates frame2_16.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_16, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams37 = activity.constraintLayout.getLayoutParams();
                    layoutParams37.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams37.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams38 = activity.frameImage.getLayoutParams();
                    layoutParams38.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams38.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams39 = activity.stickerView.getLayoutParams();
                    layoutParams39.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams39.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 15:
                    // Case 15 inflates frame2_17.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_17, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams40 = activity.constraintLayout.getLayoutParams();
                    layoutParams40.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams40.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams41 = activity.frameImage.getLayoutParams();
                    layoutParams41.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams41.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams42 = activity.stickerView.getLayoutParams();
                    layoutParams42.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams42.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 16:
                    // Case 16 inflates frame2_18.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_18, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams43 = activity.constraintLayout.getLayoutParams();
                    layoutParams43.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams43.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams44 = activity.frameImage.getLayoutParams();
                    layoutParams44.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams44.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams45 = activity.stickerView.getLayoutParams();
                    layoutParams45.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams45.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 17:
                    // Case 17 inflates frame2_19.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_19, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams46 = activity.constraintLayout.getLayoutParams();
                    layoutParams46.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams46.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams47 = activity.frameImage.getLayoutParams();
                    layoutParams47.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams47.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams48 = activity.stickerView.getLayoutParams();
                    layoutParams48.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams48.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    break;
                case 18:
                    // Case 18 inflates frame2_20. It is the highest number this switch handles,
                    // reached when i is 17.
                    activity.frameView = activity.layoutInflater.inflate(R.layout.frame2_20, null);
                    activity.frameContainer.addView(activity.frameView);
                    activity.constraintLayout = (ConstraintLayout) activity.frameView.findViewById(R.id.constraintlayout);
                    activity.frameImage = (ImageView) activity.frameView.findViewById(R.id.frameLayout);
                    activity.selectedImage = (ImageView) activity.frameView.findViewById(R.id.img_selected);
                    activity.selectedImage2 = (ImageView) activity.frameView.findViewById(R.id.img_selected2);
                    activity.stickerView = (StickerView) activity.frameView.findViewById(R.id.stickerview);
                    activity.setupStickers();
                    ViewGroup.LayoutParams layoutParams49 = activity.constraintLayout.getLayoutParams();
                    layoutParams49.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams49.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams50 = activity.frameImage.getLayoutParams();
                    layoutParams50.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams50.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    ViewGroup.LayoutParams layoutParams51 = activity.stickerView.getLayoutParams();
                    layoutParams51.width = activity.screenWidth - (activity.screenWidth / 15);
                    layoutParams51.height = ((int) ((((double) activity.screenWidth) / 6.4d) * 9.6d)) - (activity.screenWidth / 15);
                    // Each case ends with break, so no case falls through into the next one's
                    // inflate and adds a second frame.
                    break;
            }
        }
        // Runs after both branches, and also when the switch matched no case. Coming after every
        // field reassignment, it sees the new layout's views in whichever of the activity's fields
        // it reads, or the old, detached views when no case matched.
        activity.loadImages();
    }
}

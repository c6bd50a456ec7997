/*
 * Builds a frame sized from the screen width, fills its photo slots from the image picker and
 * hosts the tools that filter the photos and add text stickers. onCreate must run first: it
 * measures the screen, picks the save folder, starts the ad load, wires every tool to an action
 * number and shows the first frame. Every frame change goes through showFrame, which points
 * frameImage, the photo slots and stickerView at the new layout, so the listeners always act on
 * the frame on screen. A picked photo is decoded near screen width, turned upright, shown by
 * loadImages and passed to BitmapLoadTask, whose effect list comes back through DelayedAction.
 */
package com.ixvodor.lovedaycalculation;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.Drawable;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerIconEvent;
import com.google.android.gms.ads.AdRequest;
import app.clicks.ActivityAttachCallback;
import app.clicks.BitmapLoadTask;
import app.clicks.FrameScreenCallbacks;
import app.clicks.FrameScreenClickListener;
import app.clicks.FrameScreenSeekListener;
import app.clicks.StickerTextView;
import app.gallery.FilterAdapter;
import app.gallery.FrameHost;
import app.gallery.MixedItemAdapter;
import com.google.android.gms.ads.AdRequestBuilder;
import com.xiaopo.flying.sticker.BitmapStickerIcon;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import picker.ImagePickerBuilder;
import picker.PickedImage;
import pickermodel.ImagePickerConfig;
import views.RecyclerTouchListener;

/**
 * Frame screen: one or two photos (ToolsActivity.frameChoice "Single" or "Dual") in a frame, with
 * effects per photo and text stickers, saved as one JPEG. The frame shown lives in frameContainer;
 * FrameScreenCallbacks swaps it when another frame is tapped in the frames list. The tool buttons
 * and panels are driven by FrameScreenClickListener, the shadow bars by FrameScreenSeekListener.
 */
public class FrameScreenActivity extends AppCompatActivity implements FrameHost {

    /** Frame art of the one-photo frames, one per list position; addFrameLayout(n) shows entry n - 1. */
    public static final Integer[] singleFrames = {
            R.drawable.frame_art1_1, R.drawable.frame_art1_2, R.drawable.frame_art1_3, R.drawable.frame_art1_4,
            R.drawable.frame_art1_5, R.drawable.frame_art1_6, R.drawable.frame_art1_7, R.drawable.frame_art1_8,
            R.drawable.frame_art1_9, R.drawable.frame_art1_10, R.drawable.frame_art1_11, R.drawable.frame_art1_12,
            R.drawable.frame_art1_13, R.drawable.frame_art1_14, R.drawable.frame_art1_15, R.drawable.frame_art1_16,
            R.drawable.frame_art1_17, R.drawable.frame_art1_18};
    /** Frame art of the two-photo frames in list order: frame2_1 (addFrame2Layout), then the layouts FrameScreenCallbacks inflates. */
    public static final Integer[] dualFrames = {
            R.drawable.frame_art2_1, R.drawable.frame_art2_2, R.drawable.frame_art2_3, R.drawable.frame_art2_4,
            R.drawable.frame_art2_5, R.drawable.frame_art2_6, R.drawable.frame_art2_7, R.drawable.frame_art2_8,
            R.drawable.frame_art2_9, R.drawable.frame_art2_10, R.drawable.frame_art2_12, R.drawable.frame_art2_14,
            R.drawable.frame_art2_15, R.drawable.frame_art2_16, R.drawable.frame_art2_17, R.drawable.frame_art2_18,
            R.drawable.frame_art2_19, R.drawable.frame_art2_20};

    /** Path of the last saved frame, set by FrameSaveClickListener. */
    public static String savedImagePath;

    // The frame being shown; FrameScreenCallbacks, addFrameLayout and addFrame2Layout replace these.
    public FrameLayout frameContainer;
    public View frameView;
    public ConstraintLayout constraintLayout;
    public ImageView frameImage, selectedImage, selectedImage2;
    public StickerView stickerView;
    /**
     * Kept from onCreate, so every frame change inflates with the same inflater.
     */
    public LayoutInflater layoutInflater;
    /**
     * Display width in pixels, read once in onCreate; the frame size and the photo decode target
     * both derive from it.
     */
    public int screenWidth;

    // Tool buttons and the panels they open
    public ImageView framesImage, effect1Image, effect2Image, addTextImage;
    public TextView framesLabel, effect1Label, effect2Label, addTextLabel;
    public ImageView addTextStickerImage, textColorImage, textShadowImage, textStyleImage;
    public TextView addTextStickerLabel, textColorLabel, textShadowLabel, textStyleLabel;
    public LinearLayout frameViewLayout, effect1ViewLayout, effect2ViewLayout, addTextViewLayout;
    public LinearLayout textColorViewLayout, textShadowViewLayout, textStyleViewLayout;
    public Animation slideUpAnimation, slideDownAnimation;
    /**
     * Horizontal lists with no adapter at first; DelayedAction 21 and 22 give them the adapter
     * BitmapLoadTask built.
     */
    public RecyclerView effect1List, effect2List;

    // Text shadow: radius, x and y from the three bars, drawn in toolBarAccentColor.
    public SeekBar textShadowRadiusSeekBar, textShadowXSeekBar, textShadowYSeekBar;
    /**
     * Seeded from the bars' starting progress in onCreate, so the stored values match the bars
     * before any is moved.
     */
    public int shadowRadius, shadowDx, shadowDy;
    /**
     * Resolved once in onCreate from R.color.tool_bar_color_accent.
     */
    public int toolBarAccentColor;

    /** Text sticker last added from the add-text dialog; activeTextSticker is the one the colour and shadow tools change. */
    public StickerTextView textSticker, activeTextSticker;

    /** Slot the image picker fills (FrameScreenClickListener 5 and 6): 0 is img_selected, 1 img_selected2. */
    public int selectedImageIndex;
    /** Photo the effect lists work on (FrameScreenClickListener 9 and 10). */
    public int imageIndex;
    /**
     * File URIs of the picked photos, set in onActivityResult from the picker's path.
     */
    public Uri firstImageUri, secondImageUri;
    /** The picked photo, decoded at about screen size and turned upright. */
    public Bitmap firstBitmap, secondBitmap;
    /** Source of the effect thumbnails, built by BitmapLoadTask. */
    public Bitmap cachedFirstBitmap, cachedSecondBitmap;
    /** The photo with the last chosen effect, or null while none was chosen. */
    public Bitmap firstProcessedBitmap, secondProcessedBitmap;
    /** Effect entries of each photo, refilled by BitmapLoadTask. */
    public final ArrayList firstEffects = new ArrayList();
    public final ArrayList secondEffects = new ArrayList();
    /** Adapter BitmapLoadTask built last; DelayedAction 21 / 22 puts it in the effect list. */
    public FilterAdapter pendingFilterAdapter;

    public File outputDir;
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_screen);

        layoutInflater = getLayoutInflater();
        // Read once, so a later width change does not resize the frame already built.
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        toolBarAccentColor = ContextCompat.getColor(this, R.color.tool_bar_color_accent);

        // Saved frames go to a DCIM folder named after the app, or to private storage when
        // external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // The returned path may not exist yet; this call does not create the folder.
            outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name));
        } else {
            // getDir creates the private folder when it is missing.
            outputDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }

        // The load runs asynchronously; its outcome goes to ActivityAttachCallback, not to a
        // return value here.
        InterstitialAd.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                new AdRequest(new AdRequestBuilder(17)), new ActivityAttachCallback(this, 0));

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // The container is one frame in size, the same sums FrameScreenCallbacks uses, so saving it
        // captures the whole frame. Where the work area is smaller, it is only drawn scaled down.
        final FrameLayout workspace = findViewById(R.id.frm_workspace);
        frameContainer = findViewById(R.id.frame_container);
        // One fifteenth of the width is the margin: on a 1080 px screen 1080 / 15 = 72, so the
        // width is 1008.
        frameContainer.getLayoutParams().width = screenWidth - (screenWidth / 15);
        // The height keeps the 6.4 : 9.6 (2 : 3) shape of the full width before the margin comes
        // off: 1080 / 6.4 * 9.6 = 1620, minus 72 gives 1548. The int cast truncates any fraction.
        frameContainer.getLayoutParams().height = ((int) ((((double) screenWidth) / 6.4d) * 9.6d)) - (screenWidth / 15);
        // Posting defers the check until the workspace has been through layout and has a real
        // size.
        workspace.post(new Runnable() {
            @Override
            public void run() {
                ViewGroup.LayoutParams frame = frameContainer.getLayoutParams();
                // The smaller of the two fits wins, capped at 1 so the frame is never enlarged: a
                // 1080 x 1200 workspace gives min(1080/1008, 1200/1548), about 0.775.
                float scale = Math.min(1f, Math.min(workspace.getWidth() / (float) frame.width, workspace.getHeight() / (float) frame.height));
                // A workspace still sized 0 yields 0, and skipping it keeps the frame from being
                // scaled to nothing.
                if (scale > 0f) {
                    // Scaling uses the view's centre as its default pivot.
                    frameContainer.setScaleX(scale);
                    frameContainer.setScaleY(scale);
                }
            }
        });

        // Kept in locals because the one-photo branch at the end hides both.
        LinearLayout effect2Layout = findViewById(R.id.lnr_effect2);
        LinearLayout image2Layout = findViewById(R.id.lnr_image2);
        framesImage = findViewById(R.id.img_frames);
        effect1Image = findViewById(R.id.img_effect1);
        effect2Image = findViewById(R.id.img_effect2);
        addTextImage = findViewById(R.id.img_addtext);
        framesLabel = findViewById(R.id.txt_frames);
        effect1Label = findViewById(R.id.txt_effect1);
        effect2Label = findViewById(R.id.txt_effect2);
        addTextLabel = findViewById(R.id.txt_addtext);

        frameViewLayout = findViewById(R.id.lnr_frame_view);
        effect1ViewLayout = findViewById(R.id.lnr_effect1_view);
        effect2ViewLayout = findViewById(R.id.lnr_effect2_view);
        addTextViewLayout = findViewById(R.id.lnr_addtext_view);
        textColorViewLayout = findViewById(R.id.lnr_txtclr_view);
        textShadowViewLayout = findViewById(R.id.lnr_txtshdw_view);
        textStyleViewLayout = findViewById(R.id.lnr_txtstyle_view);

        addTextStickerImage = findViewById(R.id.img_addtextsticker);
        textColorImage = findViewById(R.id.img_textclr);
        textShadowImage = findViewById(R.id.img_txtshadow);
        textStyleImage = findViewById(R.id.img_txtstyle);
        addTextStickerLabel = findViewById(R.id.txt_addtextsticker);
        textColorLabel = findViewById(R.id.txt_textclr);
        textShadowLabel = findViewById(R.id.txt_txtshadow);
        textStyleLabel = findViewById(R.id.txt_txtstyle);

        textShadowRadiusSeekBar = findViewById(R.id.seekbar_txtshadow_radius);
        textShadowXSeekBar = findViewById(R.id.seekbar_txtshadow_x);
        textShadowYSeekBar = findViewById(R.id.seekbar_txtshadow_y);
        shadowRadius = textShadowRadiusSeekBar.getProgress();
        shadowDx = textShadowXSeekBar.getProgress();
        shadowDy = textShadowYSeekBar.getProgress();

        // Action numbers are FrameScreenClickListener's. 14 has no case of its own: its default
        // branch closes the shadow panel.
        findViewById(R.id.lnr_back).setOnClickListener(new FrameScreenClickListener(this, 7));
        findViewById(R.id.lnr_image1).setOnClickListener(new FrameScreenClickListener(this, 5));
        image2Layout.setOnClickListener(new FrameScreenClickListener(this, 6));
        findViewById(R.id.lnr_frames).setOnClickListener(new FrameScreenClickListener(this, 8));
        findViewById(R.id.lnr_effect1).setOnClickListener(new FrameScreenClickListener(this, 9));
        effect2Layout.setOnClickListener(new FrameScreenClickListener(this, 10));
        findViewById(R.id.lnr_done).setOnClickListener(new FrameScreenClickListener(this, 11));
        findViewById(R.id.lnr_addtext).setOnClickListener(new FrameScreenClickListener(this, 12));
        findViewById(R.id.lnr_addtextsticker).setOnClickListener(new FrameScreenClickListener(this, 1));
        findViewById(R.id.lnr_textclr).setOnClickListener(new FrameScreenClickListener(this, 2));
        findViewById(R.id.lnr_txtshadow).setOnClickListener(new FrameScreenClickListener(this, 3));
        findViewById(R.id.lnr_txtstyle).setOnClickListener(new FrameScreenClickListener(this, 4));
        findViewById(R.id.lnr_cancel_txtstyle).setOnClickListener(new FrameScreenClickListener(this, 0));
        findViewById(R.id.lnr_cancel_txtclr).setOnClickListener(new FrameScreenClickListener(this, 13));
        findViewById(R.id.lnr_cancel_txtshdw).setOnClickListener(new FrameScreenClickListener(this, 14));

        ((ColorSeekBar) findViewById(R.id.seekbar_txtcolor)).setOnColorChangeListener(new FrameScreenCallbacks(this));
        // The second argument tells the three bars apart: 0 for radius, 1 for x, 2 for y.
        textShadowRadiusSeekBar.setOnSeekBarChangeListener(new FrameScreenSeekListener(this, 0));
        textShadowXSeekBar.setOnSeekBarChangeListener(new FrameScreenSeekListener(this, 1));
        textShadowYSeekBar.setOnSeekBarChangeListener(new FrameScreenSeekListener(this, 2));

        effect1List = findViewById(R.id.rv_effect1);
        // No adapter is set here; the list stays empty until a photo has been picked and its
        // effects built.
        effect1List.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effect2List = findViewById(R.id.rv_effect2);
        effect2List.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // ToolsActivity.frameChoice is set by the frame choice dialog that opens this screen.
        boolean single = ToolsActivity.frameChoice.equalsIgnoreCase("single");
        RecyclerView frameList = findViewById(R.id.rv_frames);
        frameList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        // single comes from a case-insensitive match, so "Single" and "SINGLE" both choose
        // singleFrames and any other value chooses dualFrames; frameChoice must not be null,
        // because equalsIgnoreCase is called on it.
        frameList.setAdapter(new MixedItemAdapter(single ? singleFrames : dualFrames, 4));
        // Touches on frame rows reach FrameScreenCallbacks through RecyclerTouchListener rather
        // than through click listeners on the rows.
        frameList.addOnItemTouchListener(new RecyclerTouchListener(this, frameList, new FrameScreenCallbacks(this)));

        // One photo needs no second photo or second effect tool.
        if (single) {
            image2Layout.setVisibility(View.GONE);
            effect2Layout.setVisibility(View.GONE);
            // Frame 1 is singleFrames[0].
            addFrameLayout(1);
        } else {
            addFrame2Layout();
        }
    }

    /** Shows one-photo frame n (one-based): the frame1 layout with frame art n. */
    public final void addFrameLayout(int n) {
        // showFrame goes first because it points frameImage at the new layout before the art is
        // set on it.
        showFrame(R.layout.frame1);
        // n is one-based: n = 1 gives singleFrames[0] and n = 18 the last entry, while anything
        // outside 1 to 18 throws ArrayIndexOutOfBoundsException.
        frameImage.setImageResource(singleFrames[n - 1]);
    }

    /** Shows the first two-photo frame, frame2_1; the others are inflated by FrameScreenCallbacks. */
    public final void addFrame2Layout() {
        // frameImage keeps whatever the frame2_1 layout defines; no dualFrames entry is set here.
        showFrame(R.layout.frame2_1);
    }

    /** The steps FrameScreenCallbacks takes for each frame2 layout. */
    private void showFrame(int layout) {
        // With a null parent the root's layout_ attributes are dropped, and addView then gives it
        // frameContainer's default parameters.
        frameView = layoutInflater.inflate(layout, null);
        frameContainer.addView(frameView);
        // These lookups search only the new frame view, so each field now points into the frame
        // just shown. A layout without one of the ids leaves that field null, and loadImages
        // checks the two photo slots for this.
        constraintLayout = frameView.findViewById(R.id.constraintlayout);
        frameImage = frameView.findViewById(R.id.frameLayout);
        selectedImage = frameView.findViewById(R.id.img_selected);
        selectedImage2 = frameView.findViewById(R.id.img_selected2);
        stickerView = frameView.findViewById(R.id.stickerview);
        // Stickers are set up for each frame because every layout brings its own StickerView.
        setupStickers();
        // Same sums as the container in onCreate, so the root, the frame art and the stickers
        // cover the container exactly: 1008 x 1548 on a 1080 px screen.
        int width = screenWidth - (screenWidth / 15);
        int height = ((int) ((((double) screenWidth) / 6.4d) * 9.6d)) - (screenWidth / 15);
        for (View view : new View[]{constraintLayout, frameImage, stickerView}) {
            // The params are edited in place; they apply at the layout pass that adding the view
            // has already requested.
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.width = width;
            params.height = height;
        }
    }

    /** The current frame's sticker view: delete, resize and flip handles, as in the photo editor. */
    public final void setupStickers() {
        Drawable deleteDrawable = ContextCompat.getDrawable(this, R.drawable.icon_delete);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(deleteDrawable, 0);
        deleteIcon.action = new StickerIconEvent(24);
        Drawable resizeDrawable = ContextCompat.getDrawable(this, R.drawable.icon_resize);
        BitmapStickerIcon resizeIcon = new BitmapStickerIcon(resizeDrawable, 3);
        resizeIcon.action = new StickerIconEvent(25);
        Drawable flipDrawable = ContextCompat.getDrawable(this, R.drawable.icon_flip);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(flipDrawable, 1);
        flipIcon.action = new FlipHorizontallyEvent();
        stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{deleteIcon, resizeIcon, flipIcon}));
        // A transparent background keeps the sticker view from hiding what lies under it.
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.locked = false;
        stickerView.constrained = true;
        // invalidate redraws the view with the new icons and settings.
        stickerView.invalidate();
    }

    /** Puts the picked photos, with their chosen effect, into the current frame's slots. */
    public final void loadImages() {
        // Each slot falls back to the unfiltered photo while no effect is chosen. If both are
        // null, as before any pick, the slot is cleared.
        if (selectedImage != null) {
            selectedImage.setImageBitmap(firstProcessedBitmap != null ? firstProcessedBitmap : firstBitmap);
        }
        if (selectedImage2 != null) {
            selectedImage2.setImageBitmap(secondProcessedBitmap != null ? secondProcessedBitmap : secondBitmap);
        }
    }

    /** Opens the image picker for one photo; it answers request 100 in onActivityResult. */
    public final void openImagePicker() {
        ImagePickerBuilder builder = new ImagePickerBuilder(this);
        ImagePickerConfig config = (ImagePickerConfig) builder.config;
        config.showCamera = true;
        config.showVideo = false;
        config.showGif = false;
        config.folderTitle = "Album";
        config.multiSelect = false;
        // One image at most, which is why onActivityResult reads only index 0.
        config.selectionLimit = 1;
        config.toolbarColor = "#212121";
        config.showToolbar = true;
        config.imageSize = 100;
        // start launches the picker; its answer arrives later in onActivityResult, not here.
        builder.start();
    }

    /**
     * The picked photo goes into slot selectedImageIndex, without an effect, and BitmapLoadTask
     * builds its effect list off the UI thread.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Another request, a cancelled pick or a missing Intent ends here and leaves both slots as
        // they were.
        if (requestCode != ImagePickerBuilder.REQUEST_CODE || resultCode != RESULT_OK || intent == null) {
            return;
        }
        ArrayList<PickedImage> images = intent.getParcelableArrayListExtra("ImagePickerImages");
        String path = images.get(0).path;
        // Decoding aims at the screen width as the smallest side. A failed decode gives null,
        // which getExifCorrectedBitmap passes through, so the slot then holds null.
        Bitmap bitmap = getExifCorrectedBitmap(decodeBitmap(path, screenWidth), path);
        // 0 fills the first slot, and any other value fills the second.
        if (selectedImageIndex == 0) {
            firstImageUri = Uri.fromFile(new File(path));
            firstBitmap = bitmap;
            // Clearing the processed bitmap makes loadImages show the new photo rather than an
            // effect made from the old one.
            firstProcessedBitmap = null;
        } else {
            secondImageUri = Uri.fromFile(new File(path));
            secondBitmap = bitmap;
            secondProcessedBitmap = null;
        }
        // Runs after the fields above are set, because it reads them.
        loadImages();
        // The int index is copied into the task when it is made, so a later change to
        // selectedImageIndex does not redirect it; the task's effect list comes back through
        // DelayedAction 21 or 22.
        new Thread(new BitmapLoadTask(this, selectedImageIndex)).start();
    }

    /**
     * Decodes the file at the largest power-of-two reduction that leaves both sides at least
     * minSide pixels (the full image when it is smaller). Null when it can't be decoded.
     */
    private static Bitmap decodeBitmap(String path, int minSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // The bounds pass fills only outWidth and outHeight and allocates no pixels.
        options.inJustDecodeBounds = true;
        // Each pass opens a new stream, since decodeFile closes the one it reads.
        decodeFile(path, options);
        options.inSampleSize = 1;
        // Example: a 4000 x 3000 file with minSide 1080. At 1, the halved sides 2000 and 1500 are
        // both at least 1080, so the size becomes 2. At 2, the quartered width 1000 is below 1080,
        // so the loop stops and the file decodes at 2000 x 1500. Sizes left at 0 or -1 by a failed
        // bounds pass skip the loop.
        while (options.outWidth / (options.inSampleSize * 2) >= minSide && options.outHeight / (options.inSampleSize * 2) >= minSide) {
            options.inSampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        // The same options, now with the sample size set and bounds mode off, decode the pixels.
        return decodeFile(path, options);
    }

    /**
     * Opens, decodes and always closes the file; an IOException from opening or closing gives
     * null.
     */
    private static Bitmap decodeFile(String path, BitmapFactory.Options options) {
        try (InputStream in = new FileInputStream(path)) {
            return BitmapFactory.decodeStream(in, null, options);
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Turns the bitmap upright following the EXIF orientation of the file at path. The bitmap
     * comes back unchanged when it is null, has no orientation tag or the file can't be read.
     */
    public static Bitmap getExifCorrectedBitmap(Bitmap bitmap, String path) {
        if (bitmap == null) {
            return null;
        }
        int degrees;
        try {
            // A missing tag reads as the given default, ORIENTATION_NORMAL, and takes the default
            // branch.
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90:
                    degrees = 90;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_180:
                    degrees = 180;
                    break;
                case ExifInterface.ORIENTATION_ROTATE_270:
                    degrees = 270;
                    break;
                default:
                    return bitmap;
            }
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        // createBitmap sizes the new bitmap to the rotated bounds, so a 90 or 270 degree turn
        // swaps the sides, and 2000 x 1500 becomes 1500 x 2000; filter true smooths the resampled
        // pixels.
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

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
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import actions.StickerFlipAction;
import actions.StickerIconAction;
import ads.AdRequestListener;
import ads.AdSize;
import ads.AdView;
import app.clicks.ActivityAttachCallback;
import app.clicks.BitmapLoadTask;
import app.clicks.EmptyCallback;
import app.clicks.FrameScreenCallbacks;
import app.clicks.FrameScreenClickListener;
import app.clicks.FrameScreenSeekListener;
import app.clicks.StickerTextView;
import app.gallery.FilterAdapter;
import app.gallery.FrameHost;
import app.gallery.MixedItemAdapter;
import base.IndexedCallback;
import icons.StickerIcon;
import interstitial.AdController;
import picker.ImagePickerBuilder;
import picker.PickedImage;
import pickermodel.ImagePickerConfig;
import sticker.StickerBase;
import sticker.StickerListener;
import views.RecyclerTouchListener;

/**
 * Frame screen: one or two photos (ToolsActivity.title "Single" or "Dual") placed in a frame,
 * with per-photo effects and text stickers, saved as one JPEG. The frame currently shown lives in
 * frameContainer; FrameScreenCallbacks swaps it when another frame is picked. The tool buttons
 * and panels are driven by FrameScreenClickListener, the shadow bars by FrameScreenSeekListener.
 */
public class FrameScreenActivity extends AppCompatActivity implements FrameHost {

    /**
     * Frame thumbnails for the frames list, one per position. Single frames are a photo on one
     * of the bundled wallpapers, so the wallpaper is its own thumbnail. No thumbnails are bundled
     * for the two-photo layouts, so those all show the frames icon.
     */
    public static final Integer[] singleFrames = {
            R.drawable.bgfir_1, R.drawable.bg_2, R.drawable.bg_3, R.drawable.bg_4, R.drawable.bg_5,
            R.drawable.bg_6, R.drawable.bg_7, R.drawable.bg_8, R.drawable.bg_9, R.drawable.bg_10,
            R.drawable.bg_11, R.drawable.bg_12, R.drawable.bg_13, R.drawable.bg_14, R.drawable.bg_15,
            R.drawable.bg_16, R.drawable.bg_17, R.drawable.bg_18};
    public static final int dualFrameCount = 18;

    /** Path of the last saved frame, set by FrameSaveClickListener. */
    public static String savedImagePath;

    // The frame being shown. FrameScreenCallbacks and the add*Layout methods replace all of these.
    public FrameLayout frameContainer;
    public View frameView;
    public ConstraintLayout constraintLayout;
    public ImageView frameImage, selectedImage, selectedImage2;
    public StickerView stickerView;
    public LayoutInflater layoutInflater;
    public int screenWidth;

    // Tool buttons and the panels they open
    public ImageView framesImage, effect1Image, effect2Image, addTextImage;
    public TextView framesLabel, effect1Label, effect2Label, addTextLabel;
    public ImageView addTextStickerImage, textColorImage, textShadowImage, textStyleImage;
    public TextView addTextStickerLabel, textColorLabel, textShadowLabel, textStyleLabel;
    public LinearLayout frameViewLayout, effect1ViewLayout, effect2ViewLayout, addTextViewLayout;
    public LinearLayout textColorViewLayout, textShadowViewLayout, textStyleViewLayout;
    public Animation slideUpAnimation, slideDownAnimation;

    public RecyclerView frameList, effect1List, effect2List;

    // Text shadow: radius, x and y from the three bars, drawn in toolBarAccentColor.
    public SeekBar textShadowRadiusSeekBar, textShadowXSeekBar, textShadowYSeekBar;
    public int spanCountA, spanCountB, spanCountC;
    public int toolBarAccentColor;

    /** Text sticker last added from the add-text dialog (DialogActionListener action 0). */
    public StickerTextView textSticker;
    public StickerBase selectedSticker;
    /** Text sticker the colour and shadow tools work on; kept by the sticker listener. */
    public StickerTextView leftAnimator;

    // Photos. Index 0 is the first slot (img_selected), 1 the second (img_selected2).
    /** Slot the image picker fills, set by FrameScreenClickListener actions 5 and 6. */
    public int selectedImageIndex;
    /** Photo the effect lists work on, set by FrameScreenClickListener actions 9 and 10. */
    public int imageIndex;
    public Uri firstImageUri, secondImageUri;
    /** The picked photo, decoded at about screen size and turned upright. */
    public Bitmap firstBitmap, secondBitmap;
    /** Effect preview source, built by BitmapLoadTask. */
    public Bitmap cachedFirstBitmap, cachedSecondBitmap;
    /** What each effect starts from; the same picture as firstBitmap / secondBitmap. */
    public Bitmap firstScaledBitmap, secondScaledBitmap;
    /** The photo with the last chosen effect, or null when none was chosen. */
    public Bitmap firstProcessedBitmap, secondProcessedBitmap;
    /** Effect entries of each photo, refilled by BitmapLoadTask. */
    public final ArrayList firstImageHistory = new ArrayList();
    public final ArrayList secondImageHistory = new ArrayList();
    /** Adapter BitmapLoadTask built last; DelayedAction 21 / 22 passes it to showFilters. */
    public FilterAdapter pendingCallback;

    public File outputDir;
    public AdController interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_frame_screen);

        layoutInflater = getLayoutInflater();
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        toolBarAccentColor = ContextCompat.getColor(this, R.color.tool_bar_color_accent);

        // Saved frames go to a DCIM folder named after the app, or to private storage when
        // external storage is not mounted.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            outputDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name));
        } else {
            outputDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }

        loadBannerAd();
        AdController.load(getApplicationContext(), getString(R.string.AdMob_Interstitial),
                new AdRequestListener(new IndexedCallback(17)), new ActivityAttachCallback(this, 0));

        slideUpAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        slideDownAnimation = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);

        // The container is exactly one frame in size, so saving it captures the whole frame.
        // When the work area is smaller, the container is only drawn scaled down to fit.
        final FrameLayout workspace = (FrameLayout) findViewById(R.id.frm_workspace);
        frameContainer = (FrameLayout) findViewById(R.id.frame_container);
        frameContainer.getLayoutParams().width = frameWidth();
        frameContainer.getLayoutParams().height = frameHeight();
        workspace.post(new Runnable() {
            @Override
            public void run() {
                float scale = Math.min(1f, Math.min(workspace.getWidth() / (float) frameWidth(), workspace.getHeight() / (float) frameHeight()));
                if (scale > 0f) {
                    frameContainer.setScaleX(scale);
                    frameContainer.setScaleY(scale);
                }
            }
        });

        LinearLayout backLayout = (LinearLayout) findViewById(R.id.lnr_back);
        LinearLayout framesLayout = (LinearLayout) findViewById(R.id.lnr_frames);
        LinearLayout effect1Layout = (LinearLayout) findViewById(R.id.lnr_effect1);
        LinearLayout effect2Layout = (LinearLayout) findViewById(R.id.lnr_effect2);
        LinearLayout addTextLayout = (LinearLayout) findViewById(R.id.lnr_addtext);
        LinearLayout doneLayout = (LinearLayout) findViewById(R.id.lnr_done);
        framesImage = (ImageView) findViewById(R.id.img_frames);
        effect1Image = (ImageView) findViewById(R.id.img_effect1);
        effect2Image = (ImageView) findViewById(R.id.img_effect2);
        addTextImage = (ImageView) findViewById(R.id.img_addtext);
        framesLabel = (TextView) findViewById(R.id.txt_frames);
        effect1Label = (TextView) findViewById(R.id.txt_effect1);
        effect2Label = (TextView) findViewById(R.id.txt_effect2);
        addTextLabel = (TextView) findViewById(R.id.txt_addtext);

        frameViewLayout = (LinearLayout) findViewById(R.id.lnr_frame_view);
        effect1ViewLayout = (LinearLayout) findViewById(R.id.lnr_effect1_view);
        effect2ViewLayout = (LinearLayout) findViewById(R.id.lnr_effect2_view);
        addTextViewLayout = (LinearLayout) findViewById(R.id.lnr_addtext_view);
        textColorViewLayout = (LinearLayout) findViewById(R.id.lnr_txtclr_view);
        textShadowViewLayout = (LinearLayout) findViewById(R.id.lnr_txtshdw_view);
        textStyleViewLayout = (LinearLayout) findViewById(R.id.lnr_txtstyle_view);

        LinearLayout addTextStickerLayout = (LinearLayout) findViewById(R.id.lnr_addtextsticker);
        LinearLayout textColorLayout = (LinearLayout) findViewById(R.id.lnr_textclr);
        LinearLayout textShadowLayout = (LinearLayout) findViewById(R.id.lnr_txtshadow);
        LinearLayout textStyleLayout = (LinearLayout) findViewById(R.id.lnr_txtstyle);
        addTextStickerImage = (ImageView) findViewById(R.id.img_addtextsticker);
        textColorImage = (ImageView) findViewById(R.id.img_textclr);
        textShadowImage = (ImageView) findViewById(R.id.img_txtshadow);
        textStyleImage = (ImageView) findViewById(R.id.img_txtstyle);
        addTextStickerLabel = (TextView) findViewById(R.id.txt_addtextsticker);
        textColorLabel = (TextView) findViewById(R.id.txt_textclr);
        textShadowLabel = (TextView) findViewById(R.id.txt_txtshadow);
        textStyleLabel = (TextView) findViewById(R.id.txt_txtstyle);
        LinearLayout cancelTextColorLayout = (LinearLayout) findViewById(R.id.lnr_cancel_txtclr);
        LinearLayout cancelTextShadowLayout = (LinearLayout) findViewById(R.id.lnr_cancel_txtshdw);
        LinearLayout cancelTextStyleLayout = (LinearLayout) findViewById(R.id.lnr_cancel_txtstyle);

        ColorSeekBar textColorBar = (ColorSeekBar) findViewById(R.id.seekbar_txtcolor);
        textShadowRadiusSeekBar = (SeekBar) findViewById(R.id.seekbar_txtshadow_radius);
        textShadowXSeekBar = (SeekBar) findViewById(R.id.seekbar_txtshadow_x);
        textShadowYSeekBar = (SeekBar) findViewById(R.id.seekbar_txtshadow_y);
        spanCountA = textShadowRadiusSeekBar.getProgress();
        spanCountB = textShadowXSeekBar.getProgress();
        spanCountC = textShadowYSeekBar.getProgress();

        // Action numbers are FrameScreenClickListener's; 5 and 6 (pick a photo) are set on the
        // photo slots in loadImages. 14 is any number without its own case: close the shadow panel.
        backLayout.setOnClickListener(new FrameScreenClickListener(this, 7));
        framesLayout.setOnClickListener(new FrameScreenClickListener(this, 8));
        effect1Layout.setOnClickListener(new FrameScreenClickListener(this, 9));
        effect2Layout.setOnClickListener(new FrameScreenClickListener(this, 10));
        doneLayout.setOnClickListener(new FrameScreenClickListener(this, 11));
        addTextLayout.setOnClickListener(new FrameScreenClickListener(this, 12));
        addTextStickerLayout.setOnClickListener(new FrameScreenClickListener(this, 1));
        textColorLayout.setOnClickListener(new FrameScreenClickListener(this, 2));
        textShadowLayout.setOnClickListener(new FrameScreenClickListener(this, 3));
        textStyleLayout.setOnClickListener(new FrameScreenClickListener(this, 4));
        cancelTextStyleLayout.setOnClickListener(new FrameScreenClickListener(this, 0));
        cancelTextColorLayout.setOnClickListener(new FrameScreenClickListener(this, 13));
        cancelTextShadowLayout.setOnClickListener(new FrameScreenClickListener(this, 14));

        textColorBar.setOnColorChangeListener(new FrameScreenCallbacks(this));
        textShadowRadiusSeekBar.setOnSeekBarChangeListener(new FrameScreenSeekListener(this, 0));
        textShadowXSeekBar.setOnSeekBarChangeListener(new FrameScreenSeekListener(this, 1));
        textShadowYSeekBar.setOnSeekBarChangeListener(new FrameScreenSeekListener(this, 2));

        effect1List = (RecyclerView) findViewById(R.id.rv_effect1);
        effect1List.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        effect2List = (RecyclerView) findViewById(R.id.rv_effect2);
        effect2List.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        // A missing title counts as single, so the screen still opens when started directly.
        if (ToolsActivity.title == null) {
            ToolsActivity.title = "Single";
        }
        boolean single = ToolsActivity.title.equalsIgnoreCase("single");
        Integer[] thumbnails = singleFrames;
        if (!single) {
            thumbnails = new Integer[dualFrameCount];
            Arrays.fill(thumbnails, R.drawable.fic_frames);
        }
        frameList = (RecyclerView) findViewById(R.id.rv_frames);
        frameList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        frameList.setAdapter(new MixedItemAdapter(thumbnails, 4));
        frameList.addOnItemTouchListener(new RecyclerTouchListener(this, frameList, new FrameScreenCallbacks(this)));

        // One photo means one effect tool.
        if (single) {
            effect2Layout.setVisibility(View.GONE);
            effect1Label.setText("Effects");
            addFrameLayout(1);
        } else {
            addFrame2Layout();
        }
        loadImages();
    }

    /**
     * Adaptive banner across the screen width, in the adsmultyViews slot.
     */
    private void loadBannerAd() {
        LinearLayout adContainer = (LinearLayout) findViewById(R.id.adsmultyViews);
        AdView adView = new AdView(getApplicationContext());
        adView.setAdUnitId(getString(R.string.AdMob_Banner));
        adContainer.addView(adView);
        DisplayMetrics metrics = getResources().getDisplayMetrics();
        adView.setAdSize(AdSize.forWidth(this, (int) (metrics.widthPixels / metrics.density)));
        adView.loadAd(new AdRequestListener(new IndexedCallback(17)));
        adView.setAdListener(new EmptyCallback(0));
    }

    // Frame size, the same sums FrameScreenCallbacks uses: the screen width less a fifteenth,
    // and 1.5 times the width less the same margin.
    private int frameWidth() {
        return screenWidth - (screenWidth / 15);
    }

    private int frameHeight() {
        return ((int) ((((double) screenWidth) / 6.4d) * 9.6d)) - (screenWidth / 15);
    }

    /**
     * Single-photo frame number n (one-based): the photo on wallpaper n. Numbers past the last
     * wallpaper wrap around. Adds the frame to frameContainer, which the caller has emptied.
     */
    public final void addFrameLayout(int n) {
        int index = Math.max(0, n - 1) % singleFrames.length;
        buildFrame(singleFrames[index], false);
    }

    /**
     * The first two-photo frame: the two photos one above the other on the first wallpaper. The
     * other two-photo frames are the frame2_* layouts that FrameScreenCallbacks inflates.
     */
    public final void addFrame2Layout() {
        buildFrame(singleFrames[0], true);
    }

    /**
     * Builds a frame in code with the same views the frame2_* layouts have: constraintlayout
     * holding img_selected (and img_selected2), the frameLayout overlay and the stickerview.
     */
    private void buildFrame(int background, boolean twoPhotos) {
        int width = frameWidth();
        int height = frameHeight();
        int margin = width / 12;

        constraintLayout = new ConstraintLayout(this);
        constraintLayout.setId(R.id.constraintlayout);
        constraintLayout.setBackgroundResource(background);
        frameView = constraintLayout;

        selectedImage = newPhotoSlot(R.id.img_selected);
        ConstraintLayout.LayoutParams slotParams;
        if (twoPhotos) {
            // Top slot and bottom slot, each half of the height left after three margins.
            slotParams = new ConstraintLayout.LayoutParams(width - 2 * margin, (height - 3 * margin) / 2);
            slotParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            slotParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            slotParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            slotParams.topMargin = margin;
            constraintLayout.addView(selectedImage, slotParams);

            selectedImage2 = newPhotoSlot(R.id.img_selected2);
            ConstraintLayout.LayoutParams slot2Params = new ConstraintLayout.LayoutParams(width - 2 * margin, (height - 3 * margin) / 2);
            slot2Params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            slot2Params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            slot2Params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            slot2Params.bottomMargin = margin;
            constraintLayout.addView(selectedImage2, slot2Params);
        } else {
            // One slot, centred with the same margin all round.
            slotParams = new ConstraintLayout.LayoutParams(width - 2 * margin, height - 2 * margin);
            slotParams.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
            slotParams.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
            slotParams.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
            slotParams.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
            constraintLayout.addView(selectedImage, slotParams);
            selectedImage2 = null;
        }

        // The overlay and the sticker view cover the whole frame, on top of the photos.
        frameImage = new ImageView(this);
        frameImage.setId(R.id.frameLayout);
        frameImage.setScaleType(ImageView.ScaleType.FIT_XY);
        constraintLayout.addView(frameImage, fullFrameParams(width, height));

        stickerView = new StickerView(this);
        stickerView.setId(R.id.stickerview);
        constraintLayout.addView(stickerView, fullFrameParams(width, height));
        setupStickers();

        frameContainer.addView(frameView, new FrameLayout.LayoutParams(width, height));
    }

    private ImageView newPhotoSlot(int id) {
        ImageView slot = new ImageView(this);
        slot.setId(id);
        int padding = (int) (3 * getResources().getDisplayMetrics().density);
        slot.setPadding(padding, padding, padding, padding);
        slot.setCropToPadding(true);
        slot.setBackgroundColor(Color.WHITE);
        slot.setContentDescription("Photo");
        return slot;
    }

    private static ConstraintLayout.LayoutParams fullFrameParams(int width, int height) {
        ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(width, height);
        params.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        params.bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID;
        params.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        return params;
    }

    /**
     * Sets up the current frame's stickerView: delete, resize and flip handles, unlocked, kept
     * inside the frame. Its listener keeps leftAnimator on the text sticker last added or
     * tapped, so the colour and shadow tools know which text to change.
     */
    public final void setupStickers() {
        Drawable deleteDrawable = ContextCompat.getDrawable(this, R.drawable.icon_delete);
        StickerIcon deleteIcon = new StickerIcon(deleteDrawable, StickerIcon.LEFT_TOP);
        deleteIcon.action = new StickerIconAction(StickerIconAction.DELETE);
        Drawable resizeDrawable = ContextCompat.getDrawable(this, R.drawable.icon_resize);
        StickerIcon resizeIcon = new StickerIcon(resizeDrawable, StickerIcon.RIGHT_BOTTOM);
        resizeIcon.action = new StickerIconAction(StickerIconAction.ZOOM);
        Drawable flipDrawable = ContextCompat.getDrawable(this, R.drawable.icon_flip);
        StickerIcon flipIcon = new StickerIcon(flipDrawable, StickerIcon.RIGHT_TOP);
        flipIcon.action = new StickerFlipAction();
        stickerView.setIcons(Arrays.asList(deleteIcon, resizeIcon, flipIcon));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        stickerView.L = false;
        stickerView.M = true;
        stickerView.invalidate();

        // A new frame starts with no stickers.
        leftAnimator = null;
        stickerView.N = new StickerListener() {
            @Override
            public void onStickerAdded() {
                StickerBase sticker = stickerView.getCurrentSticker();
                if (sticker instanceof StickerTextView) {
                    leftAnimator = (StickerTextView) sticker;
                }
            }

            @Override
            public void onStickerClicked(StickerBase sticker) {
                leftAnimator = sticker instanceof StickerTextView ? (StickerTextView) sticker : null;
            }

            @Override
            public void onStickerDeleted() {
                if (!stickerView.getStickers().contains(leftAnimator)) {
                    leftAnimator = null;
                }
            }

            @Override
            public void onStickerDragFinished() {
            }

            @Override
            public void onStickerFlipped() {
            }

            @Override
            public void onStickerZoomFinished() {
            }

            @Override
            public void onDoubleTapped() {
            }
        };
    }

    /**
     * Puts the picked photos into the current frame's slots (the effect result when one was
     * chosen) and makes each slot open the picker for itself. An empty slot shows the pick-photo
     * icon. Called after every frame change.
     */
    public final void loadImages() {
        showPhoto(selectedImage, firstProcessedBitmap != null ? firstProcessedBitmap : firstScaledBitmap, 5);
        showPhoto(selectedImage2, secondProcessedBitmap != null ? secondProcessedBitmap : secondScaledBitmap, 6);
    }

    private void showPhoto(ImageView slot, Bitmap bitmap, int pickAction) {
        if (slot == null) {
            return;
        }
        slot.setOnClickListener(new FrameScreenClickListener(this, pickAction));
        if (bitmap != null) {
            slot.setScaleType(ImageView.ScaleType.CENTER_CROP);
            slot.setImageBitmap(bitmap);
        } else {
            slot.setScaleType(ImageView.ScaleType.CENTER);
            slot.setImageResource(R.drawable.fic_pick_photo);
        }
    }

    /**
     * Opens the image picker for one photo. The result comes back to onActivityResult with
     * request code 100.
     */
    public final void openImagePicker() {
        ImagePickerBuilder builder = new ImagePickerBuilder(this);
        ImagePickerConfig config = (ImagePickerConfig) builder.config;
        config.showCamera = true;
        config.showVideo = false;
        config.showGif = false;
        config.folderTitle = "Album";
        config.multiSelect = false;
        config.selectionLimit = 1;
        config.toolbarColor = "#212121";
        config.showToolbar = true;
        config.imageSize = 100;
        builder.start();
    }

    /**
     * Image picker result (request 100): the first picked image goes into slot
     * selectedImageIndex, is shown in the frame, and its effect list is rebuilt in the background.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode != 100 || resultCode != RESULT_OK || intent == null) {
            return;
        }
        ArrayList<PickedImage> images = intent.getParcelableArrayListExtra("ImagePickerImages");
        if (images == null || images.isEmpty()) {
            return;
        }
        String path = images.get(0).path;
        Bitmap bitmap = decodeBitmap(path, screenWidth);
        if (bitmap == null) {
            Toast.makeText(this, "Could not open this image.", Toast.LENGTH_LONG).show();
            return;
        }
        bitmap = getExifCorrectedBitmap(bitmap, path);
        Uri uri = Uri.fromFile(new File(path));
        if (selectedImageIndex == 0) {
            firstImageUri = uri;
            firstBitmap = bitmap;
            firstScaledBitmap = bitmap;
            firstProcessedBitmap = null;
        } else {
            secondImageUri = uri;
            secondBitmap = bitmap;
            secondScaledBitmap = bitmap;
            secondProcessedBitmap = null;
        }
        loadImages();
        new Thread(new BitmapLoadTask(this, selectedImageIndex)).start();
    }

    /**
     * Decodes the file at a power-of-two reduction that still leaves both sides at least
     * minSide pixels (or the full image when it is smaller). Null when it can't be decoded.
     */
    private static Bitmap decodeBitmap(String path, int minSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (options.outWidth / (sample * 2) >= minSide && options.outHeight / (sample * 2) >= minSide) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * Shows the effect list BitmapLoadTask built (DelayedAction 21 and 22): the first photo's
     * list goes to effect1List, the second photo's to effect2List. Which photo it belongs to is
     * read from the list the adapter holds.
     */
    public final void showFilters(FilterAdapter adapter) {
        if (adapter == null) {
            return;
        }
        if (adapter.frames == secondImageHistory) {
            effect2List.setAdapter(adapter);
        } else {
            effect1List.setAdapter(adapter);
        }
    }

    /**
     * Turns the bitmap upright following the EXIF orientation of the file at path. The bitmap
     * comes back unchanged when there is no path, no orientation tag or the file can't be read.
     */
    public static Bitmap getExifCorrectedBitmap(Bitmap bitmap, String path) {
        if (bitmap == null || path == null) {
            return bitmap;
        }
        int orientation;
        try {
            orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
        } catch (IOException e) {
            e.printStackTrace();
            return bitmap;
        }
        int degrees;
        switch (orientation) {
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
        Matrix matrix = new Matrix();
        matrix.postRotate(degrees);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }
}

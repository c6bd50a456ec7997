/*
 * Runs a photo editing screen that sizes a canvas from the screen width, loads bundled background,
 * emoji, chat and text images and fonts from the assets folder, and wires each tool row, list and
 * slider to listener objects that receive this activity. Photos come in through onActivityResult.
 * A camera, gallery or picker result becomes a URI for startCrop, and the crop result is decoded
 * into AppState.cutOutPhoto. The eraser screen is then opened, and its return adds that bitmap as
 * a sticker through addSticker. Fields are public so the listeners can read and change shared
 * state such as the current sticker, shadow settings and channel values. initViews must run before
 * any tool method, since those methods use the views it looks up.
 */
package com.ixvodor.lovedaycalculation;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.core.content.ContextCompat;

import com.ixvodor.lovedaycalculation.eraser.EraserActivity;
import com.rtugeek.android.colorseekbar.ColorSeekBar;
import com.xiaopo.flying.sticker.StickerView;
import com.yalantis.ucrop.UCrop;

import androidx.appcompat.app.AppCompatActivity;
import base.ViewTintHelper;

import ads.NativeAdListener;

import com.xiaopo.flying.sticker.FlipHorizontallyEvent;
import com.xiaopo.flying.sticker.StickerIconEvent;

import com.xiaopo.flying.sticker.BitmapStickerIcon;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;

import app.clicks.EditorClickListener;
import app.clicks.EditorPickerListener;
import app.clicks.PhotoEditorColorListener;
import app.clicks.PhotoEditorOptionListener;
import app.clicks.PhotoEditorSeekListener;
import app.clicks.PhotoSaveClickListener;
import app.clicks.StickerLogListener;
import app.clicks.StickerTextView;

import app.gallery.FontAdapter;
import app.gallery.MixedItemAdapter;

import views.ColorPreviewView;
import views.RecyclerTouchListener;

import picker.PickedImage;

public class PhotoEditorActivity extends AppCompatActivity {

    public RecyclerView backgroundList, emojiList, chatList, textList, fontList;
    public LinearLayout pickPhotoLayout, changeBgLayout, stickersLayout, addTextLayout, rgbLayout, doneLayout;
    public LinearLayout emojiListViewLayout, chatListViewLayout, textListViewLayout;
    public LinearLayout stickersCategoryLayout, emojiListLayout, chatListLayout, textListLayout;
    public LinearLayout textColorViewLayout, textStyleViewLayout, textShadowViewLayout;
    public LinearLayout addTextStickerLayout, textColorLayout, textStyleLayout, textShadowLayout, rgbViewLayout;
    public LinearLayout backgroundViewLayout, addTextViewLayout;
    public LinearLayout cancelEmojiLayout, cancelChatLayout, cancelTextLayout, cancelRgbLayout;
    public LinearLayout cancelTextColorLayout, cancelTextShadowLayout, cancelTextStyleLayout;

    public Animation slideDownAnim, slideUpAnim;
    public RelativeLayout editLayout, stickerLayout;
    public StickerView stickerView;
    /**
     * The sticker now in edit mode. addSticker moves edit mode to each new sticker, so at most one
     * sticker added there is in edit mode at a time.
     */
    public ColorPreviewView currentSticker;
    /**
     * Every sticker view added by addSticker, in the order added; addSticker only appends to it.
     */
    public final ArrayList<View> stickerList = new ArrayList<>();

    public ImageView pickPhotoIcon, changeBgIcon, stickersIcon, addTextIcon, rgbIcon, doneIcon, addTextStickerIcon, textColorIcon, textStyleIcon, textShadowIcon;
    public TextView pickPhotoLabel, changeBgLabel, stickersLabel, addTextLabel, rgbLabel, doneLabel, emojiListLabel, chatListLabel, textListLabel, addTextStickerLabel, textColorLabel, textShadowLabel, textStyleLabel;
    public StickerTextView textSticker;
    public StickerTextView activeTextSticker;

    /**
     * Default text shadow: blur radius 6, offset 5 right and 4 down. The radius, X and Y seek bars
     * are wired to PhotoEditorSeekListener with indexes 0, 1 and 2.
     */
    public int shadowRadius = 6;
    public int shadowDx = 5;
    public int shadowDy = 4;

    public final int defaultAlpha = 255;
    /**
     * Starts out holding a resource ID. onCreate replaces it with the resolved ARGB color, so read
     * it only after onCreate.
     */
    public int textShadowColor = R.color.tool_bar_color_accent;

    /**
     * The channel values start at 255, full intensity.
     */
    public int redChannelValue = 255;
    public int greenChannelValue = 255;
    public int blueChannelValue = 255;

    /**
     * Filled by initViews from assets. A slot whose asset fails to open keeps the array's null.
     */
    public Bitmap[] thumbBackgrounds, backgrounds, emojiBitmaps, chatBitmaps, textBitmaps;
    /**
     * Width of the default display in pixels, the base for every canvas size set in initViews.
     */
    public int screenWidth;

    /**
     * Asset file names found under font, and the same names with the font/ prefix, matched index
     * for index.
     */
    public String[] fontNames, fontPaths;
    public SeekBar redSeekBar, greenSeekBar, blueSeekBar, textShadowRadiusBar, textShadowXBar, textShadowYBar;
    public ColorSeekBar textColorBar, textShadowColorBar;

    /**
     * Either a DCIM subfolder named after the app, when external storage is mounted, or a private
     * app directory.
     */
    public File saveDir;
    /**
     * Static, so one value is shared by every instance of this activity.
     */
    public static String imagePath;

    /**
     * Replaced with the picker's list when request code 100 returns; only its first item is used.
     */
    public ArrayList<PickedImage> selectedImages = new ArrayList<>();
    /**
     * Crop output quality handed to UCrop, on its 0 to 100 scale.
     */
    public final int compressionQuality = 80;

    @Override
    public final void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_editor);
        // Resolves the resource ID that the field started with into an actual color value.
        textShadowColor = ContextCompat.getColor(this, R.color.tool_bar_color_accent);

        StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
        StrictMode.setVmPolicy(builder.build());

        try
        {
            // Any exception while building the views is only printed. The screen can then open
            // partly wired, with the fields assigned after the failure still null.
            initViews();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Puts every main tool and text tool back to its idle icon with a black label.
     */
    public final void resetToolIcons() {

        pickPhotoIcon.setImageResource(R.drawable.fic_pick_photo);
        ViewTintHelper.setTextColor(this, R.color.black, pickPhotoLabel);

        changeBgIcon.setImageResource(R.drawable.fic_bg);
        ViewTintHelper.setTextColor(this, R.color.black, changeBgLabel);

        addTextIcon.setImageResource(R.drawable.fic_text);
        ViewTintHelper.setTextColor(this, R.color.black, addTextLabel);

        rgbIcon.setImageResource(R.drawable.fic_filters);
        ViewTintHelper.setTextColor(this, R.color.black, rgbLabel);

        stickersIcon.setImageResource(R.drawable.fic_sticker);
        ViewTintHelper.setTextColor(this, R.color.black, stickersLabel);

        doneIcon.setImageResource(R.drawable.fic_done);
        ViewTintHelper.setTextColor(this, R.color.black, doneLabel);

        addTextStickerIcon.setImageResource(R.drawable.fic_add_text);
        ViewTintHelper.setTextColor(this, R.color.black, addTextStickerLabel);

        textColorIcon.setImageResource(R.drawable.fic_text_color);
        ViewTintHelper.setTextColor(this, R.color.black, textColorLabel);

        textShadowIcon.setImageResource(R.drawable.fic_text_shadow);
        ViewTintHelper.setTextColor(this, R.color.black, textShadowLabel);

        textStyleIcon.setImageResource(R.drawable.fic_text_style);
        ViewTintHelper.setTextColor(this, R.color.black, textStyleLabel);
    }

    /**
     * Same reset as resetToolIcons, limited to the four text tools, so the main tool bar keeps its
     * state.
     */
    public final void resetTextToolIcons() {

        addTextStickerIcon.setImageResource(R.drawable.fic_add_text);
        ViewTintHelper.setTextColor(this, R.color.black, addTextStickerLabel);

        textColorIcon.setImageResource(R.drawable.fic_text_color);
        ViewTintHelper.setTextColor(this, R.color.black, textColorLabel);

        textShadowIcon.setImageResource(R.drawable.fic_text_shadow);
        ViewTintHelper.setTextColor(this, R.color.black, textShadowLabel);

        textStyleIcon.setImageResource(R.drawable.fic_text_style);
        ViewTintHelper.setTextColor(this, R.color.black, textStyleLabel);
    }

    /**
     * Empty intent with RESULT_CANCELED. As with any setResult, a later call replaces it before
     * the activity finishes.
     */
    public final void setCancelResult() {
        setResult(RESULT_CANCELED, new Intent());
    }

    /**
     * Wraps the bitmap in a new ColorPreviewView and stacks it above earlier stickers in
     * stickerLayout. It also records the view in stickerList and moves edit mode from the previous
     * current sticker to it.
     */
    public final void addSticker(Bitmap bitmap) {
        final ColorPreviewView colorPreviewView = new ColorPreviewView(this);
        colorPreviewView.setBitmap(bitmap);
        colorPreviewView.setOperationListener(new NativeAdListener(this, 14, colorPreviewView));
        // The sticker view covers the whole sticker layout.
        stickerLayout.addView(colorPreviewView, new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
        stickerList.add(colorPreviewView);
        // Null only before the first sticker is added, so the first call has nothing to take out
        // of edit mode.
        if (this.currentSticker != null) {
            currentSticker.setInEdit(false);
        }
        this.currentSticker = colorPreviewView;
        this.currentSticker.setInEdit(true);
    }

    /**
     * Gives the crop output the source's display name inside the cache directory and rejects it if
     * that file resolves outside the cache. It then opens UCrop with the app's toolbar colors and
     * quality. The cropped result comes back through onActivityResult.
     */
    public final void startCrop(Uri uri) {
        File cacheDir = getCacheDir();
        Cursor cursor = getContentResolver().query(uri, null, null, null, null);
        int nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
        // Only the first row is read; one row is expected for a single document URI.
        cursor.moveToFirst();
        // getName keeps only the last path segment, so a display name of a/b.jpg becomes b.jpg. A
        // bare .. survives this step and is rejected by isInsideDir.
        String name = new File(cursor.getString(nameIndex)).getName();
        cursor.close();
        File file = new File(cacheDir, name);
        // When the check fails, the method returns without starting a crop.
        if (!isInsideDir(cacheDir, file)) {
            return;
        }
        Uri cropDestination = Uri.fromFile(file);
        UCrop.Options options = new UCrop.Options();
        options.setCompressionQuality(this.compressionQuality);
        options.setToolbarColor(ContextCompat.getColor(this, R.color.tool_bar_color));
        options.setStatusBarColor(ContextCompat.getColor(this, R.color.tool_bar_color_dark));
        options.setToolbarWidgetColor(ContextCompat.getColor(this, R.color.white));
        options.setActiveControlsWidgetColor(ContextCompat.getColor(this, R.color.white));
        UCrop.of(uri, cropDestination).withOptions(options).start(this);
    }

    /**
     * Compares canonical paths, which resolve . and .. segments and symbolic links. The trailing
     * separator stops a sibling from matching: for dir /data/app/cache the prefix is
     * /data/app/cache/, so /data/app/cache/a.jpg passes while /data/app/cache2/a.jpg and
     * /data/app/cache/.. fail. Any IOException counts as outside.
     */
    private static boolean isInsideDir(File dir, File file) {
        try {
            String dirPath = dir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(dirPath);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Looks up every view and sizes the canvas. It loads the asset bitmaps and fonts into the
     * lists and binds each control to its listener. onCreate calls it once.
     */
    public final void initViews() {

        slideDownAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_down);
        slideUpAnim = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.slide_up);
        editLayout = findViewById(R.id.rltv_edit);
        stickerLayout = findViewById(R.id.sticker_layout);
        stickerView = findViewById(R.id.stickerview);
        Display display = getWindowManager().getDefaultDisplay();
        // getWidth on Display returns the width in pixels and is deprecated on newer API levels.
        screenWidth = display.getWidth();
        display.getHeight();

        ViewGroup.LayoutParams params = editLayout.getLayoutParams();
        // Width leaves a margin of one fifteenth of the screen, and height is 1.5 times the screen
        // width minus the same margin. For a 1080 screen: margin 72, width 1008, height 1080 / 6.4
        // = 168.75, times 9.6 = 1620, minus 72 = 1548. The params are changed in place before the
        // first layout pass, so the views pick them up when first measured.
        params.width = screenWidth - (screenWidth / 15);
        params.height = (int) (screenWidth / 6.4 * 9.6) - (screenWidth / 15);

        ViewGroup.LayoutParams stickerViewParams = stickerView.getLayoutParams();
        stickerViewParams.width = screenWidth - (screenWidth / 15);
        // Here the quotient is truncated to an int before multiplying, so the height can differ
        // from the other two layouts. For 1080: 168 * 9.6 = 1612.8, truncated to 1612, minus 72 =
        // 1540 instead of 1548.
        stickerViewParams.height = (int) (((int) (screenWidth / 6.4)) * 9.6) - (screenWidth / 15);

        ViewGroup.LayoutParams stickerLayoutParams = stickerLayout.getLayoutParams();
        stickerLayoutParams.width = screenWidth - (screenWidth / 15);
        stickerLayoutParams.height = (int) (screenWidth / 6.4 * 9.6) - (screenWidth / 15);

        String state = Environment.getExternalStorageState();
        // getExternalStoragePublicDirectory is deprecated on newer API levels. The private getDir
        // fallback is created by the call itself.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            saveDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM + File.separator + getString(R.string.app_name));
            if (!saveDir.exists()) {
                saveDir.mkdirs();
            }
        } else {
            saveDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
        }

        backgroundViewLayout = findViewById(R.id.lnr_bgview);

        backgroundList = findViewById(R.id.rv_bg);
        backgroundList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        pickPhotoLayout = findViewById(R.id.lnr_pick_photo);
        changeBgLayout = findViewById(R.id.lnr_changebg);
        stickersLayout = findViewById(R.id.lnr_stickers);
        addTextLayout = findViewById(R.id.lnr_addtext);
        rgbLayout = findViewById(R.id.lnr_rgb);
        doneLayout = findViewById(R.id.lnr_done);

        pickPhotoIcon = findViewById(R.id.img_pick_photo);
        changeBgIcon = findViewById(R.id.img_changebg);
        stickersIcon = findViewById(R.id.img_stickers);
        addTextIcon = findViewById(R.id.img_addtext);
        rgbIcon = findViewById(R.id.img_rgb);
        doneIcon = findViewById(R.id.img_done);

        pickPhotoLabel = findViewById(R.id.txt_pick_photo);
        changeBgLabel = findViewById(R.id.txt_changebg);
        stickersLabel = findViewById(R.id.txt_stickers);
        addTextLabel = findViewById(R.id.txt_addtext);
        rgbLabel = findViewById(R.id.txt_rgb);
        doneLabel = findViewById(R.id.txt_done);

        stickersCategoryLayout = findViewById(R.id.lnr_stickers_cat);
        emojiListLayout = findViewById(R.id.lnr_emojilist);
        chatListLayout = findViewById(R.id.lnr_chatlist);
        textListLayout = findViewById(R.id.lnr_textlist);

        emojiListViewLayout = findViewById(R.id.lnr_emojilist_view);
        chatListViewLayout = findViewById(R.id.lnr_chatlist_view);
        textListViewLayout = findViewById(R.id.lnr_textlist_view);

        emojiList = findViewById(R.id.rv_emojilist);
        emojiList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        chatList = findViewById(R.id.rv_chatlist);
        chatList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        textList = findViewById(R.id.rv_textlist);
        textList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        addTextViewLayout = findViewById(R.id.lnr_addtext_view);
        addTextStickerLayout = findViewById(R.id.lnr_addtextsticker);
        textColorLayout = findViewById(R.id.lnr_textclr);
        textStyleLayout = findViewById(R.id.lnr_txtstyle);
        textShadowLayout = findViewById(R.id.lnr_txtshadow);

        textColorViewLayout = findViewById(R.id.lnr_txtclr_view);
        textColorBar = findViewById(R.id.seekbar_txtcolor);
        textStyleViewLayout = findViewById(R.id.lnr_txtstyle_view);

        fontList = findViewById(R.id.rv_font_list);
        fontList.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));

        textShadowViewLayout = findViewById(R.id.lnr_txtshdw_view);
        textShadowColorBar = findViewById(R.id.colorSeekbar_txtshadow);
        textShadowRadiusBar = findViewById(R.id.seekbar_txtshadow_radius);
        textShadowXBar = findViewById(R.id.seekbar_txtshadow_x);
        textShadowYBar = findViewById(R.id.seekbar_txtshadow_y);

        rgbViewLayout = findViewById(R.id.lnr_rgbview);
        redSeekBar = findViewById(R.id.seek_R);
        greenSeekBar = findViewById(R.id.seek_G);
        blueSeekBar = findViewById(R.id.seek_B);

        addTextStickerIcon = findViewById(R.id.img_addtextsticker);
        textColorIcon = findViewById(R.id.img_textclr);
        textShadowIcon = findViewById(R.id.img_txtshadow);
        textStyleIcon = findViewById(R.id.img_txtstyle);

        addTextStickerLabel = findViewById(R.id.txt_addtextsticker);
        textColorLabel = findViewById(R.id.txt_textclr);
        textShadowLabel = findViewById(R.id.txt_txtshadow);
        textStyleLabel = findViewById(R.id.txt_txtstyle);

        emojiListLabel = findViewById(R.id.txt_emojilist);
        chatListLabel = findViewById(R.id.txt_chatlist);
        textListLabel = findViewById(R.id.txt_textlist);

        cancelEmojiLayout = findViewById(R.id.lnr_cancel_emoji);
        cancelChatLayout = findViewById(R.id.lnr_cancel_chat);
        cancelTextLayout = findViewById(R.id.lnr_cancel_text);
        cancelTextColorLayout = findViewById(R.id.lnr_cancel_txtclr);
        cancelTextShadowLayout = findViewById(R.id.lnr_cancel_txtshdw);
        cancelTextStyleLayout = findViewById(R.id.lnr_cancel_txtstyle);
        cancelRgbLayout = findViewById(R.id.lnr_cancel_rgb);

        // Sticker handles: delete, resize and flip
        Drawable deleteDrawable = ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.icon_delete);
        BitmapStickerIcon deleteIcon = new BitmapStickerIcon(deleteDrawable, 0);
        deleteIcon.action = new StickerIconEvent(24);

        Drawable resizeDrawable = ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.icon_resize);
        BitmapStickerIcon resizeIcon = new BitmapStickerIcon(resizeDrawable, 3);
        resizeIcon.action = new StickerIconEvent(25);

        Drawable flipDrawable = ContextCompat.getDrawable(PhotoEditorActivity.this, R.drawable.icon_flip);
        BitmapStickerIcon flipIcon = new BitmapStickerIcon(flipDrawable, 1);
        flipIcon.action = new FlipHorizontallyEvent();

        // The icon order is delete, resize, flip. The second BitmapStickerIcon argument gives the corner
        // each icon is drawn at.
        stickerView.setIcons(Arrays.asList(new BitmapStickerIcon[]{deleteIcon, resizeIcon, flipIcon}));
        stickerView.setBackgroundColor(Color.TRANSPARENT);
        // The sticker view is unlocked, marked constrained and redrawn. invalidate works on the UI
        // thread, and postInvalidate queues one more pass.
        stickerView.locked = false;
        stickerView.invalidate();
        stickerView.constrained = true;
        stickerView.postInvalidate();
        // StickerLogListener is also the emoji list's item listener below, so changes to that
        // class affect both.
        stickerView.onStickerOperationListener = new StickerLogListener(this);

        // Names carry a fixed 0 before the index, so index 0 loads thumbbg_01.png and index 34
        // loads thumbbg_035.png. A failed load is printed and leaves that slot null.
        thumbBackgrounds = new Bitmap[35];
        for (int i = 0; i < thumbBackgrounds.length; i++) {
            try {
                thumbBackgrounds[i] = loadBitmap("thumbbackgrounds/thumbbg_0" + (i + 1) + ".png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Full-size backgrounds use the same 35 indexes and naming as the thumbnails, so a
        // thumbnail position maps to the same position here.
        backgrounds = new Bitmap[35];
        for (int i = 0; i < backgrounds.length; i++) {
            try {
                backgrounds[i] = loadBitmap("backgrounds/bg_0" + (i + 1) + ".png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // Thumbnails are what the list shows. PhotoEditorOptionListener gets index 0 here and 1
        // for the font list.
        MixedItemAdapter backgroundAdapter = new MixedItemAdapter(thumbBackgrounds, 0);
        backgroundList.setAdapter(backgroundAdapter);
        backgroundList.addOnItemTouchListener(new RecyclerTouchListener(this, backgroundList, new PhotoEditorOptionListener(this, 0)));

        // Each layout is bound with its own integer. The twenty bindClick calls in this method use
        // every value from 0 to 20 except 14, each once.
        ViewTintHelper.bindClick(this, 10, pickPhotoLayout);
        ViewTintHelper.bindClick(this, 12, changeBgLayout);
        ViewTintHelper.bindClick(this, 13, stickersLayout);
        ViewTintHelper.bindClick(this, 15, addTextLayout);
        ViewTintHelper.bindClick(this, 16, rgbLayout);
        ViewTintHelper.bindClick(this, 17, cancelEmojiLayout);
        ViewTintHelper.bindClick(this, 18, cancelChatLayout);
        ViewTintHelper.bindClick(this, 19, cancelTextLayout);
        ViewTintHelper.bindClick(this, 20, cancelTextColorLayout);
        ViewTintHelper.bindClick(this, 0, cancelTextShadowLayout);
        ViewTintHelper.bindClick(this, 1, cancelTextStyleLayout);
        ViewTintHelper.bindClick(this, 2, cancelRgbLayout);
        ViewTintHelper.bindClick(this, 3, doneLayout);
        ViewTintHelper.bindClick(this, 4, emojiListLayout);
        ViewTintHelper.bindClick(this, 5, chatListLayout);
        ViewTintHelper.bindClick(this, 6, textListLayout);

        // Emoji, chat and text sticker sets are loaded the same way, by 1-based file names with no
        // padding. Each goes into its own MixedItemAdapter with a different second argument.
        emojiBitmaps = new Bitmap[22];
        for (int i = 0; i < emojiBitmaps.length; i++) {
            try {
                emojiBitmaps[i] = loadBitmap("emoji/" + (i + 1) + ".png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MixedItemAdapter emojiAdapter = new MixedItemAdapter(emojiBitmaps, 2);
        emojiList.setAdapter(emojiAdapter);
        // The item listener classes here are reused: EditorPickerListener also serves the text
        // color bar, and PhotoEditorColorListener also serves the shadow color bar.
        emojiList.addOnItemTouchListener(new RecyclerTouchListener(this, emojiList, new StickerLogListener(this)));

        chatBitmaps = new Bitmap[18];
        for (int i = 0; i < chatBitmaps.length; i++) {
            try {
                chatBitmaps[i] = loadBitmap("chat/" + (i + 1) + ".png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MixedItemAdapter chatAdapter = new MixedItemAdapter(chatBitmaps, 1);
        chatList.setAdapter(chatAdapter);
        chatList.addOnItemTouchListener(new RecyclerTouchListener(this, chatList, new EditorPickerListener(this)));

        textBitmaps = new Bitmap[22];
        for (int i = 0; i < textBitmaps.length; i++) {
            try {
                textBitmaps[i] = loadBitmap("lovetxt/" + (i + 1) + ".png");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        MixedItemAdapter textAdapter = new MixedItemAdapter(textBitmaps, 3);
        textList.setAdapter(textAdapter);
        textList.addOnItemTouchListener(new RecyclerTouchListener(this, textList, new PhotoEditorColorListener(this)));

        // The listing replaces this preallocated array with one sized to the files actually found.
        fontNames = new String[155];
        try {
            fontNames = getAssets().list("font");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Prefixing font/ forms paths relative to the assets root, in the same order as fontNames.
        fontPaths = new String[fontNames.length];
        for (int i = 0; i < fontNames.length; i++) {
            fontPaths[i] = "font/" + fontNames[i];
        }

        FontAdapter fontAdapter = new FontAdapter(this, fontPaths);
        fontList.setAdapter(fontAdapter);
        fontList.addOnItemTouchListener(new RecyclerTouchListener(this, fontList, new PhotoEditorOptionListener(this, 1)));

        ViewTintHelper.bindClick(this, 7, addTextStickerLayout);
        ViewTintHelper.bindClick(this, 8, textColorLayout);
        ViewTintHelper.bindClick(this, 9, textShadowLayout);
        textColorBar.setOnColorChangeListener(new EditorPickerListener(this));
        ViewTintHelper.bindClick(this, 11, textStyleLayout);
        // The six seek bars share one listener class, told apart by indexes 0 to 5: radius, X and
        // Y shadow, then red, green and blue.
        textShadowRadiusBar.setOnSeekBarChangeListener(new PhotoEditorSeekListener(this, 0));
        textShadowXBar.setOnSeekBarChangeListener(new PhotoEditorSeekListener(this, 1));
        textShadowYBar.setOnSeekBarChangeListener(new PhotoEditorSeekListener(this, 2));
        textShadowColorBar.setOnColorChangeListener(new PhotoEditorColorListener(this));
        redSeekBar.setOnSeekBarChangeListener(new PhotoEditorSeekListener(this, 3));
        greenSeekBar.setOnSeekBarChangeListener(new PhotoEditorSeekListener(this, 4));
        blueSeekBar.setOnSeekBarChangeListener(new PhotoEditorSeekListener(this, 5));
    }

    /**
     * Opens an asset by its path relative to the assets root. The stream is closed by
     * try-with-resources whether decoding succeeds or not. BitmapFactory.decodeStream returns null
     * for data it cannot decode, and an IOException from open goes to the caller.
     */
    public final Bitmap loadBitmap(String filePath) throws IOException {
        try (InputStream in = getAssets().open(filePath)) {
            return BitmapFactory.decodeStream(in);
        }
    }

    /**
     * Routes every returning screen by request code. Camera (0), gallery (1) and picker (100)
     * results go to startCrop, and 69 is the code UCrop's start(this) uses. A crop result opens
     * the eraser with code 444, whose return adds the edited bitmap as a sticker.
     */
    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // Only paths that return below end the method. Every other request code or result code
        // falls through to setCancelResult at the bottom.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                // The folder is created under the external cache before a file URI inside it is
                // built.
                File cameraDir = new File(getExternalCacheDir(), "camera");
                if (!cameraDir.exists()) {
                    cameraDir.mkdirs();
                }
                File cameraFile = new File(cameraDir, null);
                // The authority is the package name plus .provider, which has to match a
                // FileProvider declared for this app or getUriForFile throws.
                Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", cameraFile);
                startCrop(uri);
                return;
            }
        } else if (requestCode == 1) {
            if (resultCode == RESULT_OK) {
                // The gallery's content URI is passed to startCrop unchanged.
                Uri data = intent.getData();
                startCrop(data);
                return;
            }
        } else if (requestCode == 69) {
            if (resultCode == RESULT_OK) {
                // A successful crop with no intent cannot give an output URI, so it is reported as
                // cancelled.
                if (intent == null) {
                    setCancelResult();
                    return;
                }
                Uri output = UCrop.getOutput(intent);
                Intent result = new Intent();
                // The output URI is stored under the key path, and the result is set to RESULT_OK
                // for whoever started this activity.
                result.putExtra("path", output);
                setResult(RESULT_OK, result);
                try {
                    // If decoding fails, the exception is printed and cutOutPhoto keeps whatever
                    // it held before, which the eraser screen then sees.
                    AppState.cutOutPhoto = MediaStore.Images.Media.getBitmap(getContentResolver(), output);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // Returns with code 444, handled further down in this method.
                startActivityForResult(new Intent(this, EraserActivity.class), 444);
                return;
            }
        } else if (requestCode == 96) {
            // After logging, this branch falls through to setCancelResult.
            Log.e("FrameScreenActivity", "Crop error: " + UCrop.getError(intent));
        } else if (requestCode == 100) {
            // A null intent leaves without calling setCancelResult, so any earlier result stays as
            // it was.
            if (intent == null) {
                return;
            }
            // Extras are read before resultCode is checked, so a non-OK result still reaches this
            // lookup.
            selectedImages = intent.getParcelableArrayListExtra("ImagePickerImages");
            PickedImage pickedImage = selectedImages.get(0);
            if (resultCode == RESULT_OK) {
                File file = new File(pickedImage.path);
                Uri outputFileUri = null;
                String path = file.getAbsolutePath();
                String[] projection = { MediaStore.Images.Media._ID };
                String selection = MediaStore.Images.Media.DATA + "=? ";
                String[] selectionArgs = new String[] { path };
                // Finds the MediaStore row whose DATA column equals the file path, to turn a plain
                // path into a content URI.
                Cursor cursor = getContentResolver().query( MediaStore.Images.Media.EXTERNAL_CONTENT_URI, projection, selection, selectionArgs, null );
                if (cursor != null && cursor.moveToFirst()) {
                    int id = cursor.getInt(cursor.getColumnIndex(MediaStore.MediaColumns._ID));
                    String stringId = Integer.toString(id);
                    cursor.close();
                    Uri baseUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                    // The row ID is appended to the images collection URI; an ID of 42 gives the
                    // collection URI followed by /42.
                    outputFileUri = Uri.withAppendedPath(baseUri, stringId);
                } else if (file.exists()) {
                    // If the file is not indexed yet, a new row holding its path is inserted, and
                    // insert returns that row's URI.
                    final ContentValues values = new ContentValues();
                    values.put(MediaStore.Images.Media.DATA, path);
                    outputFileUri = getContentResolver().insert(
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                }
                if (cursor != null) {
                    cursor.close();
                }

                // If the query found no row and the file does not exist, outputFileUri is still
                // null when passed here.
                startCrop(outputFileUri);
                return;
            }
        } else if (requestCode == 444) {
            // Bitmap handed back by the eraser screen
            addSticker(AppState.cutOutPhoto);
            return;
        }
        // Reached by every request code or result code not handled above, including 96.
        setCancelResult();
    }

    @Override
    public final void onBackPressed() {

        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        // A transparent window background lets only the shape of the dialog_save layout show.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setContentView(R.layout.dialog_save);

        TextView messageText = (TextView) dialog.findViewById(R.id.txt_save);
        messageText.setText("Are you sure want to discard this image?");

        RelativeLayout btnNo = (RelativeLayout) dialog.findViewById(R.id.rltv_btn_no);
        // The No and Yes buttons get different listener classes, each given its own integer.
        btnNo.setOnClickListener(new PhotoSaveClickListener(this, dialog, 3));

        RelativeLayout btnYes = (RelativeLayout) dialog.findViewById(R.id.rltv_btn_yes);
        btnYes.setOnClickListener(new EditorClickListener(this, 14));

        dialog.show();
    }
}

package com.ixvodor.lovedaycalculation.eraser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.ixvodor.lovedaycalculation.AppState;
import com.ixvodor.lovedaycalculation.R;

import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Calendar;

import base.StickerClickListener;
import eraser.EraserView;
import eraser.SaveTask;
import eraser.SeekBarListener;
import eraser.ToolMode;
import app.clicks.FrameScreenSeekListener;

/**
 * Erasing screen. It shows an EraserView over the bitmap taken from AppState.cutOutPhoto, with
 * erase, repair and magic tools, undo/redo/reset and saving.
 */
public class EraserActivity extends Activity implements View.OnClickListener
{
    public EraserView eraserView;
    public FrameLayout frame_img;
    public LinearLayout magicseek_lay;
    public LinearLayout smoothseek_lay;
    public Animation anim_push;
    
    public File appDir,stickerDir;
    public String savedPath;


    /**
     * Returns the given bitmap cropped to the bounds of its non-transparent pixels, or null if
     * every pixel is fully transparent. It also writes a PNG into the MyStickers folder.
     */
    public final Bitmap cropAndSave(Bitmap inputBitmap) {
        // The minimums start past the last pixel and the maximums at −1. With no visible pixel,
        // each maximum stays below its minimum.
        int minX = inputBitmap.getWidth();
        int minY = inputBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        // Find the minimum and maximum X and Y points of the non-transparent area.
        for(int y = 0; y < inputBitmap.getHeight(); y++) {
            for(int x = 0; x < inputBitmap.getWidth(); x++) {
                // This is the pixel's alpha byte, and any non-zero alpha counts as content. Every
                // pixel is read through getPixel, so the time taken grows with width × height.
                if (((inputBitmap.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        if ((maxX < minX) || (maxY < minY)) {
            return null;
        }

        // Crop the bitmap to the desired size and location.
        Bitmap resultBitmap = Bitmap.createBitmap(inputBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        if (Environment.getExternalStorageState().equals(
                Environment.MEDIA_MOUNTED)) {
            appDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
                            + File.separator + getString(R.string.app_name));
            if (!appDir
                    .exists()) {
                appDir.mkdirs();
            }
            stickerDir = Environment
                    .getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM
                            + File.separator
                            + getString(R.string.app_name) + "/MyStickers");
            if (!stickerDir.exists()) {
                stickerDir.mkdirs();
            }
        } else {
            appDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
            stickerDir = new File(appDir, "MyStickers");
        }

        Calendar now = Calendar.getInstance();
        // Named by the current time in milliseconds, so names repeat only for saves within the
        // same millisecond.
        String imageName = String.valueOf(now.getTimeInMillis()) + ".png";
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        if (!stickerDir.exists()) {
            stickerDir.mkdirs();
        }
        try {
            savedPath = stickerDir.toString() + "/" + imageName;
            String str = stickerDir.toString() + "/" + imageName;
            AppState.savedImagePath = str;
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(str));
            try {
                resultBitmap.compress(Bitmap.CompressFormat.PNG, 100, bufferedOutputStream);
                bufferedOutputStream.flush();
            } finally {
                bufferedOutputStream.close();
            }
        } catch (FileNotFoundException e2) {
            Log.w("TAG", "Error saving image file: " + e2.getMessage());
        } catch (IOException e3) {
            Log.w("TAG", "Error saving image file: " + e3.getMessage());
        }
        // Asks the media scanner to index the new file so galleries list it. It is sent even when
        // writing failed, because the catch blocks only log.
        Intent scanIntent = new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE");
        scanIntent.setData(Uri.fromFile(new File(savedPath)));
        sendBroadcast(scanIntent);

        return resultBitmap; }

    @Override
    public void onClick(View v) {
        v.startAnimation(this.anim_push);
        if (v.getId() == R.id.bubble_item_repair) {
            this.eraserView.setMode(ToolMode.REPAIR);
            // 0 is VISIBLE and 8 is GONE. Erase and repair show the smoothing bar, while magic
            // shows its own bar instead.
            this.smoothseek_lay.setVisibility(0);
            this.magicseek_lay.setVisibility(8);
        } else if (v.getId() == R.id.bubble_item_erase) {
            this.eraserView.setMode(ToolMode.ERASE);
            this.smoothseek_lay.setVisibility(0);
            this.magicseek_lay.setVisibility(8);
        } else if (v.getId() == R.id.bubble_item_view || v.getId() == R.id.bubble_item_done) {
            new SaveTask(this).execute(new String[0]);
        } else if (v.getId() == R.id.bubble_item_magic) {
            this.eraserView.setMode(ToolMode.MAGIC);
            this.smoothseek_lay.setVisibility(8);
            this.magicseek_lay.setVisibility(0);
        } else if (v.getId() == R.id.img_undo) {
            EraserView eraserView = this.eraserView;
            // Undo steps historyIndex back, never below 0 and never past the last entry. Redo
            // below moves it forward to at most the last entry. Both then call undo() with the new
            // index.
            eraserView.historyIndex = eraserView.historyIndex > 0 ? eraserView.historyIndex - 1 : 0;
            if (eraserView.historyIndex >= eraserView.history.size()) {
                eraserView.historyIndex = eraserView.history.size() - 1;
            }
            eraserView.undo();
            eraserView.invalidate();
        } else if (v.getId() == R.id.img_redo) {
            EraserView eraserView = this.eraserView;
            eraserView.historyIndex = eraserView.historyIndex < eraserView.history.size() - 1 ? eraserView.historyIndex + 1 : eraserView.history.size() - 1;
            eraserView.undo();
            eraserView.invalidate();

        } else if (v.getId() == R.id.img_reset) {
            EraserView eraserView = this.eraserView;
            eraserView.erasePath.reset();
            eraserView.repairPath.reset();
            // -1 is opaque white (0xFFFFFFFF), filling the whole mask. History is then emptied and
            // saveHistory() is called with the index at -1, as on opening, so it lands on 0.
            eraserView.maskCanvas.drawColor(-1);
            eraserView.history.clear();
            eraserView.historyIndex = -1;
            eraserView.saveHistory();
            eraserView.invalidate();
        }
    }

    @Override
    public final void onBackPressed() {
        // Finishes directly instead of using the default back handling.
        finish();
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // 1 is FEATURE_NO_TITLE and 1024 is FLAG_FULLSCREEN. The window feature must be requested
        // before setContentView.
        requestWindowFeature(1);
        getWindow().setFlags(1024, 1024);
        setContentView(R.layout.activity_erase);

        // Load the animation
        anim_push = AnimationUtils.loadAnimation(this, R.anim.view_push);

        Bitmap bitmap = AppState.cutOutPhoto;

        this.frame_img = findViewById(R.id.parent_view);
        LinearLayout magic = findViewById(R.id.bubble_item_magic);
        LinearLayout erase = findViewById(R.id.bubble_item_erase);
        LinearLayout repair = findViewById(R.id.bubble_item_repair);
        LinearLayout preview = findViewById(R.id.bubble_item_view);
        ImageView back = findViewById(R.id.img_back);
        Button done = findViewById(R.id.bubble_item_done);
        ImageView undo = findViewById(R.id.img_undo);
        ImageView redo = findViewById(R.id.img_redo);
        ImageView reset = findViewById(R.id.img_reset);

        TextView title = (TextView)findViewById(R.id.title);
        this.eraserView = new EraserView(this, bitmap);
        this.frame_img.addView(this.eraserView);


        SeekBar mSmoothSeekBar, mStrokeSeekBar,  mMagicSeekBar,mDispSeekBar;
        TextView mSmoothValue,  mStrokeValue, mMagicValue,mDispValue;
        smoothseek_lay = (LinearLayout) findViewById(R.id.smooth_seek_layout);
        magicseek_lay = (LinearLayout) findViewById(R.id.magic_seek_layout);

        mSmoothSeekBar = (SeekBar) findViewById(R.id.smooth_seek_bar);
        mSmoothValue = (TextView) findViewById(R.id.smooth_value);
        // The seek bar, its label and EraserView get the same start value, so they agree before
        // the first change.
        mSmoothSeekBar.setProgress(10);
        this.eraserView.setSmoothWidth(10);
        mSmoothValue.setText(String.valueOf(10));

        mStrokeSeekBar = (SeekBar) findViewById(R.id.stroke_seek_bar);
        mStrokeValue = (TextView) findViewById(R.id.stroke_value);
        mStrokeSeekBar.setProgress(60);
        this.eraserView.setStrokeWidth(60);
        mStrokeValue.setText(String.valueOf(60));



        mMagicSeekBar = (SeekBar) findViewById(R.id.magic_seek_bar);
        mMagicValue = (TextView) findViewById(R.id.magic_value);
        mMagicSeekBar.setProgress(0);
        mMagicValue.setText(String.valueOf(0));

        mDispSeekBar = (SeekBar) findViewById(R.id.disp_seekbar);
        mDispValue = (TextView) findViewById(R.id.disp_value);
        mDispSeekBar.setProgress(130);
        mDispValue.setText(String.valueOf(30));
        this.eraserView.setDisplacement(120.0f);
        mDispValue.setText(String.valueOf(30));

        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString();
        File file = new File(path+"/"+ getString(R.string.app_name)+"/temp");
        // mkdir creates only the last folder, so it succeeds only when DCIM/<app name> already
        // exists.
        file.mkdir();

        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED))
        {
            getString(R.string.app_name);
        }

        mStrokeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, mStrokeValue, 0));
        mSmoothSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, mSmoothValue, 1));
        mMagicSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, mMagicValue, 2));
        FrameScreenSeekListener mSeekListener3 = new FrameScreenSeekListener(this,3);
        mDispSeekBar.setOnSeekBarChangeListener(mSeekListener3);
        back.setOnClickListener(this);
        done.setOnClickListener(this);
        repair.setOnClickListener(this);
        undo.setOnClickListener(this);
        redo.setOnClickListener(this);
        reset.setOnClickListener(this);
        magic.setOnClickListener(this);
        erase.setOnClickListener(this);
        repair.setOnClickListener(this);
        done.setOnClickListener(this);
        preview.setOnClickListener(this);
        // This replaces the listener set on img_back above, so taps on it go to
        // StickerClickListener instead of onClick.
        ImageView backButton = (ImageView) findViewById(R.id.img_back);
        backButton.setOnClickListener(new StickerClickListener(8, this));

    }



    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request code 1 is the only one handled. On grant it starts a SaveTask, the same as the
        // preview button.
        switch (requestCode) {
            case 1:
                // If request is cancelled, the result arrays are empty.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Log.v("Permission check", "Permission: "+permissions[0]+ "was "+grantResults[0]);
                    new SaveTask(this).execute(new String[0]);
                }
                return;
        }
    }

}

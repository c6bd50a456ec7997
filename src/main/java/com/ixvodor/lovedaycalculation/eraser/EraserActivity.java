/*
 * Lets the user trim a cut-out bitmap taken from AppState.cutOutPhoto by placing an EraserView in
 * the layout's parent frame, with tool buttons that switch the view's mode and show one of two
 * seek-bar panels. Undo and redo move the view's historyIndex inside its history list before
 * calling undo(), and reset whitens the mask and restarts that history. The done and preview
 * buttons start a SaveTask, as does a granted result for permission request 1. cropAndSave trims a
 * bitmap to its non-transparent bounds, writes it as a PNG into a MyStickers folder and records
 * the path in savedPath and AppState.savedImagePath.
 */
package com.ixvodor.lovedaycalculation.eraser;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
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
    /**
     * Created in onCreate; onClick reads and changes its mode, paths, mask canvas, history and
     * historyIndex directly.
     */
    public EraserView eraserView;
    public FrameLayout imageFrame;
    /**
     * After any tool button, only one of these two panels is visible: smoothing for erase and
     * repair, magic for the magic tool.
     */
    public LinearLayout magicSeekLayout;
    public LinearLayout smoothSeekLayout;
    /**
     * Played on every clicked view at the start of onClick.
     */
    public Animation pushAnimation;
    
    /**
     * Both are set again on each cropAndSave call, depending on whether external storage is
     * mounted.
     */
    public File appDir,stickerDir;
    /**
     * Path of the last PNG written by cropAndSave; also used for the media scan broadcast.
     */
    public String savedPath;


    /**
     * Returns the bitmap cropped to the bounding box of pixels with alpha above zero, or null if
     * every pixel is fully transparent. For example, if the only opaque pixels of a bitmap sit at
     * (10,5) and (20,30), the bounds are minX 10, maxX 20, minY 5, maxY 30, giving an 11 by 26
     * crop. Every pixel is read once with getPixel.
     */
    public final Bitmap cropAndSave(Bitmap inputBitmap) {
        // Minimums start past the last index and maximums at -1, so the first opaque pixel sets
        // all four.
        int minX = inputBitmap.getWidth();
        int minY = inputBitmap.getHeight();
        int maxX = -1;
        int maxY = -1;

        // Find the minimum and maximum X and Y points of the non-transparent area.
        for(int y = 0; y < inputBitmap.getHeight(); y++) {
            for(int x = 0; x < inputBitmap.getWidth(); x++) {
                // Shifting by 24 and masking with 0xff leaves the alpha byte of the ARGB pixel.
                if (((inputBitmap.getPixel(x, y) >> 24) & 0xff) > 0) {
                    if (x < minX) minX = x;
                    if (x > maxX) maxX = x;
                    if (y < minY) minY = y;
                    if (y > maxY) maxY = y;
                }
            }
        }

        // With no opaque pixel the maximums stay below the minimums, so the method returns before
        // any folder or file is created.
        if ((maxX < minX) || (maxY < minY)) {
            return null;
        }

        // Crop the bitmap to the desired size and location.
        Bitmap resultBitmap = Bitmap.createBitmap(inputBitmap, minX, minY, (maxX - minX) + 1, (maxY - minY) + 1);
        // When external storage is mounted, the files go under the public DCIM folder named after
        // the app; otherwise they go into a private app directory.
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
            // getDir creates this private folder; the MyStickers folder inside it is only created
            // by the checks below.
            appDir = getDir(getString(R.string.app_name), Context.MODE_PRIVATE);
            stickerDir = new File(appDir, "MyStickers");
        }

        Calendar now = Calendar.getInstance();
        // Named after the current time in milliseconds, so saves made in different milliseconds
        // never share a name.
        String imageName = String.valueOf(now.getTimeInMillis()) + ".png";
        // These repeated checks matter mainly for the private-storage branch, where stickerDir has
        // not been created yet.
        if (!appDir.exists()) {
            appDir.mkdirs();
        }

        if (!stickerDir.exists()) {
            stickerDir.mkdirs();
        }
        try {
            savedPath = stickerDir.toString() + "/" + imageName;
            String imagePath = stickerDir.toString() + "/" + imageName;
            // The shared path is recorded before writing, so it holds the new path even if the
            // write then fails.
            AppState.savedImagePath = imagePath;
            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(new FileOutputStream(imagePath));
            // The finally block closes the stream even when compress or flush throws.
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
        // Asks the media scanner to index the new file so that gallery apps can list it.
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
        scanIntent.setData(Uri.fromFile(new File(savedPath)));
        sendBroadcast(scanIntent);

        return resultBitmap; }

    @Override
    public void onClick(View v) {
        v.startAnimation(this.pushAnimation);
        if (v.getId() == R.id.bubble_item_repair) {
            this.eraserView.setMode(ToolMode.REPAIR);
            // Erase and repair show the smoothing bar, while magic shows its own bar instead.
            this.smoothSeekLayout.setVisibility(View.VISIBLE);
            this.magicSeekLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bubble_item_erase) {
            this.eraserView.setMode(ToolMode.ERASE);
            this.smoothSeekLayout.setVisibility(View.VISIBLE);
            this.magicSeekLayout.setVisibility(View.GONE);
        } else if (v.getId() == R.id.bubble_item_view || v.getId() == R.id.bubble_item_done) {
            // Both the preview and the done button start the same SaveTask with no arguments.
            new SaveTask(this).execute(new String[0]);
        } else if (v.getId() == R.id.bubble_item_magic) {
            this.eraserView.setMode(ToolMode.MAGIC);
            this.smoothSeekLayout.setVisibility(View.GONE);
            this.magicSeekLayout.setVisibility(View.VISIBLE);
        } else if (v.getId() == R.id.img_undo) {
            EraserView eraserView = this.eraserView;
            // Undo steps the index down but not below 0, then clamps it to the last history entry.
            // With three entries, index 2 becomes 1, and index 0 stays 0.
            eraserView.historyIndex = eraserView.historyIndex > 0 ? eraserView.historyIndex - 1 : 0;
            if (eraserView.historyIndex >= eraserView.history.size()) {
                eraserView.historyIndex = eraserView.history.size() - 1;
            }
            eraserView.undo();
            eraserView.invalidate();
        } else if (v.getId() == R.id.img_redo) {
            EraserView eraserView = this.eraserView;
            // Redo steps the index up, stopping at the last entry. With three entries, index 1
            // becomes 2 and index 2 stays 2; undo() is then called with that index.
            eraserView.historyIndex = eraserView.historyIndex < eraserView.history.size() - 1 ? eraserView.historyIndex + 1 : eraserView.history.size() - 1;
            eraserView.undo();
            eraserView.invalidate();

        } else if (v.getId() == R.id.img_reset) {
            EraserView eraserView = this.eraserView;
            // Both pending stroke paths are cleared, so nothing drawn before the reset is drawn
            // again.
            eraserView.erasePath.reset();
            eraserView.repairPath.reset();
            // Opaque white fills the whole mask. History is then emptied and saveHistory() is
            // called with the index at -1, as on opening, so it lands on 0.
            eraserView.maskCanvas.drawColor(Color.WHITE);
            eraserView.history.clear();
            eraserView.historyIndex = -1;
            eraserView.saveHistory();
            eraserView.invalidate();
        }
    }

    /**
     * Leaves the screen without saving.
     */
    @Override
    public final void onBackPressed() {
        finish();
    }




    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_erase);

        // Load the animation
        pushAnimation = AnimationUtils.loadAnimation(this, R.anim.view_push);

        // The shared cut-out bitmap is handed to the new EraserView as it is.
        Bitmap bitmap = AppState.cutOutPhoto;

        this.imageFrame = findViewById(R.id.parent_view);
        LinearLayout magic = findViewById(R.id.bubble_item_magic);
        LinearLayout erase = findViewById(R.id.bubble_item_erase);
        LinearLayout repair = findViewById(R.id.bubble_item_repair);
        LinearLayout preview = findViewById(R.id.bubble_item_view);
        ImageView back = findViewById(R.id.img_back);
        Button done = findViewById(R.id.bubble_item_done);
        ImageView undo = findViewById(R.id.img_undo);
        ImageView redo = findViewById(R.id.img_redo);
        ImageView reset = findViewById(R.id.img_reset);

        TextView title = findViewById(R.id.title);
        this.eraserView = new EraserView(this, bitmap);
        this.imageFrame.addView(this.eraserView);


        SeekBar smoothSeekBar, strokeSeekBar,  magicSeekBar,displacementSeekBar;
        TextView smoothValue,  strokeValue, magicValue,displacementValue;
        smoothSeekLayout = findViewById(R.id.smooth_seek_layout);
        magicSeekLayout = findViewById(R.id.magic_seek_layout);

        smoothSeekBar = findViewById(R.id.smooth_seek_bar);
        smoothValue = findViewById(R.id.smooth_value);
        // Each bar, its label and the view start with matching values: smoothing 10 and stroke
        // width 60.
        smoothSeekBar.setProgress(10);
        this.eraserView.setSmoothWidth(10);
        smoothValue.setText(String.valueOf(10));

        strokeSeekBar = findViewById(R.id.stroke_seek_bar);
        strokeValue = findViewById(R.id.stroke_value);
        strokeSeekBar.setProgress(60);
        this.eraserView.setStrokeWidth(60);
        strokeValue.setText(String.valueOf(60));



        magicSeekBar = findViewById(R.id.magic_seek_bar);
        magicValue = findViewById(R.id.magic_value);
        // The magic bar starts at 0; no value is passed to the view here.
        magicSeekBar.setProgress(0);
        magicValue.setText(String.valueOf(0));

        displacementSeekBar = findViewById(R.id.disp_seekbar);
        displacementValue = findViewById(R.id.disp_value);
        displacementSeekBar.setProgress(130);
        displacementValue.setText(String.valueOf(30));
        // The displacement bar, its label and the view are each given their own starting value
        // here.
        this.eraserView.setDisplacement(120.0f);
        displacementValue.setText(String.valueOf(30));

        String path = Environment.getExternalStoragePublicDirectory(
                Environment.DIRECTORY_DCIM).toString();
        File file = new File(path+"/"+ getString(R.string.app_name)+"/temp");
        // mkdir creates only the last folder, so temp is made only when the app folder under DCIM
        // already exists.
        file.mkdir();

        if (android.os.Environment.getExternalStorageState().equals(
                android.os.Environment.MEDIA_MOUNTED))
        {
            getString(R.string.app_name);
        }

        // The int given to each listener tells it which bar it serves: 0 stroke, 1 smoothing, 2
        // magic, 3 displacement.
        strokeSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, strokeValue, 0));
        smoothSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, smoothValue, 1));
        magicSeekBar.setOnSeekBarChangeListener(new SeekBarListener(this, magicValue, 2));
        FrameScreenSeekListener displacementListener = new FrameScreenSeekListener(this,3);
        displacementSeekBar.setOnSeekBarChangeListener(displacementListener);
        // A view keeps only its last click listener, so the back button ends up with the
        // StickerClickListener set below, not this activity.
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
        ImageView backButton = findViewById(R.id.img_back);
        backButton.setOnClickListener(new StickerClickListener(8, this));

    }



    /**
     * Only request code 1 is handled: a granted first permission starts a SaveTask, while a denial
     * or an empty result does nothing.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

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

// Stands in for UCropActivity of the uCrop library: the crop screen started by UCrop.start.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Reads the source image, crops it and writes the crop as JPEG to the destination Uri, then
 * finishes with RESULT_OK and the output Uri. Free-style crops keep the whole image; otherwise the
 * centred square is kept. The result is scaled down to fit the maximum size when one was given.
 * Any failure finishes with UCrop.RESULT_ERROR and the exception.
 */
public class UCropActivity extends Activity {

    private ImageView preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preview = new ImageView(this);
        preview.setScaleType(ImageView.ScaleType.FIT_CENTER);
        Intent intent = getIntent();
        int toolbarColor = intent.getIntExtra(UCrop.Options.EXTRA_TOOL_BAR_COLOR, 0);
        if (toolbarColor != 0) {
            preview.setBackgroundColor(toolbarColor);
        }
        setContentView(preview);

        Uri input = intent.getParcelableExtra(UCrop.EXTRA_INPUT_URI);
        Uri output = intent.getParcelableExtra(UCrop.EXTRA_OUTPUT_URI);
        try {
            if (input == null || output == null) {
                throw new IllegalArgumentException("Both input and output Uri must be specified");
            }
            Bitmap source;
            InputStream in = openInput(input);
            try {
                source = BitmapFactory.decodeStream(in);
            } finally {
                in.close();
            }
            if (source == null) {
                throw new IOException("Cannot decode image " + input);
            }
            Bitmap cropped = crop(source, intent.getBooleanExtra(UCrop.Options.EXTRA_FREE_STYLE_CROP, false));
            cropped = fit(cropped, intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_X, 0), intent.getIntExtra(UCrop.EXTRA_MAX_SIZE_Y, 0));
            int quality = intent.getIntExtra(UCrop.Options.EXTRA_COMPRESSION_QUALITY, 90);
            OutputStream out = openOutput(output);
            try {
                cropped.compress(Bitmap.CompressFormat.JPEG, quality, out);
            } finally {
                out.close();
            }
            preview.setImageBitmap(cropped);
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_OUTPUT_URI, output);
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_WIDTH, cropped.getWidth());
            result.putExtra(UCrop.EXTRA_OUTPUT_IMAGE_HEIGHT, cropped.getHeight());
            setResult(RESULT_OK, result);
        } catch (Exception e) {
            Intent result = new Intent();
            result.putExtra(UCrop.EXTRA_ERROR, e);
            setResult(UCrop.RESULT_ERROR, result);
        }
        finish();
    }

    private static Bitmap crop(Bitmap source, boolean freeStyle) {
        if (freeStyle || source.getWidth() == source.getHeight()) {
            return source;
        }
        int side = Math.min(source.getWidth(), source.getHeight());
        int left = (source.getWidth() - side) / 2;
        int top = (source.getHeight() - side) / 2;
        return Bitmap.createBitmap(source, left, top, side, side);
    }

    private static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        if (maxWidth <= 0 || maxHeight <= 0) {
            return bitmap;
        }
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        int width = Math.max(1, Math.round(bitmap.getWidth() * scale));
        int height = Math.max(1, Math.round(bitmap.getHeight() * scale));
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    private InputStream openInput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            return new FileInputStream(new File(uri.getPath()));
        }
        InputStream in = getContentResolver().openInputStream(uri);
        if (in == null) {
            throw new IOException("Cannot open " + uri);
        }
        return in;
    }

    private OutputStream openOutput(Uri uri) throws IOException {
        if ("file".equals(uri.getScheme())) {
            File file = new File(uri.getPath());
            File parent = file.getParentFile();
            if (parent != null && !parent.exists()) {
                parent.mkdirs();
            }
            return new FileOutputStream(file);
        }
        OutputStream out = getContentResolver().openOutputStream(uri);
        if (out == null) {
            throw new IOException("Cannot open " + uri);
        }
        return out;
    }
}

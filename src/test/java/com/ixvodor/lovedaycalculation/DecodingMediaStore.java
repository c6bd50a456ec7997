/*
 * A Robolectric shadow: once a test's configuration registers it, calls to
 * MediaStore.Images.Media.getBitmap run this method instead, which opens the uri through the
 * resolver and decodes the real pixels.
 */
package com.ixvodor.lovedaycalculation;

import android.content.ContentResolver;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.InputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** MediaStore.Images.Media.getBitmap as Android runs it (Robolectric's answers a blank 100x100). */
@Implements(MediaStore.Images.Media.class)
public class DecodingMediaStore {
    @Implementation
    protected static Bitmap getBitmap(ContentResolver resolver, Uri uri) throws Exception {
        // try-with-resources closes the stream even if decoding throws; data that does not decode
        // as an image yields null.
        try (InputStream in = resolver.openInputStream(uri)) {
            return BitmapFactory.decodeStream(in);
        }
    }
}

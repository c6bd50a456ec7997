// Stand-in for the Google Mobile Ads SDK's native ad: never loads an ad; every load answers no fill.
package com.google.android.gms.ads.nativead;

import android.graphics.drawable.Drawable;

/**
 * No instance is ever made, since no native ad is ever loaded. The members are those the
 * native-ad binding code reads.
 */
public final class NativeAd {

    /**
     * A native ad image, such as the app icon.
     */
    public static final class Image {

        private Image() {
        }

        public Drawable getDrawable() {
            return null;
        }
    }

    private NativeAd() {
    }

    public String getHeadline() {
        return null;
    }

    public String getBody() {
        return null;
    }

    public String getCallToAction() {
        return null;
    }

    public Image getIcon() {
        return null;
    }

    public void destroy() {
    }
}

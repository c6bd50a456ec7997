/*
 * Carries only an int kind on top of FullScreenContentCallback and overrides none of its
 * callbacks, so every event gets the base class's empty behaviour.
 */
package app.clicks;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The interstitial's show callback for the screen named by kind, as ActivityAttachCallback
 * numbers them. The ad stand-in never loads an interstitial, so it is never called.
 */
public final class AdCallback extends FullScreenContentCallback {
    public final int kind;

    public AdCallback(int kind) {
        this.kind = kind;
    }
}

// Stand-in for the Google Mobile Ads SDK's video options parcel: never loads an ad; every load answers no fill.
package client;

import com.google.android.gms.ads.VideoOptions;

/**
 * Wraps VideoOptions for the native ad options (com.google.android.gms.internal.ads.gh).
 */
public final class VideoOptionsParcel {

    public VideoOptionsParcel(VideoOptions options) {
    }
}

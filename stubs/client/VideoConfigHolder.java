// Stand-in for the Google Mobile Ads SDK's video options parcel: never loads an ad; every load answers no fill.
package client;

import video.VideoConfig;

/**
 * Wraps VideoConfig for the native ad options (com.google.android.gms.internal.ads.gh).
 */
public final class VideoConfigHolder {

    public VideoConfigHolder(VideoConfig options) {
    }
}

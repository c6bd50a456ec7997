// Stand-in for the Google Mobile Ads SDK's video options: never loads an ad; every load answers no fill.
package com.google.android.gms.ads;

/**
 * The no-argument form stands for the options builder, the copying form for the built options.
 * Nothing is kept, since no video ad is ever loaded.
 */
public final class VideoOptions {

    public VideoOptions() {
    }

    public VideoOptions(VideoOptions builder) {
    }
}

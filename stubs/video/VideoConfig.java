// Stand-in for the Google Mobile Ads SDK's video options: never loads an ad; every load answers no fill.
package video;

/**
 * The no-argument form stands for the options builder, the copying form for the built options.
 * Nothing is kept, since no video ad is ever loaded.
 */
public final class VideoConfig {

    public VideoConfig() {
    }

    public VideoConfig(VideoConfig builder) {
    }
}

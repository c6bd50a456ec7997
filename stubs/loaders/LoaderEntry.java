// Stand-in for a Google Mobile Ads SDK internal loader entry read by ads.NativeAdListener.unsupported: holds nothing.
package loaders;

public final class LoaderEntry {
}

// Stand-in for a Google Mobile Ads SDK internal host holding a loader entry: holds nothing else.
package loaders;

public final class LoaderHost {

    public Object entry;
}

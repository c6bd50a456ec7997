// Stand-in for the Google Play services client info whose key selects a cached availability result.
package sizes;

public final class AdSizeInfo {

    private final int key;

    public AdSizeInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}

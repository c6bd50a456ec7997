// Stand-in for the Google Play services client info whose key selects a cached availability result.
package availability;

public final class ClientInfo {

    private final int key;

    public ClientInfo(int key) {
        this.key = key;
    }

    public int getKey() {
        return key;
    }
}

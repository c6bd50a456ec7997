// Stand-in for a Play services internal: the client key the telemetry client's API is built with.
package api;

public class ClientKey {
    public ClientKey() {
    }
}

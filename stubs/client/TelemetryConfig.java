// Stand-in for a Google Play services internal: only the members the app's app.telemetry files call.
package client;

public final class TelemetryConfig {

    public static final TelemetryConfig DEFAULT = new TelemetryConfig();

    /** Never set here. */
    public String apiName;
}

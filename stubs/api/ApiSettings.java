// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryClient calls.
package api;

public final class ApiSettings {

    public static final ApiSettings DEFAULT = new ApiSettings();

    private ApiSettings() {
    }
}

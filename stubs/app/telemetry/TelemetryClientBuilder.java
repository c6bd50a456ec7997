// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryClient calls (its client builder); builds nothing.
package app.telemetry;

public final class TelemetryClientBuilder {

    public TelemetryClientBuilder(int kind) {
    }
}

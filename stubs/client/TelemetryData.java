// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryClient passes on.
package client;

public final class TelemetryData {
}

// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryService passes on.
package calls;

public interface ConnectionFailureListener {
}

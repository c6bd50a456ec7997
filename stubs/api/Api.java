// Stand-in for the Google Play services API descriptor: only the constructor the app's app.telemetry.ClientTelemetryClient calls; keeps nothing.
package api;

public final class Api {

    public Api(String name, Object clientBuilder, Object clientKey) {
    }
}

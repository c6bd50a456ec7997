// Stand-in for the Google Play services remote call: only the constructor the app's app.telemetry.ClientTelemetryClient calls; never runs.
package calls;

public final class RemoteCall {

    public RemoteCall(int kind, Object payload) {
    }
}

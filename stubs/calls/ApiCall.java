// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryClient calls.
package calls;

import feature.Feature;

/**
 * Both the call builder (no-argument constructor, fields set by the caller) and the built call;
 * the built call keeps nothing.
 */
public final class ApiCall {

    public Feature[] features;
    public boolean autoResolve;
    public Object execution;
    public int methodKey;

    public ApiCall() {
    }

    public ApiCall(ApiCall builder, Feature[] features, boolean autoResolve, int methodKey) {
    }
}

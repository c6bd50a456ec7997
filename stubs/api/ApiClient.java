// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryClient calls; never connects.
package api;

import android.content.Context;

import calls.ApiCall;
import events.ViewEvent;

/**
 * The API client ClientTelemetryClient extends. runCall sends nothing and returns no task.
 */
public class ApiClient {

    public ApiClient(Context context, Api api, Object options, ApiSettings settings) {
    }

    public final ViewEvent runCall(int method, ApiCall call) {
        return null;
    }
}

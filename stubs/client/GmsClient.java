// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryService calls and overrides; never connects.
package client;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectedListener;
import calls.ConnectionFailureListener;
import feature.Feature;

/**
 * The service client base.
 */
public abstract class GmsClient {

    public GmsClient(Context context, Looper looper, int serviceId, ConnectionSettings settings,
            ConnectedListener connectedListener, ConnectionFailureListener failureListener) {
    }

    public abstract int getMinimumVersion();

    public abstract String getStartAction();

    public abstract String getInterfaceDescriptor();

    public abstract Bundle getRequestExtras();

    public abstract Feature[] getFeatures();

    public abstract IInterface createInterface(IBinder binder);

    public abstract boolean isSupported();
}

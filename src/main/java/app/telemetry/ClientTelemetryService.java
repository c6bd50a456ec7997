/*
 * Tells GmsClient how to bind to the client telemetry service: the start action, interface
 * descriptor, minimum version and features. The extras for each request come from the
 * TelemetryConfig passed to the constructor. createInterface turns the bound IBinder into a
 * ClientTelemetryProxy.
 */
package app.telemetry;

import android.content.Context;
import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Looper;

import calls.ConnectedListener;
import calls.ConnectionFailureListener;

import client.GmsClient;
import client.ConnectionSettings;
import client.TelemetryConfig;

import feature.Feature;

import featureset.KnownFeatures;

/**
 * Client connection to the client telemetry service.
 */
public final class ClientTelemetryService extends GmsClient {
    public ClientTelemetryService(final Context context, final Looper looper, final ConnectionSettings settings,
                                  final TelemetryConfig clientSettings,
                                  final ConnectedListener connectionCallbacks,
                                  final ConnectionFailureListener failureListener) {
        super(context, looper, 270, settings, connectionCallbacks, failureListener);
        // getRequestExtras reads this without a null check, so a non-null config is required.
        this.clientSettings = clientSettings;
    }

    @Override
    public final int getMinimumVersion() {
        return 203400000;
    }

    @Override
    public final String getStartAction() {
        return "com.google.android.gms.common.telemetry.service.START";
    }

    @Override
    public final String getInterfaceDescriptor() {
        // This string must match the descriptor used in ClientTelemetryProxy and in
        // createInterface, or local-interface lookup and binding will not line up.
        return "com.google.android.gms.common.internal.service.IClientTelemetryService";
    }

    @Override
    public final Bundle getRequestExtras() {
        final TelemetryConfig config = clientSettings;
        final Bundle bundle = new Bundle();
        final String apiName = config.apiName;
        // A null apiName leaves the "api" key out, so an empty bundle is returned.
        if (apiName != null) {
            bundle.putString("api", apiName);
        }
        return bundle;
    }

    @Override
    public final Feature[] getFeatures() {
        return KnownFeatures.telemetryFeatures;
    }

    @Override
    public final IInterface createInterface(final IBinder iBinder) {
        final ClientTelemetryProxy proxy;
        // A null binder gives a null interface.
        if (iBinder == null) {
            proxy = null;
        } else {
            // Reuse a local implementation when the binder lives in this process.
            final IInterface localInterface = iBinder.queryLocalInterface("com.google.android.gms.common.internal.service.IClientTelemetryService");
            // A local interface is reused only if it is a ClientTelemetryProxy; otherwise a new
            // proxy wraps the remote binder.
            proxy = localInterface instanceof ClientTelemetryProxy ? (ClientTelemetryProxy) localInterface : new ClientTelemetryProxy(iBinder);
        }
        return proxy;
    }

    @Override
    public final boolean isSupported() {
        // This unconditionally reports the service as supported.
        return true;
    }

    public final TelemetryConfig clientSettings;
}

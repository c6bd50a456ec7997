/*
 * A client bound to the static API descriptor, which is built once in the static initializer.
 * sendTelemetry wraps the TelemetryData in a RemoteCall, tags it with the telemetry feature, and
 * submits it through runCall, which returns the result.
 */
package app.telemetry;

import android.content.Context;

import api.Api;
import calls.RemoteCall;

import api.ClientKey;

import events.ViewEvent;

import api.ApiClient;
import api.ApiSettings;

import calls.ApiCall;

import client.TelemetryConfig;
import client.TelemetryData;

import feature.Feature;

import featureset.KnownFeatures;

/**
 * API for sending data to the client telemetry service.
 */
public final class ClientTelemetryClient extends ApiClient {
    public ClientTelemetryClient(final Context context) {
        super(context, API, TelemetryConfig.DEFAULT, ApiSettings.DEFAULT);
    }

    /**
     * Sends the telemetry represented by the supplied {@link TelemetryData} instance via the
     * telemetry service client interface.
     */
    public final ViewEvent sendTelemetry(final TelemetryData telemetryData) {
        final ApiCall builder = new ApiCall();
        // The features array is stored on the builder and also kept locally, so it can be passed
        // to the final ApiCall below.
        final Feature[] features = (Feature[]) (builder.features = new Feature[] { KnownFeatures.telemetryFeature });
        builder.autoResolve = false;
        builder.execution = new RemoteCall(22, telemetryData);
        // The builder's state is copied into a new ApiCall together with the features and its
        // methodKey.
        return runCall(2, new ApiCall(builder, features, false, builder.methodKey));
    }

    public static final Api API;

    static {
        // This runs once at class load, so API is ready before any constructor passes it to super.
        final ClientKey clientKey = new ClientKey();
        final TelemetryClientBuilder clientBuilder = new TelemetryClientBuilder(0);
        API = new Api("ClientTelemetry.API", clientBuilder, clientKey);
    }
}

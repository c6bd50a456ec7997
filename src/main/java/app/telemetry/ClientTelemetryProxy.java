package app.telemetry;

import android.os.IBinder;

import com.google.android.gms.internal.ads.va;

/**
 * {@link va} subclass wrapping a binder of the client telemetry service interface.
 */
public final class ClientTelemetryProxy extends va {
    public ClientTelemetryProxy(final IBinder iBinder) {
        // This descriptor must stay identical to the one ClientTelemetryService uses.
        super(iBinder, "com.google.android.gms.common.internal.service.IClientTelemetryService", 1);
    }
}

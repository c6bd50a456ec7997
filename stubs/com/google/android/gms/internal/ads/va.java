// Stand-in for a Google Play services internal: only the members the app's app.telemetry.ClientTelemetryProxy calls.
package com.google.android.gms.internal.ads;

import android.os.IBinder;
import android.os.IInterface;

/**
 * The binder proxy app.telemetry.ClientTelemetryProxy extends; it only hands back its binder.
 */
public class va implements IInterface {

    private final IBinder remote;

    public va(IBinder remote, String descriptor, int unused) {
        this.remote = remote;
    }

    @Override
    public IBinder asBinder() {
        return remote;
    }
}

// Stand-in for a Google Mobile Ads SDK internal: only the members the app's app.ads.init.AdsInitManager calls.
package com.google.android.gms.internal.ads;

import android.os.RemoteException;

/**
 * The init listener app.ads.init.AdsInitManager reaches through ho0.o.
 */
public interface ek {

    void b() throws RemoteException;

    void a(String message) throws RemoteException;
}

/*
 * Takes the result of the Audience Network SDK's initialization and hands it to each queued
 * InitRequest, then empties the queue. Callers add requests to pendingCallbacks before the result
 * arrives. initSucceeded records the latest outcome, and the static instance field lets one
 * manager be shared.
 */
package app.ads.init;

import android.os.RemoteException;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.internal.ads.ek;
import com.google.android.gms.internal.ads.ho0;

import ads.Logger;

import java.util.ArrayList;

/**
 * Suit l'état d'initialisation de {@link AudienceNetworkAds} et informe les demandes en attente.
 */
public final class AdsInitManager implements AudienceNetworkAds.InitListener {
    public AdsInitManager() {
        initialized = false;
        initSucceeded = false;
        pendingCallbacks = new ArrayList<>();
    }

    /**
     * Transmet le résultat de l'initialisation à toutes les instances {@link InitRequest} en attente,
     * puis vide la liste.
     */
    @Override
    public final void onInitialized(final AudienceNetworkAds.InitResult initResult) {
        initialized = false;
        initSucceeded = initResult.isSuccess();

        // Each request is told the result. On success, b is called on the callback's o. On
        // failure, a gets the SDK message. A RemoteException is only logged, so the loop goes on
        // to the remaining requests.
        for (final InitRequest request : pendingCallbacks) {
            if (initResult.isSuccess()) {
                // Every queued callback must be a ho0. Any other type throws ClassCastException,
                // which ends the loop before the list is cleared.
                final ho0 listener = (ho0) request.wrappedCallback;
                try {
                    ((ek) listener.o).b();
                } catch (RemoteException e) {
                    Logger.error("", e);
                }
            } else {
                final String message = initResult.getMessage();
                final ho0 listener = (ho0) request.wrappedCallback;
                try {
                    ((ek) listener.o).a(message);
                } catch (RemoteException e) {
                    Logger.error("", e);
                }
            }
        }

        // Clearing the list means each request is notified once. Requests added afterwards wait
        // for another onInitialized call.
        pendingCallbacks.clear();
    }

    public static AdsInitManager instance;

    public final ArrayList<InitRequest> pendingCallbacks;
    public boolean initialized;
    public boolean initSucceeded;
}

package app.ads.init;

import mediation.AdsInitCallback;

/**
 * Holds an {@link AdsInitCallback} waiting for the Facebook Audience Network ad SDK to be initialized.
 */
public final class InitRequest {
    public InitRequest(final AdsInitCallback callback) {
        // Kept unchanged; AdsInitManager later casts it to ho0.
        wrappedCallback = callback;
    }

    public final AdsInitCallback wrappedCallback;
}

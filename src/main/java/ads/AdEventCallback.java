/*
 * Handles ad click events by opening the event's url through the static AdManager.openUrl, using
 * the Context given at construction; a null event is ignored.
 */
package ads;

import android.content.Context;

public final class AdEventCallback extends AdEventCallbackBase {
    public final AdManager host;
    public final Context context;

    public AdEventCallback(AdManager adManager, Context context) {
        super();
        this.host = adManager;
        this.context = context;
    }

    @Override // ads.AdEventCallbackBase
    public final void onAdClick(AdClickEvent adClickEvent) {
        if (adClickEvent == null) {
            return;
        }
        // getClass() only forces a NullPointerException here when host is null, since openUrl is
        // called statically and never uses host.
        this.host.getClass();
        AdManager.openUrl(this.context, adClickEvent.url, true, true);
    }
}

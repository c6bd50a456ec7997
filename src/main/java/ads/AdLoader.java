/*
 * Builds an ad handle from an ad id resolved through the app's dialog helper, and on perform
 * passes the stored unit id to that handle.
 */
package ads;

import android.content.Context;

import com.google.android.gms.internal.ads.us;

import core.App;

public final class AdLoader extends AdTask {
    public final us adHandle;
    public final String unitId;

    public AdLoader(Context ctx, String adId, String sourceUnitId) {
        adId = App.instance.dialogHelper.resolveAdId(ctx, adId);
        this.adHandle = new us(adId);
        this.unitId = sourceUnitId;
    }

    @Override
    public final void perform() {
        this.adHandle.f(this.unitId);
    }
}

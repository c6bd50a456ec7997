/*
 * Handler built on ew0 that reports and rethrows any Throwable from the override of a, but
 * swallows Exceptions from handleMessage after recording them. Reporting needs the tracker's
 * context to be non-null and the rg.b value to read true.
 */
package ads;

import android.content.Context;
import android.os.Looper;
import android.os.Message;

import com.google.android.gms.internal.ads.ew0;
import com.google.android.gms.internal.ads.rg;

import core.App;

public final class SafeAdHandler extends ew0 {
    public SafeAdHandler(Looper looper) {
        super(looper, 0);
    }

    @Override // com.google.android.gms.internal.ads.ew0
    public final void a(Message message) {
        try {
            super.a(message);
        } catch (Throwable th) {
            Context context = App.instance.exceptionTracker.context;
            if (context != null) {
                boolean reportEnabled;
                try {
                    reportEnabled = ((Boolean) rg.b.l()).booleanValue();
                } catch (IllegalStateException unused) {
                    reportEnabled = false;
                }
                if (reportEnabled) {
                    AdErrorReporter.report(context, th);
                }
            }
            // Rethrown after reporting, so the failure still propagates to the caller.
            throw th;
        }
    }

    @Override // android.os.Handler
    public final void handleMessage(Message message) {
        try {
            super.handleMessage(message);
        } catch (Exception e) {
            App.instance.exceptionTracker.recordException("AdMobHandler.handleMessage", e);
        }
    }
}

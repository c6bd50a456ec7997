/*
 * Factory whose c() builds an object by mode: mode 0 gives a PrefsWatcher over the Context from
 * the provider, and any other mode gives a ServiceWrapper around the provider's c() result.
 */
package ads;

import com.google.android.gms.internal.ads.fc0;
import com.google.android.gms.internal.ads.lw;
import com.google.android.gms.internal.ads.mh1;
import com.google.android.gms.internal.ads.uh1;

import service.ServiceWrapper;

public final class ProviderFactory implements mh1 {
   public final uh1 provider;
   public final int mode;

   public ProviderFactory(uh1 provider, int mode) {
      this.mode = mode;
      this.provider = provider;
   }

   @Override
   public final Object c() {
      switch(this.mode) {
      case 0:
         return new PrefsWatcher(((lw)this.provider).a());
      default:
         return new ServiceWrapper((fc0)this.provider.c());
      }
   }
}

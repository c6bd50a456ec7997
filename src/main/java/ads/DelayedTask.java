/*
 * Runnable for a shake settings dialog that either asks the ad manager to launch, when it cannot
 * show for the dialog's context, app id and slot, or queues a ShakeTask on the executor. The mode
 * only picks the ShakeTask's mode: 0 gives 4, and any other value gives 5.
 */
package ads;

import com.google.android.gms.internal.ads.m21;
import com.google.android.gms.internal.ads.ys;

import core.App;

public final class DelayedTask implements Runnable {
   public final int mode;
   public final m21 executor;
   public final ShakeSettingsDialog dialog;

   public DelayedTask(ShakeSettingsDialog dialog, ys executor, int mode) {
      this.mode = mode;
      this.dialog = dialog;
      this.executor = executor;
   }

   public final void run() {
      switch(this.mode) {
      case 0:
         dialog.getClass();
         if (!App.instance.adManager.canShow(dialog.context, dialog.appId, dialog.adSlot)) {
            // On this path nothing is queued, so the ShakeTask runs only when canShow returns
            // true.
            App.instance.adManager.launch(dialog.context, dialog.appId, dialog.adSlot);
            return;
         }

         ((ys) this.executor).execute(new ShakeTask(dialog, 4));
         break;
      default:
         dialog.getClass();
         if (!App.instance.adManager.canShow(dialog.context, dialog.appId, dialog.adSlot)) {
            App.instance.adManager.launch(dialog.context, dialog.appId, dialog.adSlot);
            return;
         }

         ((ys) this.executor).execute(new ShakeTask(dialog, 5));
      }
   }
}

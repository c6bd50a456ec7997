/*
 * Listens to one preference file and, on each change, scans the watcher's pending filters. Every
 * filter whose key set for this file holds the changed key leads to a refresh(false) call on the
 * app settings' prefs.
 */
package ads;

import android.content.SharedPreferences;

import java.util.Iterator;
import java.util.Set;

import core.App;

public final class PrefChangeListener implements SharedPreferences.OnSharedPreferenceChangeListener {
   public final String prefName;
   public final PrefsWatcher watcher;

   public PrefChangeListener(PrefsWatcher watcher, String prefName) {
      this.watcher = watcher;
      this.prefName = prefName;
   }

   @Override
   public final void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
      // Locking the watcher matches registerListeners, which adds filters under the same lock, so
      // the list does not change mid-scan.
      synchronized(this.watcher) {
         Iterator iterator = this.watcher.pending.iterator();

         while(true) {
            while(iterator.hasNext()) {
               PrefChangeFilter filter = (PrefChangeFilter)iterator.next();
               if (filter.map.containsKey(this.prefName) && ((Set)filter.map.get(this.prefName)).contains(key)) {
                  App.instance.settings.getPrefs().refresh(false);
               }
            }

            return;
         }
      }
   }
}

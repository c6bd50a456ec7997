/*
 * When the registry flag is on, resolves a flag string into a map from preference file names to
 * key sets. It registers one change listener for each file not seen before, then adds the whole
 * map to pending as a filter. Both collections are guarded by this object's lock, which
 * PrefChangeListener also takes. Repeated calls add one more filter each time but never a second
 * listener for the same file.
 */
package ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.google.android.gms.internal.ads.hf;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import config.FlagRegistry;
import core.App;

public final class PrefsWatcher {
   public final Context context;
   public final HashMap listeners = new HashMap();
   public final ArrayList pending = new ArrayList();

   public PrefsWatcher(Context context) {
      this.context = context;
   }

   public final void registerListeners() {
      Boolean enabled = (Boolean)FlagRegistry.instance.flags.get(hf.O8);
      if (enabled) {
          HashMap prefKeys = App.instance.dialogHelper.resolve((String)FlagRegistry.instance.flags.get(hf.S8));
          Iterator iterator = prefKeys.keySet().iterator();

            SharedPreferences prefs;
         while(iterator.hasNext()) {
            String name = (String)iterator.next();
            synchronized(this) {
               if (!this.listeners.containsKey(name)) {
                  // The name __default__ selects the app's default shared preferences instead of a
                  // named file.
                  if (name != "__default__" && (name == null || !name.equals("__default__"))) {
                     prefs = this.context.getSharedPreferences(name, Context.MODE_PRIVATE);
                  } else {
                     prefs = PreferenceManager.getDefaultSharedPreferences(this.context);
                  }

                  PrefChangeListener listener = new PrefChangeListener(this, name);
                  // Keeping the listener in the map holds a strong reference, since
                  // SharedPreferences holds registered listeners only weakly.
                  this.listeners.put(name, listener);
                  prefs.registerOnSharedPreferenceChangeListener(listener);
               }
            }
         }

         PrefChangeFilter filter = new PrefChangeFilter(prefKeys);
         synchronized(this) {
            this.pending.add(filter);
         }
      }

   }
}

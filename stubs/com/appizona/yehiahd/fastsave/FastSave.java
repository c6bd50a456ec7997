// Stands in for FastSave (FastSave-Android's com.appizona.yehiahd.fastsave.FastSave): a
// SharedPreferences-backed singleton that must be initialised from the Application class.
package com.appizona.yehiahd.fastsave;

import android.content.Context;
import android.content.SharedPreferences;

public class FastSave {
    private static FastSave instance;
    private static SharedPreferences preferences;

    public static void init(Context context) {
        preferences = context.getSharedPreferences(context.getPackageName() + "_preferences", Context.MODE_PRIVATE);
    }

    /** Throws FastException when init was never called. */
    public static FastSave getInstance() {
        if (preferences == null) {
            throw new FastException("FastSave Library must be initialized inside your application class by calling FastSave.init(getApplicationContext)");
        }
        if (instance == null) {
            instance = new FastSave();
        }
        return instance;
    }
}

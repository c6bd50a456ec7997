package ads;

import android.util.Log;

import com.google.android.gms.internal.ads.kf0;
import com.google.android.gms.internal.ads.lg;

import java.util.Iterator;

/**
 * Levels follow android.util.Log: 2 VERBOSE, 3 DEBUG, 4 INFO, 5 WARN, 6 ERROR.
 */
public abstract class AdLog {
    public static void debug(String str) {
        if (isLoggable(3)) {
            if (str != null) {
                int length = str.length();
                // A message over 4000 characters is logged in chunks. The first chunk goes under
                // "Ads" and the rest under "Ads-cont", so continuations can be told apart from new
                // entries. A null message skips the split.
                if (length > 4000) {
                    Iterator l = splitter.l(str);
                    boolean z = true;
                    while (l.hasNext()) {
                        String str2 = (String) l.next();
                        if (z) {
                            Log.d("Ads", str2);
                        } else {
                            Log.d("Ads-cont", str2);
                        }
                        z = false;
                    }
                    return;
                }
            }
            Log.d("Ads", str);
        }
    }

    public static void debugThrowable(String str, Throwable th) {
        if (isLoggable(3)) {
            Log.d("Ads", str, th);
        }
    }

    public static void error(String str) {
        if (isLoggable(6)) {
            if (str != null) {
                int length = str.length();
                if (length > 4000) {
                    Iterator l = splitter.l(str);
                    boolean z = true;
                    while (l.hasNext()) {
                        String str2 = (String) l.next();
                        if (z) {
                            Log.e("Ads", str2);
                        } else {
                            Log.e("Ads-cont", str2);
                        }
                        z = false;
                    }
                    return;
                }
            }
            Log.e("Ads", str);
        }
    }

    public static void errorThrowable(String str, Throwable th) {
        if (isLoggable(6)) {
            Log.e("Ads", str, th);
        }
    }

    public static void info(String str) {
        if (isLoggable(4)) {
            if (str != null) {
                int length = str.length();
                if (length > 4000) {
                    Iterator l = splitter.l(str);
                    boolean z = true;
                    while (l.hasNext()) {
                        String str2 = (String) l.next();
                        if (z) {
                            Log.i("Ads", str2);
                        } else {
                            Log.i("Ads-cont", str2);
                        }
                        z = false;
                    }
                    return;
                }
            }
            Log.i("Ads", str);
        }
    }

    /**
     * WARN and ERROR always pass. Lower levels pass only when the "Ads" tag is enabled at that
     * level.
     */
    public static boolean isLoggable(int i) {
        return i >= 5 || Log.isLoggable("Ads", i);
    }

    public static boolean isVerboseEnabled() {
        // Verbose output also needs the lg.a flag, in addition to the tag level.
        return isLoggable(2) && ((Boolean) lg.a.l()).booleanValue();
    }

    public static void verbose(String str) {
        if (isVerboseEnabled()) {
            if (str != null) {
                int length = str.length();
                if (length > 4000) {
                    Iterator l = splitter.l(str);
                    boolean z = true;
                    while (l.hasNext()) {
                        String str2 = (String) l.next();
                        if (z) {
                            Log.v("Ads", str2);
                        } else {
                            Log.v("Ads-cont", str2);
                        }
                        z = false;
                    }
                    return;
                }
            }
            Log.v("Ads", str);
        }
    }

    public static void verboseThrowable(String str, Throwable th) {
        if (isVerboseEnabled()) {
            Log.v("Ads", str, th);
        }
    }

    public static void warn(String str) {
        if (isLoggable(5)) {
            if (str != null) {
                int length = str.length();
                if (length > 4000) {
                    Iterator l = splitter.l(str);
                    boolean z = true;
                    while (l.hasNext()) {
                        String str2 = (String) l.next();
                        if (z) {
                            Log.w("Ads", str2);
                        } else {
                            Log.w("Ads-cont", str2);
                        }
                        z = false;
                    }
                    return;
                }
            }
            Log.w("Ads", str);
        }
    }

    public static void warnThrowable(String str, Throwable th) {
        if (isLoggable(5)) {
            Log.w("Ads", str, th);
        }
    }

    public static void logException(String str, Exception exc) {
        // isLoggable(5) is always true, so this check never blocks output.
        if (isLoggable(5)) {
            String appendCallerLine = AdLog.appendCallerLine(str);
            if (exc != null) {
                warnThrowable(appendCallerLine, exc);
            } else {
                warn(appendCallerLine);
            }
        }
    }

    public static String appendCallerLine(String str) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            return str + " @" + stackTrace[3].getLineNumber();
        } else {
            return str;
        }
    }

    // Splits messages longer than 4000 characters into several log entries
    public static final kf0 splitter = new kf0(new ChunkStrategy());
}

/*
 * Gates each ad log call by level and breaks long messages into several entries, with one method
 * per level plus variants that take a Throwable. The level test goes through isLoggable, or
 * isVerboseEnabled for verbose output. logException adds a stack line number and then hands off to
 * the warn methods.
 */
package ads;

import android.util.Log;

import com.google.android.gms.internal.ads.kf0;
import com.google.android.gms.internal.ads.lg;

import java.util.Iterator;

/**
 * The ads log: messages under the "Ads" tag, at android.util.Log's levels.
 */
public abstract class AdLog {
    /**
     * Null or short messages go to one Log.d call. A message over 4000 characters is written chunk
     * by chunk from splitter.l instead, the first chunk under "Ads" and each later one under
     * "Ads-cont". error, info, verbose and warn repeat this with their own Log method.
     */
    public static void debug(String message) {
        if (isLoggable(Log.DEBUG)) {
            if (message != null) {
                if (message.length() > 4000) {
                    Iterator chunks = splitter.l(message);
                    // Cleared after the first pass, so only the opening chunk gets the plain tag.
                    boolean first = true;
                    while (chunks.hasNext()) {
                        String chunk = (String) chunks.next();
                        if (first) {
                            Log.d("Ads", chunk);
                        } else {
                            Log.d("Ads-cont", chunk);
                        }
                        first = false;
                    }
                    // Returning here stops the whole message from being written again by the
                    // single call below.
                    return;
                }
            }
            // A null message skips the length test and is passed to Log.d as it is.
            Log.d("Ads", message);
        }
    }

    /**
     * No chunking here: the message and the throwable go out in one call.
     */
    public static void debugThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("Ads", message, throwable);
        }
    }

    public static void error(String message) {
        if (isLoggable(Log.ERROR)) {
            if (message != null) {
                if (message.length() > 4000) {
                    Iterator chunks = splitter.l(message);
                    boolean first = true;
                    while (chunks.hasNext()) {
                        String chunk = (String) chunks.next();
                        if (first) {
                            Log.e("Ads", chunk);
                        } else {
                            Log.e("Ads-cont", chunk);
                        }
                        first = false;
                    }
                    return;
                }
            }
            Log.e("Ads", message);
        }
    }

    public static void errorThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.ERROR)) {
            Log.e("Ads", message, throwable);
        }
    }

    public static void info(String message) {
        if (isLoggable(Log.INFO)) {
            if (message != null) {
                if (message.length() > 4000) {
                    Iterator chunks = splitter.l(message);
                    boolean first = true;
                    while (chunks.hasNext()) {
                        String chunk = (String) chunks.next();
                        if (first) {
                            Log.i("Ads", chunk);
                        } else {
                            Log.i("Ads-cont", chunk);
                        }
                        first = false;
                    }
                    return;
                }
            }
            Log.i("Ads", message);
        }
    }

    /**
     * WARN (5) and ERROR (6) always pass without asking Log. Lower levels pass only when
     * Log.isLoggable allows them for the "Ads" tag, so DEBUG (3) stays off unless that tag's level
     * is set to DEBUG or VERBOSE.
     */
    public static boolean isLoggable(int level) {
        return level >= Log.WARN || Log.isLoggable("Ads", level);
    }

    /**
     * Verbose needs both the tag level check and a true value from lg.a.l(), cast to Boolean.
     */
    public static boolean isVerboseEnabled() {
        return isLoggable(Log.VERBOSE) && ((Boolean) lg.a.l()).booleanValue();
    }

    public static void verbose(String message) {
        // Gated by isVerboseEnabled rather than isLoggable, so the lg.a.l() value can silence it
        // even when the tag allows VERBOSE.
        if (isVerboseEnabled()) {
            if (message != null) {
                if (message.length() > 4000) {
                    Iterator chunks = splitter.l(message);
                    boolean first = true;
                    while (chunks.hasNext()) {
                        String chunk = (String) chunks.next();
                        if (first) {
                            Log.v("Ads", chunk);
                        } else {
                            Log.v("Ads-cont", chunk);
                        }
                        first = false;
                    }
                    return;
                }
            }
            Log.v("Ads", message);
        }
    }

    public static void verboseThrowable(String message, Throwable throwable) {
        if (isVerboseEnabled()) {
            Log.v("Ads", message, throwable);
        }
    }

    public static void warn(String message) {
        if (isLoggable(Log.WARN)) {
            if (message != null) {
                if (message.length() > 4000) {
                    Iterator chunks = splitter.l(message);
                    boolean first = true;
                    while (chunks.hasNext()) {
                        String chunk = (String) chunks.next();
                        if (first) {
                            Log.w("Ads", chunk);
                        } else {
                            Log.w("Ads-cont", chunk);
                        }
                        first = false;
                    }
                    return;
                }
            }
            Log.w("Ads", message);
        }
    }

    public static void warnThrowable(String message, Throwable throwable) {
        if (isLoggable(Log.WARN)) {
            Log.w("Ads", message, throwable);
        }
    }

    public static void logException(String message, Exception exception) {
        // isLoggable(Log.WARN) is always true, so this check never blocks output.
        if (isLoggable(Log.WARN)) {
            // The line number is added once, before choosing between the throwable and plain warn
            // paths, so both carry it.
            String withLine = appendCallerLine(message);
            if (exception != null) {
                warnThrowable(withLine, exception);
            } else {
                warn(withLine);
            }
        }
    }

    public static String appendCallerLine(String message) {
        StackTraceElement[] stackTrace = Thread.currentThread().getStackTrace();
        if (stackTrace.length >= 4) {
            return message + " @" + stackTrace[3].getLineNumber();
        } else {
            return message;
        }
    }

    // Splits messages longer than 4000 characters into several log entries
    public static final kf0 splitter = new kf0(new ChunkStrategy());
}

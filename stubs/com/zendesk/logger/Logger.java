/*
 * Stand-in for the Zendesk SDKs' logger (com.zendesk.logger, served by no registry): writes to
 * logcat while logging is switched on.
 */
package com.zendesk.logger;

import android.util.Log;

public final class Logger {
    private static volatile boolean loggable;

    private Logger() {
    }

    public static void setLoggable(boolean enabled) {
        loggable = enabled;
    }

    public static void e(String tag, String message) {
        if (loggable) {
            Log.e(tag, message);
        }
    }
}

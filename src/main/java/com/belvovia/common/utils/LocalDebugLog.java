package com.belvovia.common.utils;

import android.content.Context;

/**
 * Keeps a crash in the app's log: installs, once, a handler that logs an uncaught exception through
 * LogUtils before the previous handler runs.
 */
public final class LocalDebugLog {

    private static boolean sInstalled;

    private LocalDebugLog() {
    }

    public static synchronized void install(Context context) {
        if (sInstalled) {
            return;
        }
        sInstalled = true;
        final Thread.UncaughtExceptionHandler previous = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, error) -> {
            LogUtils.e("LocalDebugLog", "crash in " + thread.getName(), error);
            if (previous != null) {
                previous.uncaughtException(thread, error);
            }
        });
    }
}

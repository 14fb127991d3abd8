/*
 * Keeps one shared instance over a private preferences file named by NAME, built by the first
 * getInstance call; later calls ignore their context. Writes go through apply, so reads in this
 * process see a new value at once while the disk write runs in the background. Reads give null or
 * -1 for a missing key.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small key-value store of the app in its shared preferences.
 */
public final class SPUtils {

    private static final String NAME = "spUtils";
    private static volatile SPUtils instance;
    private final SharedPreferences sp;

    private SPUtils(Context context) {
        // The application context is used so the long-lived instance never holds on to the
        // activity that first asked for it.
        sp = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SPUtils getInstance(Context context) {
        // Double-checked locking: the volatile field lets callers skip the lock once the instance
        // exists, and the second check inside the lock stops two threads from each building one.
        if (instance == null) {
            synchronized (SPUtils.class) {
                if (instance == null) {
                    instance = new SPUtils(context);
                }
            }
        }
        return instance;
    }

    public void put(String key, String value) {
        sp.edit().putString(key, value).apply();
    }

    public void put(String key, long value) {
        sp.edit().putLong(key, value).apply();
    }

    /**
     * The stored text, or null when the key holds none.
     */
    public String getString(String key) {
        return sp.getString(key, null);
    }

    public long getLong(String key) {
        // Gives -1 when the key holds no long.
        return sp.getLong(key, -1L);
    }

    public long getLong(String key, long defaultValue) {
        return sp.getLong(key, defaultValue);
    }

    public void remove(String key) {
        sp.edit().remove(key).apply();
    }
}

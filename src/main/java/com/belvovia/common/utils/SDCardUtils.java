package com.belvovia.common.utils;

import android.os.Environment;

/**
 * The state of the shared external storage.
 */
public final class SDCardUtils {

    private SDCardUtils() {
    }

    /**
     * True when external storage is mounted and writable.
     */
    public static boolean isSDCardEnableByEnvironment() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }
}

/*
 * Asks StatFs about the external storage directory for free and total bytes; when storage is not
 * mounted and writable, stat gives null and both methods return 0.
 */
package com.belvovia.common.utils;

import android.os.Environment;
import android.os.StatFs;

/**
 * Space on the phone's external storage, in bytes; 0 when it is not mounted.
 */
public final class SdcardUtil {

    private SdcardUtil() {
    }

    public static long getSDFreeSize() {
        StatFs stat = stat();
        // Available bytes are those this app may use, which can be fewer than the free blocks on
        // the volume.
        return stat == null ? 0 : stat.getAvailableBytes();
    }

    public static long getSDAllSize() {
        StatFs stat = stat();
        return stat == null ? 0 : stat.getTotalBytes();
    }

    private static StatFs stat() {
        if (!SDCardUtils.isSDCardEnableByEnvironment()) {
            return null;
        }
        return new StatFs(Environment.getExternalStorageDirectory().getPath());
    }
}

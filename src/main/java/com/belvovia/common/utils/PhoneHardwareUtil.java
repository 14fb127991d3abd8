package com.belvovia.common.utils;

import android.os.Build;

/**
 * The phone's hardware.
 */
public final class PhoneHardwareUtil {

    private PhoneHardwareUtil() {
    }

    /**
     * The phone's model name, such as "Pixel 7".
     */
    public static String getSystemModel() {
        return Build.MODEL;
    }
}

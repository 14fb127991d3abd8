/*
 * Reads pixel sizes and orientation from the given context's resources, so the values follow that
 * context's current configuration and change when the screen rotates.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.content.res.Configuration;

/**
 * The screen's size in pixels and its orientation.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static boolean isPortrait(Context context) {
        // False for landscape and for an undefined orientation.
        return context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT;
    }
}

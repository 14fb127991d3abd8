package com.melsatra.android.statusbar.deprecated;

import android.app.Activity;

import com.melsatra.android.statusbar.ColorUtils;

/**
 * Colours the status bar of an activity; on a light colour the icons are switched to dark so they
 * stay readable.
 */
public class StatusBarCompat {

    private static final IStatusBar IMPL = new StatusBarLollipopImpl();

    public static void setStatusBarColor(Activity activity, int color) {
        if (activity == null || activity.getWindow() == null) {
            return;
        }
        IMPL.setStatusBarColor(activity.getWindow(), color, ColorUtils.isLightColor(color));
    }
}

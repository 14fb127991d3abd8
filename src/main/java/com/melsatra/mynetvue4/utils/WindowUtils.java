package com.melsatra.mynetvue4.utils;

import android.view.Window;
import android.view.WindowManager;

/**
 * Window helpers of the screens.
 */
public class WindowUtils {

    /**
     * Sets this window's brightness, 0 to 255, whatever the system brightness is.
     */
    public static void changeAppBrightness(Window window, int brightness) {
        if (window == null) {
            return;
        }
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.screenBrightness = brightness < 0
                ? WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE
                : Math.min(brightness, 255) / 255f;
        window.setAttributes(lp);
    }
}

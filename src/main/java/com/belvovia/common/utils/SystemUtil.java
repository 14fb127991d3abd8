/*
 * Vibrates the phone for the given milliseconds when it has a vibrator, and otherwise does
 * nothing.
 */
package com.belvovia.common.utils;

import android.content.Context;
import android.os.Vibrator;

/**
 * Phone features.
 */
public final class SystemUtil {

    private SystemUtil() {
    }

    public static void Vibrate(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            // This call needs the VIBRATE permission.
            vibrator.vibrate(milliseconds);
        }
    }
}

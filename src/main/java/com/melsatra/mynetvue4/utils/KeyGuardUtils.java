package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.os.PowerManager;

/**
 * Wakes the screen for an incoming doorbell call.
 */
public class KeyGuardUtils {
    private static final long WAKE_MILLIS = 10_000L;

    /**
     * Turns the screen on for a short while; the caller releases the returned lock when done.
     */
    @SuppressWarnings("deprecation")
    public static PowerManager.WakeLock turnOnScreen(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        PowerManager.WakeLock lock = pm.newWakeLock(
                PowerManager.SCREEN_BRIGHT_WAKE_LOCK | PowerManager.ACQUIRE_CAUSES_WAKEUP, "mynetvue4:doorbell");
        lock.acquire(WAKE_MILLIS);
        return lock;
    }
}

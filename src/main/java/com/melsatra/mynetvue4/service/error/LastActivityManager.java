package com.melsatra.mynetvue4.service.error;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * Remembers the activity the user saw last, weakly, so the crash handler can finish it before the
 * process ends.
 */
public class LastActivityManager {
    private static final long POLL_MILLIS = 10;
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);

    public synchronized void update(Activity activity) {
        lastActivity = new WeakReference<>(activity);
    }

    public synchronized Activity getLastActivity() {
        return lastActivity.get();
    }

    public synchronized void clearLastActivity() {
        lastActivity.clear();
    }

    /**
     * Waits at most timeoutMillis for the last activity to be destroyed (or collected).
     */
    public void waitForActivityStop(long timeoutMillis) {
        final long end = System.currentTimeMillis() + timeoutMillis;
        while (System.currentTimeMillis() < end) {
            final Activity activity = getLastActivity();
            if (activity == null || activity.isDestroyed()) {
                return;
            }
            try {
                Thread.sleep(POLL_MILLIS);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                return;
            }
        }
    }
}

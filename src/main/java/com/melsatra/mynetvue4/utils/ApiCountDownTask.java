package com.melsatra.mynetvue4.utils;

import android.os.Handler;
import android.os.Looper;

/**
 * The wait between two requests of a kind the server limits (verification mails, reset codes): after
 * a request at lastRequestTs, nothing is sent again until the given number of seconds has passed.
 * The callback hears, on the main thread, when the wait starts, each second left and its end.
 */
public class ApiCountDownTask {
    private static final long SECOND = 1000L;

    public interface CountDownCallback {
        void onCountDownStateChanged(boolean countingDown);

        void onCountDownStart(int remainingSeconds);

        void onCountingDown(int remainingSeconds);

        void onCountDownFinish();
    }

    private final int seconds;
    private final CountDownCallback callback;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private int remaining;
    private boolean countingDown;

    private final Runnable tick = new Runnable() {
        @Override
        public void run() {
            remaining--;
            if (remaining > 0) {
                callback.onCountingDown(remaining);
                handler.postDelayed(this, SECOND);
            } else {
                countingDown = false;
                callback.onCountDownFinish();
                callback.onCountDownStateChanged(false);
            }
        }
    };

    public ApiCountDownTask(int seconds, CountDownCallback callback) {
        this.seconds = seconds;
        this.callback = callback;
    }

    /**
     * Starts the wait for what is left of it after a request at lastRequestTs (milliseconds); a
     * request longer ago than the wait, or none (0), starts nothing.
     */
    public void checkIfCountDown(long lastRequestTs) {
        final long elapsed = System.currentTimeMillis() - lastRequestTs;
        if (lastRequestTs <= 0 || elapsed < 0 || elapsed >= seconds * SECOND) {
            return;
        }
        handler.removeCallbacks(tick);
        remaining = (int) Math.max(1, (seconds * SECOND - elapsed + SECOND - 1) / SECOND);
        countingDown = true;
        callback.onCountDownStateChanged(true);
        callback.onCountDownStart(remaining);
        handler.postDelayed(tick, SECOND);
    }

    public boolean isCountingDown() {
        return countingDown;
    }

    /** Stops the wait without telling the callback, as the screen is going away. */
    public void release() {
        handler.removeCallbacks(tick);
        countingDown = false;
    }
}

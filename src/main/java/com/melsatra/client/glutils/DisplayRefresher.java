/*
 * Drives rendering from the display's vsync: a Choreographer frame callback on the main looper
 * calls onDisplayRefreshed once per allowed frame. Each doFrame first reposts itself with the
 * current callbackDelayMs, then drops frames that arrive too late and lengthens the delay through
 * slowDown; recover sets the delay back to zero. resume and pause start and stop the loop.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.WindowManager;

import com.melsatra.client.utils.ContextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class DisplayRefresher extends Handler implements Choreographer.FrameCallback {
    private static final Logger LOG = LoggerFactory.getLogger("DisplayRefresher");

    /**
     * Ceiling for the repost delay; slowDown grows it in 30 ms steps.
     */
    private static final long MAX_DELAY_MS = 1000;
    private static final long NON_DELAY_MS = 0;
    private static final long INCREASE_DELAY_MS = 30;

    private long mDisplayRefreshPeriodNanos, mMaxRenderRefreshPeriodNanos, callbackDelayMs;
    private int mDroppedFrames;
    private int delayCounter = 0;
    private volatile boolean isResumed = false;
    private DisplayRefreshCallback mCallback;

    public interface DisplayRefreshCallback {
        void onDisplayRefreshed();
    }

    DisplayRefresher(Context context, DisplayRefreshCallback cb) {
        super(Looper.getMainLooper());
        mDisplayRefreshPeriodNanos = getDisplayRefreshNsec(context);
        // A frame counts as late when it is handled more than one period minus 2 ms after vsync;
        // at 60 Hz that is 16,666,667 − 2,000,000 = 14,666,667 ns.
        mMaxRenderRefreshPeriodNanos = mDisplayRefreshPeriodNanos - 2000000L;
        callbackDelayMs = NON_DELAY_MS;
        mCallback = cb;
    }

    public static long getDisplayRefreshNsec(Context context) {
        double refreshRate;
        WindowManager windowMgr = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);
        refreshRate = windowMgr.getDefaultDisplay().getRefreshRate();
        // Converts Hz to a period in nanoseconds; 60 Hz gives 16,666,667 ns.
        long refreshPeriodNanos = Math.round(1000000000L / refreshRate);
        LOG.debug("refresh rate is " + refreshRate + " fps --> " + refreshPeriodNanos + " ns");
        return refreshPeriodNanos;
    }

    protected boolean isResumed() {
        return isResumed;
    }

    /**
     * Synchronized and guarded by the flag so repeated calls never post a second callback.
     */
    protected synchronized void resume() {
        if (isResumed) return;
        Choreographer.getInstance().postFrameCallback(this);
        isResumed = true;
    }

    protected synchronized void pause() {
        if (!isResumed) return;
        Choreographer.getInstance().removeFrameCallback(this);
        isResumed = false;
    }

    protected void setDisplayRefreshCallback(DisplayRefreshCallback cb) {
        mCallback = cb;
    }

    public void slowDown() {
        // Each call raises the delay to 30 ms times the call count (30, 60, 90, …); the 34th gives
        // 1020 ms, the next clamps to 1000 and resets the counter, after which the delay stays at
        // 1000 until recover.
        if (callbackDelayMs < MAX_DELAY_MS) callbackDelayMs = ++delayCounter * INCREASE_DELAY_MS;
        else if (callbackDelayMs > MAX_DELAY_MS) {
            callbackDelayMs = MAX_DELAY_MS;
            delayCounter = 0;
        }
    }

    public void recover() {
        callbackDelayMs = NON_DELAY_MS;
        delayCounter = 0;
    }

    @Override
    public void doFrame(long nanos) {
        // After pause the callback is not reposted, which ends the loop.
        if (!isResumed) return;
        // Reposting comes before the late check so skipped frames still keep the loop running.
        Choreographer.getInstance().postFrameCallbackDelayed(this, callbackDelayMs);

        // skip the old frames in the queue
        if (System.nanoTime() - nanos > mMaxRenderRefreshPeriodNanos) {
            LOG.debug("skipping render, drop: {}", ++mDroppedFrames);
            // A late frame means the looper is behind: the next refreshes come later, until a new
            // video frame asks for the display's rate again (recover).
            slowDown();
            return;
        }

        if (mCallback != null) mCallback.onDisplayRefreshed();
    }
}

/*
 * Turns a fling velocity into a series of small normalized displacements delivered to a
 * FlingListener. fling starts an Android Scroller bounded by the screen size given to resize and
 * posts a message to UiHandler, whose handleMessage calls run. run advances the Scroller, reports
 * the step and reposts itself every refreshPeriodMills ms until the Scroller finishes. cancelFling
 * ends the series by finishing the Scroller, which the next run sees.
 */
package com.melsatra.client.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

public class FlingGestureDetector implements Runnable {

    private static final int MSG_RUN = 386271233;
    private final Scroller  mScroller;
    private int             mCurrentX;
    private int             mCurrentY;
    private FlingListener   mListener;
    private final PointF    mPointFFlingBy;
    private int             mScreenWidth;
    private int             mScreenHeight;
    private long            refreshPeriodMills = 5;
    /**
     * Bound to the looper of the thread that constructs the detector, so the stepping runs on that
     * thread.
     */
    private final UiHandler mHandler = new UiHandler(this);

    /**
     * Sets both the fling bounds and the divisors used in run, so it must be called with nonzero
     * sizes before fling.
     */
    public void resize(final int width, final int height) {
        mScreenWidth = width;
        mScreenHeight = height;
    }

    public FlingGestureDetector(final Context context, FlingListener listener) {
        mListener = listener;
        mPointFFlingBy = new PointF(0.0f, 0.0f);
        mScroller = new Scroller(context, new DecelerateInterpolator(1.85f));
    }

    public void cancelFling() {
        mScroller.forceFinished(true);
    }

    /**
     * A null e1 makes the fling start at e2's position; scrollX and scrollY act as the initial
     * velocity and are truncated to int.
     */
    public boolean fling(MotionEvent e1, MotionEvent e2, float scrollX, float scrollY) {
        float x = scrollX;
        float y = scrollY;
        MotionEvent start = e1;
        MotionEvent end = e2;
        if (start == null) {
            start = end;
        }

        mScroller.fling((int) start.getX(), (int) start.getY(), (int) x, (int) y, 0, mScreenWidth, 0, mScreenHeight);

        mCurrentX = (int)start.getX();
        mCurrentY = (int)start.getY();
        mHandler.sendEmptyMessage(MSG_RUN);
        return true;
    }

    @Override
    public void run() {
        if (mScroller.isFinished()) {
            return;
        }

        if (mScroller.computeScrollOffset()) {
            final int newX = mScroller.getCurrX();
            final int newY = mScroller.getCurrY();
            if ((mCurrentX != newX || mCurrentY != newY) && mListener != null) {
                // A full-width move maps to 2.0: with width 1000, moving from 300 to 350 gives 2 *
                // 50 / 1000 = 0.1. The same PointF is reused on every step, so a listener must
                // copy it to keep the value.
                mPointFFlingBy.set(2f * (newX - mCurrentX) / mScreenWidth, 2f * (newY - mCurrentY) / mScreenHeight);
                mListener.flingByPointF(mPointFFlingBy);
            }

            mCurrentX = newX;
            mCurrentY = newY;
            mHandler.sendEmptyMessageDelayed(MSG_RUN, refreshPeriodMills);
        }
    }
    // -----------------------------------------------------------------------------------------------------------------
    private static class UiHandler extends Handler {

        /**
         * The weak reference lets the detector be collected while messages are pending; once it is
         * collected, those messages do nothing.
         */
        WeakReference<FlingGestureDetector> weakReference;

        UiHandler(final FlingGestureDetector detector) {
            super(Looper.myLooper());
            weakReference = new WeakReference<>(detector);
        }

        @Override public void handleMessage(final Message msg) {
            FlingGestureDetector detector = weakReference == null ? null : weakReference.get();
            if (detector != null) {
                detector.run();
            }
        }
    }

    public interface FlingListener {

        void flingByPointF(PointF pointF);
    }

    public static class SimpleFlingListener implements FlingListener {

        @Override
        public void flingByPointF(PointF pointF) {
        }
    }
}

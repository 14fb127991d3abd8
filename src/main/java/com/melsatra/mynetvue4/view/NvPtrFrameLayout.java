/*
 * Extends a pull-to-refresh frame layout with delayed refresh completion, delayed auto-refresh,
 * and a switch that makes it swallow all touches while a refresh is running. Both delayed calls
 * post to the view's own message queue, so they run later on the UI thread. setPtrHandler keeps a
 * copy of the handler so that dispatchTouchEvent can tell whether one was ever set. Until a
 * handler is set, touch events go through dispatchTouchEventSupper and skip the pull handling.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvPtrFrameLayout extends PtrFrameLayout {

    private static final Logger LOG = LoggerFactory.getLogger(NvPtrFrameLayout.class.getSimpleName());

    /**
     * Scroll duration passed to autoRefresh by the no-argument delayAutoRefresh.
     */
    private static final int DEFAULT_AUTO_REFRESH_DURATION = 200;
    /**
     * Delay in milliseconds used both for refresh completion and for the default auto-refresh.
     */
    private static final long DEFAULT_AUTO_REFRESH_DELAY   = 20;

    /**
     * Defaults to true, so touches are blocked during a refresh unless a caller turns this off.
     */
    private boolean shouldInterceptTouchEventOnRefreshing = true;
    private PtrHandler ptrHandler;

    public NvPtrFrameLayout(Context context) {
        super(context);
    }

    public NvPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvPtrFrameLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void postRefreshComplete() {
        // Posting defers refreshComplete by 20 ms instead of running it inside the caller's
        // current frame.
        postDelayed(() -> refreshComplete(), DEFAULT_AUTO_REFRESH_DELAY);
    }

    public void delayAutoRefresh() {
        delayAutoRefresh(true, DEFAULT_AUTO_REFRESH_DURATION, DEFAULT_AUTO_REFRESH_DELAY);
    }

    /**
     * The flag and duration go straight to autoRefresh, which runs only after delayMillis has
     * passed on the UI thread.
     */
    public void delayAutoRefresh(boolean performSmoothRefresh, int duration, long delayMillis) {
        postDelayed(() -> {
            autoRefresh(performSmoothRefresh, duration);
        }, delayMillis);
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        // The copy is kept because dispatchTouchEvent checks it for null; the superclass still
        // gets the same handler.
        this.ptrHandler = ptrHandler;
        super.setPtrHandler(ptrHandler);
    }

    private boolean shouldInterceptTouchEventOnRefreshing() {
        return shouldInterceptTouchEventOnRefreshing;
    }

    public void setInterceptTouchEventOnRefreshing(boolean shouldInterceptTouchEventOnRefreshing) {
        this.shouldInterceptTouchEventOnRefreshing = shouldInterceptTouchEventOnRefreshing;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no handler there is nothing to refresh, so the plain dispatch path is used.
        if (ptrHandler == null) {
            return dispatchTouchEventSupper(ev);
        }
        if (shouldInterceptTouchEventOnRefreshing() && isRefreshing()) {
            // Returning true consumes the event, so neither children nor pull logic see touches
            // during a refresh.
            return true;
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Delegates checkCanDoRefresh unchanged; being abstract, subclasses must still supply the
     * remaining handler methods.
     */
    public static abstract class NvPtrDefaultHandler extends PtrDefaultHandler {

        @Override
        public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
            return super.checkCanDoRefresh(frame, content, header);
        }
    }
}

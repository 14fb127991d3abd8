/*
 * A pull-to-refresh frame with setup helpers, delayed refresh triggers and touch handling inside
 * scrolling parents. setup wires a header, its UI handler and the refresh handler and stops
 * pulling on horizontal moves. dispatchTouchEvent can swallow touches while refreshing.
 * onInterceptTouchEvent keeps the parent from intercepting on down, then releases it unless the
 * move is mostly horizontal and wide enough.
 */
package com.melsatra.android.view.pulltorefresh;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.utils.RxJavaUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;

public class NvPtrFrameLayout extends PtrFrameLayout {
    private static final long DEFAULT_AUTO_REFRESH_DELAY = 20L;
    private static final int DEFAULT_AUTO_REFRESH_DURATION = 200;

    public NvPtrFrameLayout(Context context) {
        super(context);
    }

    public NvPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NvPtrFrameLayout setup(NVHeader header, PtrHandler ptrHandler) {
        // An NVHeader is both the header view and the receiver of its own UI callbacks.
        return setup(header, header, ptrHandler);
    }

    public NvPtrFrameLayout setup(View headerView, PtrUIHandler uiHandler, PtrHandler ptrHandler) {
        setHeaderView(headerView);
        addPtrUIHandler(uiHandler);
        setPtrHandler(ptrHandler);
        disableOnHorizontalMove(true);
        return this;
    }

    public NvPtrFrameLayout disableOnHorizontalMove(boolean disable) {
        disableWhenHorizontalMove(disable);
        return this;
    }

    public NvPtrFrameLayout refreshOnFirstResume(NvActivityTpl activityTpl) {
        RxJavaUtils.runOnUiThreadAfterResumed(activityTpl, resumed -> {
            // Auto-refresh is scheduled only when the callback's flag is false.
            if (! resumed) {
                delayAutoRefresh();
            }
        });
        return this;
    }

    public void postRefreshComplete() {
        // Posting after 20 ms runs refreshComplete on a later pass of the view's message queue
        // rather than inside the caller.
        postDelayed(() -> refreshComplete(), 20L);
    }

    public void delayAutoRefresh() {
        // Passes true for atOnce and a 200 duration, posted after 20 ms.
        delayAutoRefresh(true, DEFAULT_AUTO_REFRESH_DURATION, DEFAULT_AUTO_REFRESH_DELAY);
    }

    public void delayAutoRefresh(boolean atOnce, int duration, long delayMs) {
        postDelayed(() -> autoRefresh(atOnce, duration), delayMs);
    }

    private PtrHandler ptrHandler;

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        // Kept locally because dispatchTouchEvent checks it; the parent class keeps its own copy.
        this.ptrHandler = ptrHandler;
        super.setPtrHandler(ptrHandler);
    }

    /**
     * Raw screen coordinates of the last down and move, plus this view's width at down, used to
     * judge swipe direction.
     */
    private PointF positionDown = new PointF(), positionMove = new PointF();
    private int widthAtActionDown = 0;

    private boolean shouldInterceptTouchEventOnRefreshing() {
        return shouldInterceptTouchEventOnRefreshing;
    }

    private boolean shouldInterceptTouchEventOnRefreshing = false;

    public NvPtrFrameLayout setInterceptTouchEventOnRefreshing(boolean shouldInterceptTouchEventOnRefreshing) {
        this.shouldInterceptTouchEventOnRefreshing = shouldInterceptTouchEventOnRefreshing;
        return this;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ptrHandler == null) {
            // Without a refresh handler the event skips the refreshing check and goes to
            // dispatchTouchEventSupper.
            return dispatchTouchEventSupper(ev);
        }

        if (shouldInterceptTouchEventOnRefreshing() && isRefreshing()) {
            // Returning true consumes the events while refreshing, so children get no touches
            // until it ends.
            return true;
        }

        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        final ViewParent pa = getParent();
        if (pa != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    positionMove.set(ev.getRawX(), ev.getRawY());
                    final float diffX = Math.abs(positionMove.x - positionDown.x);
                    final float diffY = Math.abs(positionMove.y - positionDown.y);
                    if (widthAtActionDown > 0) {
                        // The parent may intercept again unless horizontal travel is at least a
                        // quarter of the width and 1.5 times the vertical travel. E.g. width 1080,
                        // dx 300, dy 100: 300 ≥ 270 and 300 ≥ 150, so the parent stays blocked; dx
                        // 200 releases it.
                        if (diffX < widthAtActionDown / 4f || diffX < diffY * 1.5f) {
                            pa.requestDisallowInterceptTouchEvent(false);
                        } else {
                            pa.requestDisallowInterceptTouchEvent(true);
                        }
                    } else {
                        // A zero width at down gives no threshold, so the parent is allowed to
                        // intercept.
                        pa.requestDisallowInterceptTouchEvent(false);
                    }
                    break;
                case MotionEvent.ACTION_DOWN:
                    final float xDown = ev.getRawX();
                    widthAtActionDown = getWidth();
                    positionDown.set(xDown, ev.getRawY());
                    // Blocking the parent on down lets this view see the following moves before
                    // deciding who scrolls.
                    pa.requestDisallowInterceptTouchEvent(true);
                    break;
            }
        }
        return super.onInterceptTouchEvent(ev);
    }

    /**
     * Subclasses supply the refresh callback; the pull check from PtrDefaultHandler is passed
     * through unchanged.
     */
    public static abstract class NvPtrDefaultHandler extends PtrDefaultHandler {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return super.checkCanDoRefresh(frame, content, header);
        }
    }
}

/*
 * Wraps RelativeLayout with a per-view switch that lets touches pass through it, and traces each
 * dispatch, intercept and touch step through ViewUtils. Every constructor calls the overridable
 * init, which subclasses extend to inflate their content after calling super.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melsatra.android.view.ViewUtils;

public class MediaRelativeLayout extends RelativeLayout {

    /**
     * The initializer runs first and init then clears the flag, so views handle touches by default
     * until a subclass sets it to true.
     */
    private boolean shouldAlwaysIgnoreTouchEvent = true;

    public MediaRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MediaRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MediaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MediaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Runs inside the constructor, before subclass field initializers. Subclass fields assigned
     * here must not have initializers of their own.
     */
    protected void init(Context context, AttributeSet attrs) {
        setShouldAlwaysIgnoreTouchEvent(false);
    }

    public void setShouldAlwaysIgnoreTouchEvent(boolean shouldAlwaysIgnoreTouchEvent) {
        this.shouldAlwaysIgnoreTouchEvent = shouldAlwaysIgnoreTouchEvent;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean ret = super.dispatchTouchEvent(ev);
        ViewUtils.traceTouchEvent(getContext(), ev, this, "dispatched:" + ret);
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // While ignoring, children still get events, and this view neither intercepts nor consumes
        // them, so unhandled touches reach the parent.
        if (shouldAlwaysIgnoreTouchEvent) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        if (shouldAlwaysIgnoreTouchEvent) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    public void onScreenOrientationChanged(boolean isFullScreen, boolean isLandscape) {

    }
}

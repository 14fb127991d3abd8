/*
 * Gives player overlay views a switch that makes them transparent to touches, traces each touch
 * step through ViewUtils, and reaches the hosting player activity for its device and player model.
 * It extends RelativeLayout. Every constructor calls the overridable init, and subclasses may
 * override the empty orientation hook.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;

public class MediaLinearLayout extends RelativeLayout {

    /**
     * The initializer runs before the constructor body, and init then clears the flag, so views
     * handle touches by default; subclasses may set it back to true.
     */
    private boolean shouldAlwaysIgnoreTouchEvent = true;

    public MediaLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public MediaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MediaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MediaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        setShouldAlwaysIgnoreTouchEvent(false);
    }

    public void setShouldAlwaysIgnoreTouchEvent(boolean shouldAlwaysIgnoreTouchEvent) {
        this.shouldAlwaysIgnoreTouchEvent = shouldAlwaysIgnoreTouchEvent;
    }

    public NVLocalDeviceNode getDevice() {
        return getHostActivity().getDevice();
    }

    public PlayerModel getPlayerModel() {
        return getHostActivity().getPlayerModel();
    }

    /**
     * Requires the view's context to be a PlayerActivityTpl; any other activity gets an
     * IllegalStateException. getDevice and getPlayerModel therefore only work inside that player
     * screen.
     */
    public PlayerActivityTpl getHostActivity() {
        Activity context = (Activity) getContext();
        if (!(context instanceof PlayerActivityTpl)) {
            throw new IllegalStateException("Only support activity extends NvUiCameraPlayerActivityTpl!");
        }

        return (PlayerActivityTpl) context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        final boolean ret = super.dispatchTouchEvent(ev);
        // Logs after dispatch so that the trace carries the result.
        ViewUtils.traceTouchEvent(getContext(), ev, this, "dispatched:" + ret);
        return ret;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // While ignoring, the layout never intercepts, so children still receive the whole
        // gesture.
        if (shouldAlwaysIgnoreTouchEvent) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // Returning false leaves the event unconsumed, so it goes back to the parent.
        if (shouldAlwaysIgnoreTouchEvent) {
            return false;
        }

        return super.onTouchEvent(ev);
    }

    /**
     * Empty hook; subclasses override it to adapt to full-screen or landscape changes.
     */
    public void onScreenOrientationChanged(boolean isFullScreen, boolean isLandscape) {

    }
}

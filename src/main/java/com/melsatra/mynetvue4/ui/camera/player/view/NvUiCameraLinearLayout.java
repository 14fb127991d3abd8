/*
 * Base container for camera player views. It reaches the device and player model through the
 * hosting player activity, logs every touch through ViewUtils, and can be switched so that touches
 * pass through it untouched. All four constructors call init, which clears the ignore flag, so
 * touch handling is normal unless a caller sets the flag again. Subclasses extend init and
 * onScreenOrientationChanged to build their content.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraLinearLayout extends RelativeLayout {
    /**
     * When true, onInterceptTouchEvent and onTouchEvent both return false, so this layout neither
     * takes gestures from its children nor consumes them itself. Children still receive events
     * through dispatchTouchEvent. The true default is replaced by false in init during
     * construction.
     */
    private boolean shouldAlwaysIgnoreTouchEvent = true;

    public NvUiCameraLinearLayout(Context context) {
        super(context);
        init(context, null);
    }

    public NvUiCameraLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvUiCameraLinearLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    @TargetApi(21)
    public NvUiCameraLinearLayout(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        setShouldAlwaysIgnoreTouchEvent(false);
    }

    /**
     * No-op hook that subclasses override to react to rotation.
     */
    public void onScreenOrientationChanged(boolean configChanged, boolean landscape) {

    }

    public void setShouldAlwaysIgnoreTouchEvent(boolean shouldAlwaysIgnoreTouchEvent) {
        this.shouldAlwaysIgnoreTouchEvent = shouldAlwaysIgnoreTouchEvent;
    }

    public NVLocalDeviceNode getDevice() {
        return getHostActivity().getDevice();
    }

    public NvUiCameraPlayerModel getPlayerModel() {
        return getHostActivity().getPlayerModel();
    }

    /**
     * Returns the context as the player activity, or throws IllegalStateException when it is some
     * other activity. getDevice and getPlayerModel therefore fail the same way.
     */
    public NvUiCameraPlayerActivityTpl getHostActivity() {
        final Activity context = (Activity) getContext();
        if (context != null && context instanceof NvUiCameraPlayerActivityTpl) {
            return (NvUiCameraPlayerActivityTpl) context;
        }

        throw new IllegalStateException("Only support activity extends NvUiCameraPlayerActivityTpl!");
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // The result of the normal dispatch is logged with the event and returned unchanged.
        final boolean res = super.dispatchTouchEvent(event);
        ViewUtils.traceTouchEvent(getContext(), event, this, "dispatched:" + res);
        return res;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        if(shouldAlwaysIgnoreTouchEvent) {
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        if(shouldAlwaysIgnoreTouchEvent) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}

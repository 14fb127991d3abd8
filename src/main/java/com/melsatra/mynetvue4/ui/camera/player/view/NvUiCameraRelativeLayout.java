/*
 * A RelativeLayout base for player views that reaches the hosting player activity for its device
 * and player model, and that can be told to refuse touch events. Every constructor calls init,
 * which subclasses override for their setup and which by default turns the ignore flag off.
 * Dispatch, interception and touch handling are traced through ViewUtils; with the flag on, the
 * layout neither intercepts nor consumes touches, while dispatch to children still goes through
 * the parent implementation.
 */
package com.melsatra.mynetvue4.ui.camera.player.view;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;

public class NvUiCameraRelativeLayout extends RelativeLayout {

    /**
     * The true value lasts only until init runs in the constructor, unless a subclass overrides
     * init without calling super.
     */
    private boolean shouldAlwaysIgnoreTouchEvent = true;
    
    public NvUiCameraRelativeLayout(Context context) {
        super(context);
        init(context, null);
    }

    public NvUiCameraRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvUiCameraRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NvUiCameraRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    protected void init(Context context, AttributeSet attrs) {
        // init runs from inside the constructor, before subclass field initializers, so overrides
        // must not rely on a subclass's initialized fields and should call super to clear the
        // flag.
        setShouldAlwaysIgnoreTouchEvent(false);
    }

    public void setShouldAlwaysIgnoreTouchEvent(boolean shouldAlwaysIgnore) {
        this.shouldAlwaysIgnoreTouchEvent = shouldAlwaysIgnore;
    }

    /**
     * Empty by default; subclasses override it to react to full-screen and orientation changes.
     */
    public void onScreenOrientationChanged(boolean isTransitionToFullScreen, boolean isDeviceOrientationPortrait) {

    }

    public NVLocalDeviceNode getDevice() {
        // Throws IllegalStateException through getHostActivity when the host is not a player
        // activity.
        return getHostActivity().getDevice();
    }

    public NvUiCameraPlayerModel getPlayerModel() {
        return getHostActivity().getPlayerModel();
    }

    public NvUiCameraPlayerActivityTpl getHostActivity() {
        Activity context = (Activity) getContext();
        // A host that is not a player activity ends in IllegalStateException, so getDevice and
        // getPlayerModel need that host.
        if (null == context || !(context instanceof NvUiCameraPlayerActivityTpl)) {
            throw new IllegalStateException("Only support activity extends NvUiCameraPlayerActivityTpl!");
        }
        return (NvUiCameraPlayerActivityTpl) context;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // The result is taken first so the trace can record whether the event was handled.
        boolean dispatched = super.dispatchTouchEvent(ev);
        ViewUtils.traceTouchEvent(getContext(), ev, this, "dispatched:" + dispatched);
        return dispatched;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // Returning false keeps events flowing to the children instead of taking them for this
        // layout.
        if (shouldAlwaysIgnoreTouchEvent) {
            return false;
        }

        return super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // Returning false leaves the touch unconsumed, so it goes back up to the parent views.
        if (shouldAlwaysIgnoreTouchEvent) {
            return false;
        }
        return super.onTouchEvent(event);
    }
}

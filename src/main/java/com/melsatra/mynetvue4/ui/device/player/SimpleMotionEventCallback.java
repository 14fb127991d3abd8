/*
 * Maps video view gestures to the presenter: a confirmed single tap toggles the controls, and a
 * long press asks for exposure at the pressed point.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.MotionEvent;

import com.melsatra.client.player.VideoView;

import java.lang.ref.WeakReference;

class SimpleMotionEventCallback extends VideoView.SimpleMotionEventCallback{
    private final WeakReference<CameraPlayerPresenter> presenterRef;
    SimpleMotionEventCallback(CameraPlayerPresenter presenter, VideoView videoView) {
        super(videoView);
        this.presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public boolean onNVSingleTapConfirmed(MotionEvent e) {
        final CameraPlayerPresenter presenter = presenterRef.get();
        if(presenter != null) {
            presenter.toggleController();
        }
        // Returns true even when the presenter is gone, so the tap is consumed either way.
        return true;
    }

    @Override
    public void onNVLongPressV2(double x, double y) {
        final CameraPlayerPresenter presenter = presenterRef.get();
        if(presenter != null) {
            presenter.dynamicExposure(x, y);
        }
    }
}

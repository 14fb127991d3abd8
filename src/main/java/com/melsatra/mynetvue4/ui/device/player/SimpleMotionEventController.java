/*
 * Answers the gesture handler's checks on what the device allows and passes PTZ degree commands to
 * the presenter. PTZ gestures are allowed only in full screen on a device that supports PTZ with
 * its camera service running. Long press needs manual exposure support with the service running.
 * Presenter, model and device are held weakly; a collected reference makes the checks return false
 * and commands do nothing.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.MotionEvent;
import android.view.View;

import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleMotionEventController implements MotionEventHandler.MotionEventController{
    private static final Logger LOG = LoggerFactory.getLogger("SimpleMotionEventController");
    private final WeakReference<CameraPlayerPresenter> presenterRef;
    private final WeakReference<CameraPlayerModel> modelRef;
    private final WeakReference<NVLocalDeviceNode> deviceRef;

    SimpleMotionEventController(CameraPlayerPresenter presenter, CameraPlayerModel model, NVLocalDeviceNode device) {
        this.presenterRef = new WeakReference<>(presenter);
        this.modelRef = new WeakReference<>(model);
        this.deviceRef = new WeakReference<>(device);
    }

    @Override
    public void dispatchNVMotionEvent(View v, MotionEvent event) {
        // Only logs the action; events are not forwarded.
        LOG.debug("action:{}", event.getAction());
    }

    @Override
    public boolean isNVPtzSupported() {
        final CameraPlayerModel uiModel = modelRef.get();
        final NVLocalDeviceNode device = deviceRef.get();
        // isFullScreen is read through get(), and a missing model counts as not full screen.
        final boolean full = uiModel != null && uiModel.isFullScreen.get();
        final boolean supportPTZ = device != null && device.supportPTZ() && device.isCameraServiceRunning();
        return full && supportPTZ;
    }

    @Override
    public boolean canLongPress() {
        final NVLocalDeviceNode device = deviceRef.get();
        return device != null && device.supportManualExposure() && device.isCameraServiceRunning();
    }

    @Override
    public void dispatchPtzDegreeControl(boolean horizontal, int horizontalDegree, boolean vertical, int verticalDegree) {
        final CameraPlayerPresenter presenter = presenterRef.get();
        if(presenter != null) {
            presenter.ptzControl(horizontal, horizontalDegree, vertical, verticalDegree);
        }
    }

    @Override
    public boolean onNVMotionEventEnabled() {
        // Always true, so motion events stay enabled regardless of device state.
        return true;
    }
}

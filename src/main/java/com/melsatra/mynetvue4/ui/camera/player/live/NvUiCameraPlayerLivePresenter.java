/*
 * A presenter for live camera viewing. The template calls the start and stop hooks to run the
 * stream. A change in the floating view's visibility turns the microphone on or off. The light
 * toggle updates the model before the device replies. PTZ works only in landscape while the camera
 * service runs. Long press works only where manual exposure is supported.
 */
package com.melsatra.mynetvue4.ui.camera.player.live;

import android.view.MotionEvent;
import android.view.View;

import com.melsatra.android.view.NvFloatingView;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraControl;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraControlCallback;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraServiceHandler;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Presenter of the older live player: plays the live stream, talks while the floating microphone
 * is shown, and switches the light.
 */
public class NvUiCameraPlayerLivePresenter extends NvUiCameraPlayerPresenterTpl implements NvFloatingView.OnFloatingViewVisibilityChangedListener {
    private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlayerLivePresenter.class.getSimpleName());

    public NvUiCameraPlayerLivePresenter(NvUiCameraPlayerActivityTpl activity,
                                         NvUiCameraPlayerActivityBinding binding,
                                         NVLocalDeviceNode node,
                                         NvUiCameraPlayerModel playerModel) {
        super(activity, binding, node, playerModel);
    }

    @Override
    protected void doStartCameraPlaying(NVLocalDeviceNode node, SimpleCameraServiceHandler handler) {
        // Asks for automatic quality and an automatic switch method. The handler from the template
        // receives the outcome.
        node.live(com.melsatra.client.packet.camera.cmd.ENvMediaQuality.AUTO, com.melsatra.client.service.camera.NvCameraServiceSwitchMethod.AUTO, handler);
    }

    @Override
    protected void doStopCameraPlaying(NVLocalDeviceNode node, SimpleCameraServiceHandler handler) {
        // Stopping ignores the handler: node.stop() takes no callback.
        node.stop();
    }

    /**
     * The microphone is on exactly while the floating talk view is shown.
     */
    @Override
    public void onFloatingViewVisibilityChanged(boolean visible) {
        LOG.info("visible:{}", visible);
        // The visibility flag is passed straight through, so showing the view turns the mic on and
        // hiding it turns the mic off.
        setMicrophoneEnabled(visible, true);
    }

    /**
     * The new state shows at once; a failed command puts the old one back.
     */
    public void toggleTheLightSwitch() {
        showBottomControlBar();
        final NvUiCameraPlayerModel model = getPlayerModel();
        // For example, with the light off, state becomes true and the model shows the light on. If
        // the callback then reports anything other than SUCCESS, the model is set back to off.
        final boolean state = !model.isLightOn.get();
        model.setLightState(state);
        // The lambda uses the captured state, not a fresh read of the model, so it restores the
        // value from before this toggle.
        SimpleCameraControl.lightControl(getDevice(), state, result -> {
            if (result != SimpleCameraControlCallback.SUCCESS) {
                model.setLightState(!state);
            }
        });
    }

    @Override
    public boolean isNVPtzSupported() {
        NVLocalDeviceNode device = getDevice();
        // All four conditions must hold. Portrait mode, a missing device, no PTZ support or a
        // stopped camera service each disable PTZ.
        return isLandscape() && device != null && device.supportPTZ() && device.isCameraServiceRunning();
    }

    @Override
    public boolean canLongPress() {
        NVLocalDeviceNode node = getDevice();
        return node != null && node.supportManualExposure() && node.isCameraServiceRunning();
    }

    /**
     * Empty: motion events are reported as enabled but get no handling here.
     */
    @Override
    public void dispatchNVMotionEvent(View v, MotionEvent event) {
    }

    @Override
    public boolean onNVMotionEventEnabled() {
        return true;
    }

    @Override
    public void dispatchPtzDegreeControl(boolean pan, int panSpeed, boolean tilt, int tiltSpeed) {
        // ptzControl takes tilt before pan, so the arguments are reordered from this method's
        // pan-first order. A null callback means the result is ignored.
        SimpleCameraControl.ptzControl(getDevice(), tilt, tiltSpeed, pan, panSpeed, null);
    }
}

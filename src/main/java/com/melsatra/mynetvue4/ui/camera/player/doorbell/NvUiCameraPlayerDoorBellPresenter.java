/*
 * Drives the doorbell call screen. Playback starts either as ordinary live view, when the model is
 * flagged as simulating, or as the doorbell stream. While the call is resumed and unanswered, the
 * notifier rings. Answering runs answerDoorBell on an IO thread, stops the ringing and shows
 * loading as soon as it is subscribed, then marks the call answered on the main thread whether or
 * not the call to the device failed. Ignoring opens a leave-message dialog whose callbacks hang
 * up, optionally with a message, and then finish the host. Every finishing path stops the notifier
 * first.
 */
package com.melsatra.mynetvue4.ui.camera.player.doorbell;

import android.view.MotionEvent;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraControl;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraServiceHandler;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerDialogs;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvUiCameraPlayerDoorBellPresenter extends NvUiCameraPlayerPresenterTpl {
    private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlayerDoorBellPresenter.class.getSimpleName());

    /**
     * Null until setDoorBellNotifier is called; every use checks for null.
     */
    private NvUiCameraDoorBellNotifier doorBellNotifier;

    public NvUiCameraPlayerDoorBellPresenter(NvUiCameraPlayerActivityTpl activity,
                                             NvUiCameraPlayerActivityBinding activityBinding,
                                             NVLocalDeviceNode node,
                                             NvUiCameraPlayerModel playerModel) {
        super(activity, activityBinding, node, playerModel);
    }

    public void setDoorBellNotifier(NvUiCameraDoorBellNotifier doorBellNotifier) {
        this.doorBellNotifier = doorBellNotifier;
    }

    @Override
    protected void onScreenOrientationChanged(boolean isFullScreen, boolean isLandscape) {
        super.onScreenOrientationChanged(isFullScreen, isLandscape);
    }

    @Override
    protected void doStartCameraPlaying(NVLocalDeviceNode node, SimpleCameraServiceHandler handler) {
        NvUiCameraPlayerModel model = getPlayerModel();
        // The activity sets this flag when it was started without a ring-call notice, so there is
        // no doorbell stream to join and live view at AUTO quality is used instead.
        if(model.doorBellCallingSimulating.get()) {
            node.live(com.melsatra.client.packet.camera.cmd.ENvMediaQuality.AUTO, com.melsatra.client.service.camera.NvCameraServiceSwitchMethod.AUTO, handler);
        } else {
            node.playDoorBell(handler);
        }
    }

    @Override
    protected void doStopCameraPlaying(NVLocalDeviceNode node, SimpleCameraServiceHandler handler) {
        node.stop();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rings only while the call is unanswered, so returning to the screen after answering
        // stays silent.
        if(doorBellNotifier != null && !getPlayerModel().isDoorBellAnswered.get()) {
            doorBellNotifier.startRingCalling();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if(doorBellNotifier != null) {
            doorBellNotifier.stopRingCalling();
        }
    }

    @Override
    public boolean isNVPtzSupported() {
        NVLocalDeviceNode device = getDevice();
        // PTZ is reported only for a present device that supports it and whose camera service is
        // running.
        return device != null && device.supportPTZ() && device.isCameraServiceRunning();
    }

    @Override public boolean canLongPress() {
        NVLocalDeviceNode node = getDevice();
        return node != null && node.supportManualExposure() && node.isCameraServiceRunning();
    }

    @Override
    public void dispatchNVMotionEvent(View v, MotionEvent event) {
    }

    @Override
    public boolean onNVMotionEventEnabled() {
        return true;
    }

    @Override
    public void dispatchPtzDegreeControl(boolean pan, int panSpeed, boolean tilt, int tiltSpeed) {
        final NVLocalDeviceNode device = getDevice();
        LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", pan, panSpeed, tilt, tiltSpeed);
        // The helper takes the tilt values before the pan values, the reverse of this method's
        // parameter order.
        SimpleCameraControl.ptzControl(device, tilt, tiltSpeed, pan, panSpeed, null);
    }

    /** 忽略门铃 */
    public void ignoreTheDoorBellCalling() {
        showBottomControlBar();
        NvUiCameraPlayerDialogs.showLeaveVoiceMessageDialog(getHostActivity(), getDevice(), new INvUiCameraDoorBellLeaveVoiceMessageCallback() {
            @Override
            public void onDoorBellLeavingVoiceMessageSend(BaseActivity activity, NVLocalDeviceNode node, String message) {
                Observable.fromCallable(() -> {
                    // Hang-up is a device call, so it runs on the IO scheduler, and finishing
                    // happens back on the main thread.
                    node.hangUp(message);
                    return true;
                }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(aBoolean -> {
                    finishActivity(activity);
                }, throwable -> {
                    // The activity is finished on failure too, so a failed hang-up never leaves
                    // the call screen open.
                    finishActivity(activity);
                });
            }

            @Override
            public void onDoorBellLeavingVoiceMessageHangUp(BaseActivity activity, NVLocalDeviceNode node) {
                finishActivity(activity);
            }
        });
    }

    /** 接听 */
    public void answerTheDoorBellCalling(ENvConnectionMediaType mediaType) {
        showBottomControlBar();
        final NvUiCameraPlayerModel model = getPlayerModel();
        NvUiCameraPlayerDoorBellPresenter self = this;
        Observable.fromCallable(() -> {
            try {
                // An IllegalStateException is logged and treated as success, the log marking it as
                // the simulated-call case. Other exceptions reach the error handler below.
                getDevice().answerDoorBell(mediaType, getCameraServiceHandler());
            } catch (IllegalStateException e) {
                LOG.warn("ignore on doorbell simulation, {}", Throwables.getStackTraceAsString(e));
            }
            return true;
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
        .doOnSubscribe(disposable -> {
            self.stopDoorBellNotifier();
            if(!model.isDoorBellAnswered.get()) {
                model.setLoading(true);
            }
        }).subscribe(aBoolean -> {
            self.afterDoorBellAnswered(mediaType, model);
        }, throwable -> {
            LOG.error(Throwables.getStackTraceAsString(throwable));
            // Errors also mark the call answered, so the loading state is always cleared and the
            // UI moves on.
            self.afterDoorBellAnswered(mediaType, model);
        });
    }

    private void afterDoorBellAnswered(ENvConnectionMediaType mediaType, NvUiCameraPlayerModel model) {
        model.setLoading(false);
        // Setting answered also stops the activity's missed-call timer from closing the screen and
        // keeps onResume from ringing again.
        model.setDoorBellAnswered(mediaType, true);
        if(ENvConnectionMediaType.AUDIO_ONLY == mediaType) {
            // Only audio-only answers hold the media controller.
            holdMediaController();
        }
    }

    /** 挂断接听 */
    public void hangUpTheDoorBellAnswered() {
        finishActivity(getHostActivity());
    }

    final void finishActivity(BaseActivity hostActivity) {
        // Ringing stops before the host finishes, so the notifier does not keep ringing after the
        // screen closes.
        stopDoorBellNotifier();
        hostActivity.finish();
    }

    private void stopDoorBellNotifier() {
        if(doorBellNotifier != null) {
            doorBellNotifier.stopRingCalling();
        }
    }

}

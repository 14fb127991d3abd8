/*
 * Drives playback of recorded video for one device inside the camera player screen. It reuses the
 * shared player presenter template and turns off the live-only controls: PTZ, long press, touch
 * dispatch and microphone handling. Playback starts when the template calls doStartCameraPlaying,
 * which keeps the service handler for later. It restarts each time the time seek bar reports a
 * selected time, which is written into the player model as the new start time. checkPlayback stops
 * any recording in progress, rejects a start time that is zero or in the future, and then either
 * opens a new playback session or seeks the running one. Timestamp and loading-state changes go to
 * optional listeners, which release clears.
 */
package com.melsatra.mynetvue4.ui.camera.player.playback;

import android.view.MotionEvent;
import android.view.View;

import com.melsatra.android.view.PlayerTimeSeekBar;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvOnCameraPlayerTimestampChangedListener;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityBinding;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerActivityTpl;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerModel;
import com.melsatra.mynetvue4.ui.camera.player.NvUiCameraPlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.camera.player.SimpleCameraServiceHandler;

import java.util.Date;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"unused"})
public class NvUiCameraPlayerPlaybackPresenter extends NvUiCameraPlayerPresenterTpl implements PlayerTimeSeekBar.OnTimeChangedListener {

    private static final Logger LOG = LoggerFactory.getLogger(NvUiCameraPlayerPlaybackPresenter.class.getSimpleName());

    // Kept from doStartCameraPlaying so checkPlayback can pass it when it opens a new playback
    // session. It stays null until the template starts playing.
    private SimpleCameraServiceHandler cameraServiceHandler;
    // Optional listeners set by the hosting screen. Each is checked for null before use and
    // cleared by release.
    private INvOnCameraPlayerTimestampChangedListener bottomBarTimestampChangedListener;
    private OnVideoLoadingStateChangedListener videoLoadingStateChangedListener;

    public NvUiCameraPlayerPlaybackPresenter(NvUiCameraPlayerActivityTpl activity, NvUiCameraPlayerActivityBinding binding, NVLocalDeviceNode node, NvUiCameraPlayerModel model) {
        super(activity, binding, node, model);
    }

    public void setTimestampChangedListener(INvOnCameraPlayerTimestampChangedListener listener) {
        bottomBarTimestampChangedListener = listener;
    }

    public void setVideoLoadingStateChangedListener(OnVideoLoadingStateChangedListener videoLoadingStateChangedListener) {
        this.videoLoadingStateChangedListener = videoLoadingStateChangedListener;
    }

    @Override
    protected void doStartCameraPlaying(final NVLocalDeviceNode node, SimpleCameraServiceHandler cameraServiceHandler) {
        // Stored before checkPlayback runs, because checkPlayback hands it to node.playback when
        // the camera service is not yet running.
        this.cameraServiceHandler = cameraServiceHandler;
        checkPlayback(node, getPlayerModel());
    }

    @Override
    protected void doStopCameraPlaying(NVLocalDeviceNode node, SimpleCameraServiceHandler cameraServiceHandler) {
        node.stop();
    }

    @Override
    public void onTimestampChanged(String date, String time, long timestampMills) {
        // The template handles the timestamp first, and the bottom bar gets a copy only when a
        // listener is set. checkPlayback also calls this with null date and time and zero millis
        // to reset the display.
        super.onTimestampChanged(date, time, timestampMills);
        if(bottomBarTimestampChangedListener != null) {
            bottomBarTimestampChangedListener.onTimestampChanged(date, time, timestampMills);
        }
    }

    @Override
    public boolean onNVMotionEventEnabled() {
        return true;
    }

    @Override
    public void beforeTimeChanged(PlayerTimeSeekBar playerTimeSeekBar) {
        // Holds the bottom control bar for as long as the user is dragging the seek bar.
        holdBottomControlBar();
    }

    @Override
    public void onTimeChanged(PlayerTimeSeekBar playerTimeSeekBar, String date, long timestampMills) {
        // This screen only acts once a time is selected.
    }

    @Override
    public void onTimeSelected(PlayerTimeSeekBar playerTimeSeekBar, String date, long timestampMills) {
        NVLocalDeviceNode node = getDevice();
        // With no device there is nothing to play, so the selection is dropped and the model is
        // left unchanged.
        if (node == null) {
            return;
        }

        NvUiCameraPlayerModel playerModel = getPlayerModel();
        // The selected time becomes the new start of playback, and checkPlayback reads it back
        // from the model.
        playerModel.setPlaybackStartTime(timestampMills);
        checkPlayback(node, playerModel);
    }

    @Override
    public void afterTimeSelected(PlayerTimeSeekBar playerTimeSeekBar) {
        // After a selection, landscape shows the bar again while portrait keeps it held.
        if(isLandscape()) {
            showBottomControlBar();
        } else {
            holdBottomControlBar();
        }
    }

    @Override
    public void startVideoLoading() {
        NvUiCameraPlayerModel playerModel = getPlayerModel();
        // Sets the progress-loading flag from whether a playback time has been chosen, before the
        // template's own loading step runs.
        playerModel.setVideoProgressLoading(playerModel.hasPlaybackTimeSelected());

        super.startVideoLoading();
        holdBottomControlBar();

        if (videoLoadingStateChangedListener != null) {
            videoLoadingStateChangedListener.onVideoLoadingStateChanged(true);
        }
    }

    @Override
    public void stopVideoLoading() {
        super.stopVideoLoading();
        showBottomControlBar();

        if (videoLoadingStateChangedListener != null) {
            videoLoadingStateChangedListener.onVideoLoadingStateChanged(false);
        }
    }

    @Override
    public boolean isNVPtzSupported() {
        return false;
    }

    @Override
    public void dispatchNVMotionEvent(View v, MotionEvent event) {
        // nothing
    }

    @Override
    public boolean canLongPress() {
        return false;
    }

    @Override
    public void onMicrophoneStateChanged(boolean isMuted, boolean hasPermission) {
        // nothing to do here...
    }

    @Override
    public void dispatchPtzDegreeControl(boolean isTouchDown, int degree, boolean isPtz, int direction) {
        // disable ptz control
    }

    private void checkPlayback(NVLocalDeviceNode node, NvUiCameraPlayerModel playerModel) {
        // Any recording in progress is stopped before the start time is checked, so it stops even
        // when playback is then rejected.
        if (playerModel.isRecording.get()) {
            getMediaRecorder().stop(getHostActivity(), false);
        }

        final long startTime = playerModel.getPlaybackStartTime();
        final long endTime = playerModel.getPlaybackEndTime();
        final long currentTimeMillis = System.currentTimeMillis();
        // Rejects a start time that is zero or less, or at or after now. Only the future case
        // reports a missing playback file and resets the timestamp. For example, startTime 0 just
        // logs and returns, while a startTime one second after currentTimeMillis also calls
        // handlePlaybackFileNotFound.
        if (startTime <= 0 || startTime >= currentTimeMillis) {
            LOG.warn("ignore playback: startTime:{}, currentMills:{}", startTime, currentTimeMillis);
            if (startTime >= currentTimeMillis) {
                handlePlaybackFileNotFound();
                onTimestampChanged(null, null, 0);
            }
            return;
        }

        LOG.info("start:{}, SN:{}, T:{}", startTime, node.getSerialNumber(), new Date(startTime).toLocaleString());
        // With no camera service running, a new playback session is opened using the stored
        // handler; otherwise the running session seeks to the new range. Both calls pass the
        // playback type selected for this node with a null second argument.
        if (!node.isCameraServiceRunning()) {
            node.playback(com.melsatra.client.service.camera.PlaybackType.Companion.select(node, null), startTime, endTime, cameraServiceHandler);
        } else {
            node.playbackSeek(com.melsatra.client.service.camera.PlaybackType.Companion.select(node, null), startTime, endTime);
        }
    }

    @Override
    protected void onScreenOrientationChanged(boolean landscape, boolean finger) {
        super.onScreenOrientationChanged(landscape, landscape);
    }

    @Override
    public void release() {
        // Dropping the listeners means the presenter keeps no reference to the hosting screen's
        // callbacks after release.
        super.release();
        setVideoLoadingStateChangedListener(null);
        setTimestampChangedListener(null);
    }

    // Called with true when video loading starts and with false when it stops.
    interface OnVideoLoadingStateChangedListener {
        void onVideoLoadingStateChanged(boolean loading);
    }
}

/*
 * Drives a camera player screen: it connects the activity's bound views to a SimpleCameraPlayer, a
 * SimpleCameraServiceHandler and a PlayerController that shows, hides and holds the OSD, media and
 * bottom bars. Player callbacks, control-bar clicks, PTZ directions and microphone changes all
 * arrive here and are turned into calls on the player or updates to the shared
 * NvUiCameraPlayerModel. onResume resumes the handler and player, then runs the subclass's
 * doStartCameraPlaying on an IO thread. onPause stops any recording, pauses the player and runs
 * doStopCameraPlaying the same way after disposing pending tasks. The activity and video view are
 * held weakly, and release clears both.
 */
package com.melsatra.mynetvue4.ui.camera.player;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.support.annotation.StringRes;
import android.view.View;

import com.melsatra.android.view.PTZControlView;
import com.melsatra.android.view.PlayerController;
import com.melsatra.android.view.player.INvPlayerBarController;
import com.melsatra.android.view.player.NvPlayerBarController;
import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.INvCameraPlayerVideoSnapshotProvider;
import com.melsatra.client.player.INvOnCameraPlayerTimestampChangedListener;
import com.melsatra.client.player.INvVideoView;
import com.melsatra.client.player.NVCameraPlayerCallback;
import com.melsatra.client.player.MediaRecordResult;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.camera.player.view.INvUiCameraPlayerControlBarToggle;
import com.melsatra.mynetvue4.ui.camera.player.view.INvUiCameraPlayerMicrophoneStateController;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerBottomBar;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerControlBar;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerDialogs;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerMediaRecorder;
import com.melsatra.mynetvue4.ui.camera.player.view.NvUiCameraPlayerSnapshotCapture;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.RxJavaUtils;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragment;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Abstract presenter whose subclasses supply only how playback starts and stops. Everything else
 * is shared: bar visibility, recording, snapshots, audio muting during loading, PTZ and door bell
 * dialogs.
 */
public abstract class NvUiCameraPlayerPresenterTpl implements NVCameraPlayerCallback, MotionEventHandler.MotionEventController, INvUiCameraPlayerControlBarToggle,
        INvUiCameraPlayerMicrophoneStateController, INvOnCameraPlayerTimestampChangedListener, NvUiCameraPlayerControlBar.OnItemClickListener,
        NvUiCameraPlayerControlBar.OnSubMenuVisibilityChangedListener, PTZControlView.OnPTZControlDirectionChangedListener {
    private static final Logger              LOG               = LoggerFactory.getLogger(NvUiCameraPlayerPresenterTpl.class.getSimpleName());
    /**
     * Degrees sent for a single PTZ press on whichever axis the direction selects; the other axis
     * always gets 0.
     */
    private static final int                 DEFAULT_PTZ_DEGREE_PER_STEP = 20;
    /**
     * Tolerance in milliseconds (1000 * 12 = 12000) between the play time the camera reports and
     * the requested playback start, beyond which the latest-video tip toast is shown.
     */
    private static final long                PLAYBACK_GOP_COMPAT = 1000L * 12;

    private final NVLocalDeviceNode          device;
    private final WeakReference<INvVideoView> videoViewRef;
    /**
     * Weak so the presenter does not keep the activity alive; getHostActivity returns null once
     * release has cleared it or the activity is collected, and the methods that use the host
     * activity expect it to still be reachable.
     */
    private final WeakReference<NvUiCameraPlayerActivityTpl> reference;
    private final NvUiCameraPlayerModel      playerModel;
    private final SimpleCameraServiceHandler cameraServiceHandler;
    private final PlayerController           playerController;
    private SimpleCameraPlayer               cameraPlayer;
    private NvPlayerBarController            osdController;
    private NvPlayerBarController            mediaBarController;
    private NvPlayerBarController            bottomBarController;
    private NvUiCameraPlayerSnapshotCapture  snapshotCapture;
    private NvUiCameraPlayerMediaRecorder    mediaRecorder;
    private TimeZone                         androidTimeZone;
    /**
     * Speaker state saved when the user starts talking and restored when talking stops; it starts
     * as true, so a stop without an earlier start turns the speaker on.
     */
    private boolean                          androidSpeakerEnabledRecently = true;
    private boolean                          isAndroidSpeakerEnabled;
    private boolean                          isAndroidMicrophoneEnabled;
    /**
     * Marks that isAndroidSpeakerEnabled and isAndroidMicrophoneEnabled hold a value cached by
     * startVideoLoading, so that stopVideoLoading restores them at most once and never without a
     * prior cache.
     */
    private boolean                          hasCacheAudioState = false;

    /**
     * Handles to the async start, stop and video-resize work, kept so that newer calls can dispose
     * older pending work.
     */
    private Disposable disposableStartCamera;
    private Disposable disposableStopCamera;
    private Disposable disposableResizeVideoView;

    public NvUiCameraPlayerPresenterTpl(final NvUiCameraPlayerActivityTpl activity, final NvUiCameraPlayerActivityBinding binding, final NVLocalDeviceNode device,
                                        final NvUiCameraPlayerModel model) {
        reference = new WeakReference<>(activity);
        this.device = device;
        playerModel = model;
        final INvVideoView videoView = binding.mediaPlayer.getVideoView();
        final INvCameraPlayerVideoSnapshotProvider snapshotProvider = binding.mediaPlayer.getSnapshotProvider();
        final View mediaOSDView = binding.osdView.getFullScreenCover();
        final NvUiCameraPlayerControlBar mediaControlBar = binding.controlBar;
        final NvUiCameraPlayerBottomBar bottomBar = binding.bottomBar;

        videoViewRef = new WeakReference<>(videoView);
        // The player is created and initialised with this presenter as its callback before the
        // service handler is built, because the handler is given the player; the media recorder
        // below also reads from it as its data source.
        cameraPlayer = new SimpleCameraPlayer(activity, videoView);
        cameraPlayer.init(device, this);
        cameraServiceHandler = new SimpleCameraServiceHandler(this, device, cameraPlayer);
        playerController = new PlayerController();
        // On an orientation change, stores full-screen state in the model, rebuilds the bottom bar
        // pager for that orientation, notifies the activity, then re-runs the bar toggle, which is
        // itself skipped while recording, loading or file-not-found.
        playerController.setOnScreenOrientationChanged((isLandscape, isManual) -> {
            LOG.info("isLandscape:{}, isManual:{}", isLandscape, isManual);
            model.setIsFullScreen(isLandscape);
            binding.bottomBar.reloadViewPagerAndIndicator(device, isLandscape);
            activity.onSensorScreenOrientationChanged(isLandscape, isManual);
            onPlayerControlBarToggle();
        });
        osdController = new NvPlayerBarController(mediaOSDView);
        mediaBarController = new NvPlayerBarController(mediaControlBar);
        bottomBarController = new NvPlayerBarController(bottomBar);
        // The media bar is registered both as the media control bar and in the controller's bar
        // list; the OSD and bottom bar are only set in their own roles.
        playerController.setMediaControlBar(mediaBarController);
        playerController.setOSDControlBar(osdController);
        playerController.setPluginController(bottomBarController);
        playerController.addControlBar(mediaBarController);

        mediaRecorder = new NvUiCameraPlayerMediaRecorder(device);
        // Recording state flows into the model, which onPlayerControlBarToggle reads to block bar
        // toggles while recording.
        mediaRecorder.setListener(isRecording -> {
            model.setRecording(isRecording);
            playerController.hideControlBars();
        });
        mediaRecorder.setMediaDataSource(cameraPlayer);
        snapshotCapture = new NvUiCameraPlayerSnapshotCapture(device, model);
        snapshotCapture.setSnapshotProvider(snapshotProvider);
    }

    public void onResume() {
        // Order matters: the debug UI flag is applied first, then the handler resumes, then the
        // player resumes with the audio and microphone flags stored in the model, and only then is
        // the async start scheduled.
        resetDebugUI();
        cameraServiceHandler.resume();
        cameraPlayer.resume(playerModel.isAudioOpen.get(), playerModel.isMicrophoneEnabled.get());
        doExecuteResumeCamera();
    }

    public void onPause() {
        // The audio and recording flags are read before the recorder is stopped, so pause receives
        // the state as it was when the screen paused, even though the recording has already been
        // stopped.
        final NvUiCameraPlayerActivityTpl activity = getHostActivity();
        final boolean isAudioEnabled = playerModel.isAudioOpen.get();
        final boolean isRecording = playerModel.isRecording.get();

        if (isRecording) {
            mediaRecorder.stop(activity, true);
        }

        cameraPlayer.pause(activity, isAudioEnabled, isRecording);
        doExecuteStopCamera();
    }

    public void release() {
        // After this, getHostActivity and the video view reference return null, so no other
        // presenter method that needs them should be called.
        cameraPlayer.release(true);
        playerController.clearControlBars();
        setBottomBarControllerListener(null);
        reference.clear();
        videoViewRef.clear();
    }

    public NVLocalDeviceNode getDevice() {
        return device;
    }

    public NvUiCameraPlayerModel getPlayerModel() {
        return  playerModel;
    }

    public NvUiCameraPlayerActivityTpl getHostActivity() {
        return reference.get();
    }

    public INvCameraServiceCallback getCameraServiceHandler() {
        return cameraServiceHandler;
    }

    public NvUiCameraPlayerMediaRecorder getMediaRecorder() {
        return mediaRecorder;
    }

    public TimeZone getAndroidTimeZone() {
        // Cached lazily; onConfigurationChanged replaces the cached zone with the current default.
        if (androidTimeZone == null) {
            androidTimeZone = TimeZone.getDefault();
        }
        return androidTimeZone;
    }

    public TimeZone getCameraTimeZone() {
        // Without a device there is no camera zone to read, so the phone's zone is used instead.
        if (device == null) {
            return getAndroidTimeZone();
        }
        return NvTimeZoneUtils.getTimezoneCompat(device);
    }

    public boolean isLandscape() {
        return playerController.isLandscape();
    }

    @Override
    public void onAudioPlayerStart(boolean isSpeakerEnable) {
        LOG.info("---");
    }

    @Override
    public void onAudioPlayerStop() {
        LOG.info("---");
    }

    @Override
    public void onVideoPlayerStart(boolean isLocalVideo) {
        LOG.info("--- stop internalLoading");
        // The first video start ends the loading phase, which also restores the speaker and
        // microphone state cached by startVideoLoading.
        stopVideoLoading();
    }

    @Override
    public void onVideoPlayerStop() {
        LOG.info("---");
    }

    @Override
    public void onMediaRecorderStart(boolean isLocalRecord) {
        LOG.info("---");
    }

    @Override
    public void onMediaRecorderTick(long durationInSeconds) {
        LOG.info("---");
    }

    @Override
    public void onMediaRecorderEnd(boolean isSuccess) {
        LOG.info("--- startLoading");
        // A successful recording keeps loading on (isSuccess true gives setLoading(true)) until
        // onMediaRecorderCompressed clears it; a failed one turns loading off at once.
        getPlayerModel().setLoading(!isSuccess);
    }

    @Override
    public void onMediaRecorderCompressed(Context context, MediaRecordResult result, int duration) {
        final String path = result.getOutput();
        LOG.info("--- stopLoading");
        getPlayerModel().setLoading(false);
        // The context must be a BaseActivity, or this cast throws.
        final BaseActivity activity = (BaseActivity) context;

        // A readable file header is what decides between the success dialog and the failure dialog
        // for the compressed output.
        if (FileUtils.getFileHeader(path) != null) {
            NvUiCameraPlayerDialogs.showRecordingSuccessDialog(activity, path, duration);
        } else {
            NvUiCameraPlayerDialogs.showRecordingFailedDialog(activity);
        }
    }

    @Override
    public void onPlayerControlBarToggle() {
        // Besides recording, toggling is also skipped during video loading and after a playback
        // file was reported missing, even though the log names only recording.
        if (playerModel.isRecording.get() || playerModel.isVideoLoading.get() || playerModel.playbackFileNotFound.get()) {
            LOG.info("ignore control bars toggle while recording");
        } else {
            playerController.toggle(getHostActivity());
        }
    }

    @Override
    public void onTimestampChanged(String camera, String android, long time) {
        playerModel.setOSDTimestamp(camera);
    }

    @Override
    public void onMicrophoneStateChanged(boolean isTalking, boolean isAuto) {
        // The microphone follows isTalking in every case; when isAuto is true the method stops
        // here and the speaker is left as it was.
        cameraPlayer.setAndroidMicrophoneEnabled(isTalking);

        if (isAuto) {
            return;
        }

        final NvUiCameraPlayerModel  model = getPlayerModel();

        // Example: speaker on and the user starts talking gives saved true and speaker off; when
        // they stop, the speaker goes back on. If the speaker was off, it stays off after talking.
        if (isTalking) {
            androidSpeakerEnabledRecently = model.isAudioOpen.get();
            model.isAudioOpen.set(false);
            cameraPlayer.setAndroidSpeakerEnabled(false);
            playerController.hideControlBars();
        } else {
            model.isAudioOpen.set(androidSpeakerEnabledRecently);
            cameraPlayer.setAndroidSpeakerEnabled(androidSpeakerEnabledRecently);
            showControlBars();
        }
    }

    @Override
    public void onControlBarItemClick(final NvUiCameraPlayerControlBar.Item item, final boolean isChecked, Object... args) {
        // Bars are shown first so that the clicked bar stays visible; a recording started below
        // then hides them through the recorder listener.
        showControlBars();

        switch (item) {
        case SCREEN_MODE:
            playerController.switchScreenMode(getHostActivity());
            break;
        case MEDIA_RECORDING:
            // Recording and snapshots run only once storage permission is granted; the callback
            // fetches the host activity again rather than holding one.
            getHostActivity().checkPermissionGranted(ENvAppPermission.STORAGE, (permission, isGranted) -> {
                if (isGranted) {
                    mediaRecorder.toggle(getHostActivity());
                } else {
                    LOG.warn("ignore recording without storage permission");
                }
            });
            break;
        case SNAPSHOT_CAPTURE:
            getHostActivity().checkPermissionGranted(ENvAppPermission.STORAGE, (permission, isGranted) -> {
                if (isGranted) {
                    snapshotCapture.captureSnapshot(getHostActivity(), device, playerModel.osdTimestamp.get());
                } else {
                    LOG.warn("ignore capture snapshot without storage permission");
                }
            });
            break;
        case AUDIO_SWITCH:
            cameraPlayer.setAndroidSpeakerEnabled(isChecked);
            break;
        case STREAM_MODE_AUTO:
        case STREAM_MODE_HD:
        case STREAM_MODE_SD:
            // A quality change acts only when the item becomes checked and args[0] is an
            // ENvMediaQuality; unchecking, missing args or a null device do nothing.
            if (isChecked) {
                if (args != null && args.length >= 1) {
                    final ENvMediaQuality quality = (ENvMediaQuality) args[0];
                    if (device != null) {
                        device.selectChannel(quality);
                    }
                }
            }
            break;
        default:
            break;
        }
    }

    @Override
    public void onControlBarSubMenuVisibilityChanged(final boolean isShow) {
        if (isShow) {
            // State 1 while a sub menu is open and 0 when it closes.
            playerController.updateMediaControlBarState(1);
        } else {
            playerController.updateMediaControlBarState(0);
        }
    }

    @Override
    public void onPTZControlDirectionChanged(final int direction) {
        if (device == null) {
            LOG.warn("device null!");
            return;
        }

        // Each direction sets exactly one axis. Example: direction 2 gives isTileUp true,
        // tiltDegree 20, isPanLeft false, panDegree 0. Any direction outside 0 to 3 returns
        // without sending a command.
        boolean isTileUp = false;
        int tiltDegree = 0;
        boolean isPanLeft = false;
        int panDegree = 0;

        switch (direction) {
        case 0: // tilt down
            isTileUp = false;
            tiltDegree = DEFAULT_PTZ_DEGREE_PER_STEP;
            break;
        case 1: // pan left
            isPanLeft = true;
            panDegree = DEFAULT_PTZ_DEGREE_PER_STEP;
            break;
        case 2: // tilt up
            isTileUp = true;
            tiltDegree = DEFAULT_PTZ_DEGREE_PER_STEP;
            break;
        case 3: // pan right
            isPanLeft = false;
            panDegree = DEFAULT_PTZ_DEGREE_PER_STEP;
            break;
        default:
            return;
        }

        SimpleCameraControl.ptzControl(device, isTileUp, tiltDegree, isPanLeft, panDegree, null);
    }

    public void onDynamicExposureControl(final double x, final double y) {
        // Passes the tapped point straight through with no callback.
        SimpleCameraControl.exposureControl(device, x, y, null);
    }

    public void unlockTheDoor() {
        showBottomControlBar();
        NvUiCameraPlayerDialogs.showUnlockTheDoorDialog(getHostActivity(), getDevice());
    }

    public void toggleTheMicrophoneSwitch() {
        // Once another party has answered the door bell, the local microphone switch is locked.
        if (this.playerModel.doorBellAlreadyAnswered.get()) {
            LOG.debug("ignore microphone control while door bell call already been answered");
            return;
        }

        showBottomControlBar();
        final NvUiCameraPlayerModel model = getPlayerModel();
        final boolean isTalking = !model.isMicrophoneEnabled.get();
        model.setMicrophoneEnabled(isTalking);
        // Passing true as isAuto means only the microphone changes here; the speaker is not muted
        // or restored.
        onMicrophoneStateChanged(isTalking, true);
    }

    protected void setMicrophoneEnabled(boolean isTalking, boolean byUser) {
        // byUser is passed straight into the isAuto parameter, so true changes only the microphone
        // and false also mutes or restores the speaker.
        getPlayerModel().setMicrophoneEnabled(isTalking);
        onMicrophoneStateChanged(isTalking, byUser);
    }

    public void startVideoLoading() {
        // Clears the file-not-found flag so that bar toggles work again for the new stream.
        playerModel.setPlaybackFileNotFound(false);
        playerModel.setVideoLoading(true);
        playerController.hideControlBars();
        // Caches the current speaker and microphone state, then mutes both. Example: speaker on
        // and microphone off are cached as true and false, both are set off, and stopVideoLoading
        // later restores on and off.
        if (cameraPlayer != null) {
            isAndroidSpeakerEnabled = cameraPlayer.isAndroidSpeakerEnabled();
            isAndroidMicrophoneEnabled = cameraPlayer.isAndroidMicrophoneEnabled();
            hasCacheAudioState = true;
            cameraPlayer.setAndroidSpeakerEnabled(false);
            cameraPlayer.setAndroidMicrophoneEnabled(false);
        } else {
            hasCacheAudioState = false;
        }
    }

    public void stopVideoLoading() {
        playerModel.setVideoLoading(false);
        showControlBars();
        // Restores only when a cache exists, and clears the flag so a second stop has no audio
        // effect.
        if (cameraPlayer != null && hasCacheAudioState) {
            cameraPlayer.setAndroidSpeakerEnabled(isAndroidSpeakerEnabled);
            cameraPlayer.setAndroidMicrophoneEnabled(isAndroidMicrophoneEnabled);
            hasCacheAudioState = false;
        }
    }

    public void showControlBars() {
        // The model can veto showing bars, for example during states it decides should keep them
        // hidden.
        if (playerModel.shouldIgnoreShowingControlBars()) {
            return;
        }

        playerController.showControlBars();
    }

    public void hideControlBars() {
        playerController.hideControlBars();
    }

    private void doExecuteResumeCamera() {
        // The device is read on the calling thread before the work moves to IO; the result is
        // ignored and errors are only logged. The disposable lets clearOldTask cancel a start that
        // has not run yet.
        final NVLocalDeviceNode d = getDevice();
        disposableStartCamera = Observable.fromCallable(() -> { doStartCameraPlaying(d, cameraServiceHandler); return true; })
                            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(b -> { }, e -> LOG.error("err:{}",  Throwables.getStackTraceAsString(e)));
    }

    protected abstract void doStartCameraPlaying(final NVLocalDeviceNode d, final SimpleCameraServiceHandler handler);

    protected abstract void doStopCameraPlaying(final NVLocalDeviceNode d, final SimpleCameraServiceHandler handler);

    private void doExecuteStopCamera() {
        // The service handler is paused only on this path; handlePlaybackFileNotFound stops
        // playback without pausing it.
        cameraServiceHandler.pause();
        doExecuteStopCameraImpl();
    }

    private void doExecuteStopCameraImpl() {
        // Disposes any pending start from onResume and any earlier stop before scheduling this
        // one, so a queued start is cancelled before the stop is scheduled.
        clearOldTask();
        disposableStopCamera = Observable.fromCallable(() -> { doStopCameraPlaying(getDevice(), cameraServiceHandler); return true; }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler());
    }

    private void clearOldTask() {
        RxJavaUtils.unsubscribe(disposableStartCamera);
        RxJavaUtils.unsubscribe(disposableStopCamera);
    }

    private void resetDebugUI() {
        // One preference controls both the media info panel and whether the handler reports info
        // changes.
        final boolean isEnable = PreferencesUtils.isAppUIDebugEnabled(getHostActivity());
        playerModel.setMediaInfoPanelVisible(isEnable);
        cameraServiceHandler.setEnableInfoChangedListener(isEnable);
    }

    public void onConfigurationChanged(final Configuration newConfig, final boolean isManuallyChanged) {
        playerController.onConfigurationChanged(getHostActivity(), newConfig, isManuallyChanged);
        // Re-reads the default zone so getAndroidTimeZone reflects any zone change picked up with
        // the new configuration.
        androidTimeZone = TimeZone.getDefault();
    }

    protected void onScreenOrientationChanged(final boolean isLandscape, final boolean isManuallyChanged) {
        NvUiCameraPlayerModel model = getPlayerModel();
        // In landscape the bottom bar appears immediately unless the model asks to hold it; in
        // portrait it is always held. The OSD cover is shown only in landscape.
        if (isLandscape && !model.shouldHoldBottomBar()) {
            showBottomControlBarImmediately();
        } else {
            holdBottomControlBar();
        }

        if (isLandscape) {
            playerController.showControlBar(osdController);
        } else {
            playerController.hideControlBar(osdController);
        }
    }

    public void changeOrientationToPortrait(final Activity activity) {
        playerController.changeOrientationToPortrait(activity);
    }

    public void setBottomBarControllerListener(final INvPlayerBarController.OnPlayerControlBarStateChangedListener listener) {
        bottomBarController.setListener(listener);
    }

    protected void showBottomControlBar() {
        // In landscape, a bottom bar that is already being held is left alone; otherwise it is
        // shown now. In portrait it is held instead.
        if (isLandscape()) {
            if (bottomBarController.isHolding()) {
                return;
            } else {
                showBottomControlBarImmediately();
            }
        } else {
            holdBottomControlBar();
        }
    }

    protected void showBottomControlBarImmediately() {
        playerController.showControlBar(bottomBarController);
    }

    protected void holdBottomControlBar() {
        playerController.holdControlBar(bottomBarController);
    }

    protected void holdMediaController() {
        playerController.holdControlBar(mediaBarController);
    }

    public void handleVideoChannelSelected(final NvCameraChannelInfo info, final ENvCameraTaskType taskType) {
        // The host activity must be alive; the context is captured here and reused inside the
        // deferred resize work below.
        final Context context = (Context) getHostActivity();
        final String uuid = device.getSerialNumber();

        if (cameraPlayer != null) {
            // Resets the player before giving it the new channel's info, serial number and flip
            // setting.
            cameraPlayer.resetState();
            cameraPlayer.setVideoInfo(context, info, uuid, device.flip);
        }

        // The cast yields null if the channel has no param, and both the playback check and the
        // resize code accept null.
        final NvCameraChannelParamVideo param = (NvCameraChannelParamVideo) info.param;
        checkPlaybackTimeIfNeeded(param, taskType);

        // Disposes any resize still pending from an earlier channel, so that only the latest
        // channel's size is applied.
        RxJavaUtils.unsubscribe(disposableResizeVideoView);
        disposableResizeVideoView = Observable.fromCallable(() -> {
            final INvVideoView videoView = videoViewRef.get();
            // Returns false without doing anything when there is no param or the video view has
            // been collected; otherwise it applies size and start time and, for 3D-capable
            // devices, saves the params per serial number.
            if (param != null && videoView != null) {
                videoView.resetVideoSize(param.width, param.height);
                videoView.resetStartTime(param.playTime, taskType);
                if (device.support3D()) {
                    PreferencesUtils.INSTANCE.saveVideoParams(context, uuid, param);
                }
                return true;
            }
            return false;
        }).subscribeOn(AndroidSchedulers.mainThread()).subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler());

        // Channel selection ends loading, which restores the cached audio state and shows the
        // bars.
        stopVideoLoading();
    }

    public void handleDoorBellHangUpResult(final NvCameraServiceDoorBellHangUpEvent event) {
    }

    public void handleDoorBellAlreadyAnswered() {
        final NvUiCameraPlayerActivityTpl activity = getHostActivity();
        // The model flag makes toggleTheMicrophoneSwitch ignore later presses; the microphone is
        // also forced off and the dialog callback does nothing.
        playerModel.setDoorBellAlreadyAnswered(true);
        cameraPlayer.setAndroidMicrophoneEnabled(false);
        NvUiCameraPlayerDialogs.showCallAlreadyAnswered(activity, device, (a, d) -> { });
    }

    public void handleInterruptedCall() {
        LOG.warn("doorbell connection lost!");
        // Unlike the already-answered case, this dialog's callback finishes the activity.
        NvUiCameraPlayerDialogs.showInterruptedCallDialog(getHostActivity(), device, (a, d) -> { a.finish(); });
    }

    public void handleDoorBellTimeout() {
        NvUiCameraPlayerDialogs.showCallEndsDialog(getHostActivity(), device, (a, d) -> { a.finish(); });
    }

    @Deprecated
    public void handleDoorBellResult(@StringRes final int resId, final String prevDialogTag) {
        final NvUiCameraPlayerActivityTpl activity = getHostActivity();
        // Marks the ring as no longer playing before showing a dialog that finishes the activity
        // when dismissed; a non-null prevDialogTag is passed through to DialogUtils.
        PreferencesUtils.setRingCallNotPlaying(activity);
        final NVDialogFragment fragment = NVDialogFragment.newInstance(activity, resId).setPositiveBtnDissmiss(R.string.dialog_got_it, () -> {}, true).finishOnDismiss(true);
        if (prevDialogTag != null) {
            DialogUtils.showDialogFragment(activity, fragment, prevDialogTag);
        } else {
            DialogUtils.showDialogFragment(activity, fragment);
        }
    }

    public void handlePlaybackFileNotFound() {
        LOG.warn("replay file not found!");
        // The flag blocks bar toggles until startVideoLoading clears it; the media bar is
        // dismissed, and in landscape the bottom bar is held.
        playerModel.setPlaybackFileNotFound(true);
        mediaBarController.dismiss();
        if (playerController.isLandscape()) {
            holdBottomControlBar();
        }
        doExecuteStopCameraImpl();
    }

    private void checkPlaybackTimeIfNeeded(final NvCameraChannelParamVideo param, final ENvCameraTaskType taskType) {
        // Only REPLAY tasks that have channel params are checked, and only once per playback,
        // because the model flag is cleared after the first check.
        if (param == null || ENvCameraTaskType.REPLAY != taskType) {
            return;
        }
        if (playerModel.shouldCheckPlaybackTime()) {
            // playTime is in seconds and the start time in milliseconds. Example: playTime 1000000
            // gives 1000000000 ms, minus a start of 999985000 ms gives a diff of 15000, which
            // exceeds 12000, so the tip toast is shown.
            long diff = param.playTime * 1000L - playerModel.getPlaybackStartTime();
            if (diff > PLAYBACK_GOP_COMPAT) {
                playerModel.showToast(getString(R.string.Replay_Text_LatestVideoTip));
            }
            playerModel.setShouldCheckPlayTime(false);
        }
    }

    private String getString(@StringRes int resId) {
        // Depends on the host activity still being reachable.
        return getHostActivity().getString(resId);
    }
}

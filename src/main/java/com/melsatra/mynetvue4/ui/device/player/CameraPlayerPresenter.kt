/*
 * Runs one camera player screen. The constructor wires a SimpleCameraPlayer onto the binding's
 * video view, a Controller for the bars, menu and full-screen mode, a service handler picked by
 * player type, and an NvCameraServiceCenter built from the device with a config that also depends
 * on the player type. startPlayer and stopPlayer run the service start and stop on an IO thread
 * through RxJava, and the start first waits on the RTSA engine. The handle methods react to
 * disconnects, recorder results and channel selection, and the channel events are dropped unless
 * resume() has run. The context, video view, model references and external timestamp observer are
 * all held weakly.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.View

import androidx.annotation.CallSuper
import androidx.appcompat.app.AppCompatActivity

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.android.utils.permission.PermissionUtils
import com.melsatra.android.view.VideoViewContainer
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.relay.ENvRelayCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.INvCameraPlayer
import com.melsatra.client.player.INvVideoView
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.player.NVCameraPlayerException
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.player.VideoView
import com.melsatra.client.service.camera.AgoraRTSA
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceEvent
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackServiceHandler
import com.melsatra.mynetvue4.ui.device.player.utils.MediaRecorder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.utils.SnapshotCapture
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import java.lang.ref.WeakReference
import java.util.TimeZone

import org.slf4j.LoggerFactory

open class CameraPlayerPresenter(
        context: Context,
        view: CameraPlayerView,
        private val model: CameraPlayerModel,
        internal val device: NVLocalDeviceNode
) {

    /**
     * Held weakly so the presenter does not keep the screen alive. Every use goes through the
     * nullable context getter, so callers must expect null once the context has been collected.
     */
    private val reference: WeakReference<Context> = WeakReference(context)
    val context: Context?
        get() = reference.get()

    /**
     * Read again in handleVideoChannelSelected, which skips the resize and start-time reset when
     * the view has been collected.
     */
    private val videoViewRef: WeakReference<INvVideoView>
    private val cameraPlayer: SimpleCameraPlayer
    /**
     * Cleared by release(); the player got this callback during init.
     */
    private var playerCallback: SimpleCameraPlayerCallback?
    val controller: Controller
    protected val serviceCallback: CameraServiceHandler
    val service: NvCameraServiceCenter

    private var snapshotCapture: SnapshotCapture? = null
    private var recorder: MediaRecorder? = null

    /**
     * disposableStartCamera also acts as a guard: startPlayer refuses to begin a second start
     * while this one is still running, and clearOldTask disposes both the start and the stop task.
     */
    private var disposableStartCamera: Disposable? = null
    private var disposableStopCamera: Disposable? = null
    private var disposableSnapshot: Disposable? = null
    /**
     * Only one resize runs at a time; the previous task is disposed before a new one is created.
     */
    private var disposableResizeVideoView: Disposable? = null

    /**
     * Forwarded every timestamp by handleTimestampChanged for as long as the observer is still
     * reachable.
     */
    private var externalTsObserverRef: WeakReference<TimestampObserver>? = null
    private var onVideoSizeChangedListener: OnVideoSizeChangedListener? = null
    /**
     * True only between startVideoLoading and stopVideoLoading. It marks that speaker and
     * microphone were muted for buffering and must be restored from the model's state.
     */
    private var hasCacheAudioState = false
    /**
     * Set by resume() and cleared by pause(). Both channel-selection handlers ignore events while
     * it is false.
     */
    private var resumed = false

    val isLandscape: Boolean
        get() = controller.isLandscape

    /**
     * Registered on the video view and holds the presenter weakly. Each timestamp is first stored
     * on the device as the playback update time, then passed to handleTimestampChanged; once the
     * presenter is gone the event is logged and dropped.
     */
    private class InternalTimestampObserver constructor(presenter: CameraPlayerPresenter) : TimestampObserver {

        private val preferenceRef: WeakReference<CameraPlayerPresenter> = WeakReference(presenter)

        override fun onTimestampChanged(timestampText: String, timezone: TimeZone, timestamp: Long, hasOsd: Boolean) {
            val presenter = preferenceRef.get()
            if (presenter == null) {
                LOG.warn("setTime: presenter null")
                return
            }
            presenter.device.setPlaybackUpdateTime(timestamp)
            presenter.handleTimestampChanged(timezone, timestampText, timestamp, hasOsd)
        }
    }

    /**
     * The order matters here. generateServiceHandler needs cameraPlayer.realPlayer, createConfig
     * needs serviceCallback, and cameraPlayer.init needs the service, so the player, handler,
     * config, service and init steps cannot be reordered.
     */
    init {
        val type = model.type
        val binding = view.binding
        val videoView: INvVideoView = binding.videoView
        videoViewRef = WeakReference<INvVideoView>(videoView)
        this.cameraPlayer = SimpleCameraPlayer(context, type, videoView, model.isAlwaysMuted)
        this.playerCallback = SimpleCameraPlayerCallback(this)
        // When the screen mode changes, the model's full-screen flag follows screenLandscape and
        // the controller visibility is toggled.
        this.controller = Controller(model.isMultiScreensEnabled) { screenLandscape, exitFullScreen ->
            model.setIsFullScreen(screenLandscape)
            toggleController()
        }.bindOSD(binding.osdView.coverView)
        this.serviceCallback = generateServiceHandler(cameraPlayer.realPlayer)
        val config = createConfig(type)
        // The handler is set both on the config and on the created service; doStart sets it once
        // more before going live.
        this.service = device.createService(config).also {
            it.setServiceCallback(serviceCallback)
        }
        LOG.info("[" + device.serialNumber + "] supportRTSA: " + device.supportRTSA() + ", rtsaAvailable: "
                + device.isRTSAAvailable() + ", playV2:" + device.supportPlayV2())
        // The RTSA engine starts initialising here without waiting; startPlayer later calls
        // blockUntilInitialized before doStart.
        if (device.canPlayWithRTSA()) {
            // initialize the RTSA engine in the background
            RxJavaUtils.subscribeOnIO {
                AgoraRTSA.API.init(context)
            }
        }
        LOG.debug("config: " + config)
        // The player gets the initial audio-open and microphone state from the model.
        cameraPlayer.init(context, device, service, playerCallback, model.isAudioOpen, model.isMicrophoneEnabled)
        setupMediaRecorder(device, view, cameraPlayer)
        setupVideoView(binding.videoView, binding.container, type)
    }

    fun setOnVideoSizeChangedListener(l: OnVideoSizeChangedListener?) {
        onVideoSizeChangedListener = l
    }

    /**
     * Maps the player type to task, call and media settings. For example, CALL gives a
     * doorbell-call task with video-only media, SDCARD_PLAYBACK gives a replay task with SD-card
     * playback, and LIVE or any other type, null included, gives a live client call at the
     * recently used quality. startPlayer calls this again, so each start builds a fresh config.
     */
    private fun createConfig(type: PlayerType?) = device.createConfig()
            .withServiceCallback(serviceCallback)
            .also { config ->
                when (type) {
                    PlayerType.CALL -> config.withTaskType(ENvCameraTaskType.DOORBELL_CALL)
                            .withCallType(ENvRelayCallType.DOOR_BELL_CALL)
                            .withMediaType(ENvConnectionMediaType.VIDEO_ONLY)
                    PlayerType.SDCARD_PLAYBACK -> config.withTaskType(ENvCameraTaskType.REPLAY)
                            .withCallType(ENvRelayCallType.REPLAY)
                            .withPlaybackType(PlaybackType.SD_CARD)
                    PlayerType.CLOUD_STORAGE_PLAYBACK -> config.withTaskType(ENvCameraTaskType.REPLAY)
                            .withCallType(ENvRelayCallType.REPLAY)
                            .withPlaybackType(PlaybackType.CLOUD_RECORDING)
                    PlayerType.LIVE -> config.withTaskType(ENvCameraTaskType.LIVE)
                            .withCallType(ENvRelayCallType.CLIENT_CALL)
                            .withQuality(PreferencesUtils.getMediaQualityRecentlyUsed(this.context, device))
                    else -> config.withTaskType(ENvCameraTaskType.LIVE)
                            .withCallType(ENvRelayCallType.CLIENT_CALL)
                            .withQuality(PreferencesUtils.getMediaQualityRecentlyUsed(this.context, device))
                }
            }


    /**
     * A null type gives the UNKNOWN task type. Layout changes of the container resize the video
     * view, and snapshot capture is set up last so it can use the prepared view as its provider.
     */
    private fun setupVideoView(videoView: VideoView, container: VideoViewContainer?, type: PlayerType?) {
        LOG.debug("vv:{}", videoView)
        val taskType = type?.let(PlayerType::toTaskType) ?: ENvCameraTaskType.UNKNOWN
        videoView.setTimestampObserver(InternalTimestampObserver(this))
        videoView.setDevice(device, taskType)
        videoView.setMotionEventCallback(SimpleMotionEventCallback(this, videoView))
        videoView.setMotionEventController(SimpleMotionEventController(this, model, device))
        videoView.performOnThumbLoaded { model.setThumbnailLoaded() }
        container?.addOnLayoutChangedListener { width, height, isLandscape ->
            videoView.resizeView(width, height, isLandscape)
        }
        setupSnapshotCapture(videoView)
    }

    private fun setupSnapshotCapture(videoView: VideoView) {
        // The result of a capture drives the page loader: a false success leaves page loading on,
        // and a true one turns it off.
        snapshotCapture = SnapshotCapture(device, service, { success -> model.setPageLoading(!success) }).also {
            it.setProvider(videoView)
        }
    }

    private fun setupMediaRecorder(device: NVLocalDeviceNode, view: CameraPlayerView?, cameraPlayer: SimpleCameraPlayer) {
        // The recorder reads media from cameraPlayer. Each recording state change is mirrored into
        // the model and hides the control bars.
        recorder = MediaRecorder(device).also {
            it.setMediaDataSource(cameraPlayer)
            it.setListener { isRecording ->
                model.setRecording(isRecording)
                controller.hide()
            }
        }
        // The on-screen stop button ends recording with canceled=false, whereas pause() cancels
        // it.
        view?.setMediaRecorderStopClickListener(View.OnClickListener { this.stopRecorder(false) })
    }

    /**
     * A single ControlBarPresenter handles both item clicks and sub-menu visibility. For playback
     * types the bars are hidden right after binding.
     */
    fun setupMenu(controlBar: ControlBar?) {
        if (controlBar == null) {
            LOG.debug("controlBar null")
            return
        }
        val presenter = ControlBarPresenter(this)
        controlBar.setOnItemClickListener(presenter)
        controlBar.setOnSubMenuVisibilityChangedListener(presenter)
        controller.bindMenu(controlBar)
        val type = model.type
        if (type != null && type.isPlayback) {
            // hide menu when do playback
            controller.hide()
        }
    }

    fun bindPlugin(pluginView: View?) {
        if (pluginView == null) {
            LOG.warn("pluginView null")
            return
        }
        controller.bindPlugin(pluginView)
    }

    fun bindPauseButton(pauseButton: View?) {
        if (pauseButton == null) {
            LOG.warn("pauseButton null")
            return
        }
        // The button is bound only when the model's type supports pause and resume; otherwise it
        // stays unbound.
        if (model.type.supportPauseAndResume()) {
            controller.bindPauseButton(pauseButton)
        }
    }

    /**
     * resumed is set first so channel events are accepted again. The media-info overlay and
     * tracing are refreshed from the debug preference on every resume.
     */
    fun resume() {
        resumed = true
        checkMediaInfoTrace()
        cameraPlayer?.resume(context, model.isAudioOpen, model.isMicrophoneEnabled)
    }

    /**
     * The audio and recording state are read before stopRecorder(true), because the recorder's
     * listener writes the recording flag back into the model. The player's pause therefore sees
     * the state as it was before cancelling.
     */
    fun pause() {
        resumed = false
        val hasAudioOpened = model.isAudioOpen
        val recording = model.isRecording
        stopRecorder(true)
        cameraPlayer.pause(context, hasAudioOpened, recording)
    }

    // No-op; playback is started through startPlayer().
    fun start() {
    }

    // No-op; playback is stopped through stopPlayer().
    fun stop() {
    }

    /**
     * stopPlayer only schedules the stop on an IO thread, so the model is released and the
     * callback dropped before the service has actually stopped.
     */
    fun release() {
        stopPlayer()
        model.release()
        playerCallback = null
    }

    fun retry() {
        model.setRetryViewVisible(false)
        startPlayer()
    }

    /**
     * Runs on an IO thread. It waits for the RTSA engine with a freshly built config, then calls
     * doStart. The result is discarded and any error is only logged.
     */
    @SuppressLint("CheckResult")
    fun startPlayer() {
        val task = disposableStartCamera
        if (task != null && !task.isDisposed()) {
            LOG.debug("ignore when task still running")
            return
        }

        LOG.debug("handler:{}, stack:{}", serviceCallback, Throwables.getStackTraceAsString())
        disposableStartCamera = RxJavaUtils.subscribeOnIO(
                {

                    AgoraRTSA.API.blockUntilInitialized(
                            device,
                            service,
                            createConfig(model.type)
                    )
                    doStart(service, serviceCallback)
                },
                { result -> },
                { t -> LOG.error("err:{}", Throwables.getStackTraceAsString(t))})
    }

    /**
     * Pending start and stop tasks are disposed first, so a start still waiting on RTSA is
     * cancelled before the new stop is scheduled.
     */
    fun stopPlayer() {
        clearOldTask()
        LOG.debug("---, {}", this)
        disposableStopCamera = RxJavaUtils.subscribeOnIO(
                { this.doStop(service, serviceCallback) },
                RxJavaUtils.emptyResultHandler(),
                { t -> LOG.error(Throwables.getStackTraceAsString(t)) })
    }

    /**
     * Does nothing when the model is not recording. canceled is true from pause() and false from
     * the stop button.
     */
    protected fun stopRecorder(canceled: Boolean) {
        if (!model.isRecording) {
            return
        }

        recorder?.stop(context, canceled)
    }

    /**
     * Stores the target time in the model, resumes the service without showing the bars, and
     * stamps it as both the device's playback start and update time. onPlaybackSeek then runs on
     * an IO thread; a seek to 5000 sets all three values to 5000 before the service is asked to
     * move.
     */
    fun seek(timeMills: Long) {
        LOG.debug("timestamp: " + timeMills + " <- " + model.playbackStartTime)
        model.playbackStartTime = timeMills
        resumePlayer(false)

        device.setPlaybackStartTime(timeMills)
        device.setPlaybackUpdateTime(timeMills)
        RxJavaUtils.subscribeOnIO(
                { onPlaybackSeek(service, timeMills) },
                { RxJavaUtils.emptyResultHandler<Boolean>() },
                { t -> LOG.error(Throwables.getStackTraceAsString(t)) })
    }

    /**
     * Hook for seeking the service. The base version does nothing and returns false.
     */
    protected open fun onPlaybackSeek(service: NvCameraServiceCenter?, timeMills: Long) = false

    /**
     * Flips the state from model.paused: when it is true the player resumes, otherwise it pauses.
     * The log shows the state being entered.
     */
    fun resumeOrPausePlayer() {
        val paused = model.paused.get()
        LOG.info("player state changed: {}", if (!paused) "paused" else "resumed")
        if (paused) {
            resumePlayer()
        } else {
            pausePlayer()
        }
    }

    /**
     * JvmOverloads also gives Java callers a no-argument form that shows the bars.
     */
    @JvmOverloads
    fun resumePlayer(showControlBars: Boolean = true) {
        model.paused.set(false)
        service.resume()
        if (showControlBars) {
            showControlBars()
        }
    }

    /**
     * Unlike resume, pausing holds the bars instead of showing them.
     */
    fun pausePlayer() {
        model.paused.set(true)
        service.pause()
        holdControlBars()
    }

    fun setExternalTsObserver(o: TimestampObserver) {
        externalTsObserverRef = WeakReference(o)
    }

    /**
     * Registers the handler again and requests live video at SD quality using the saved
     * switch-method preference. It always returns true.
     */
    protected open fun doStart(service: NvCameraServiceCenter, handler: CameraServiceHandler?): Boolean {
        service.setServiceCallback(handler)
        service.live(ENvMediaQuality.SD, PreferencesUtils.getCameraServiceSwitchMethod(context))
        return true
    }

    protected fun doStop(service: NvCameraServiceCenter, handler: CameraServiceHandler?): Boolean {
        service.stop()
        return true
    }

    fun setAndroidSpeakerEnabled(enabled: Boolean) = cameraPlayer.setAndroidSpeakerEnabled(enabled)

    /**
     * Ignored when the model says talk is not supported, so the microphone stays as it was.
     */
    protected fun setAndroidMicrophoneEnabled(enabled: Boolean) {
        if (model.isTalkSupported) {
            cameraPlayer.setAndroidMicrophoneEnabled(enabled)
        }
    }

    /**
     * Skipped entirely while the controller is blocked. After showing, the menu is hidden again if
     * the type supports pausing and the player is paused.
     */
    fun showControlBars() {
        if (model.isControllerBlocking) {
            return
        }
        controller.show()
        hideMenuOnPlayerPaused()
    }

    /**
     * Same blocking and paused-menu rules as showControlBars, but the bars are held.
     */
    fun holdControlBars() {
        if (model.isControllerBlocking) {
            return
        }
        controller.hold()
        hideMenuOnPlayerPaused()
    }

    fun showSubControlMenu(visible: Boolean) {
        // The controller takes 1 for a visible sub-menu and 0 for a hidden one.
        controller.updateState(if (visible) 1 else 0)
    }

    fun hideMenu() {
        controller.hideMenu()
    }

    private fun hideMenuOnPlayerPaused() {
        if (model.type.supportPauseAndResume() && model.paused.get()) {
            hideMenu()
        }
    }

    fun showPlugin() {
        controller.showPlugin()
    }

    fun holdPlugin() {
        controller.holdPlugin()
    }

    fun holdPluginOnLandscape() {
        if (controller.isLandscape) {
            holdPlugin()
        }
    }

    /**
     * Show control bars if on landscape mode.
     * Hold the plugin panel if on portrait mode.
     */
    fun resumePluginPanel() {
        if (isLandscape) {
            showControlBars()
        } else {
            holdPlugin()
        }
    }

    /**
     * @param left Left or Right
     * @param leftDegree degree
     * @param up Up or Down
     * @param upDegree degree
     */
    @Suppress("SameParameterValue")
    fun ptzControl(left: Boolean, leftDegree: Int, up: Boolean, upDegree: Int) {
        // Returns with a warning once the context has been collected; otherwise the pan and tilt
        // request is handed to SimpleCameraControl.
        val context = this.context
        if (context == null || device == null) {
            LOG.warn("invalid args: ctx:{}, dev:{}", StringUtils.check(context), StringUtils.check(device))
            return
        }
        LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", left, leftDegree, up, upDegree)
        SimpleCameraControl.ptzControl(context, device, left, leftDegree, up, upDegree)
    }

    /**
     * @param x The horizontal position of the touch point in the area in which the user can
     * observe the video.
     * @param y The vertical position of the touch point in the area in which the user can
     * observe the video.
     */
    fun dynamicExposure(x: Double, y: Double) {
        // The context is passed on as it is and may be null here.
        SimpleCameraControl.exposureControl(context, device, x, y)
    }

    /**
     * Returns when the context is gone. The context must be an AppCompatActivity for the
     * permission logging cast, and the current OSD text is passed so the snapshot can carry it.
     */
    fun captureSnapshot() {
        val activity = context
        if (activity == null) {
            return
        }
        val osdText = model.osd.osdText
        LOG.debug("captureSnapshot: osd=" + osdText + ", " + PermissionUtils.getStoragePermissionInfo(activity as AppCompatActivity))
        snapshotCapture?.captureSnapshot(activity, osdText)
    }

    fun toggleRecording() {
        // Recording is toggled only after the storage permission check in executePermissionTask
        // has completed.
        executePermissionTask(ENvAppPermission.STORAGE) {
            context: Context ->
            recorder?.also { mDeviceMediaRecorder ->
                mDeviceMediaRecorder.toggle(context)
            }
        }
    }

    fun switchScreenMode() {
        controller.switchScreenMode(context)
    }

    /**
     * A null permission runs nothing. In a BaseActivity the task runs from the permission-check
     * callback, which ignores its two arguments and reads the context again. Any other live
     * context runs the task directly without a check.
     */
    private fun executePermissionTask(permission: ENvAppPermission?, task: ((Context) -> Unit)? = null) {
        if (permission != null) {
            val activity = if (context is BaseActivity) context as BaseActivity else null
            if (activity != null) {
                activity.checkPermissionGranted(
                        permission
                ) { _, _ ->
                    context?.also { appCompatActivity ->
                        task?.invoke(appCompatActivity)
                    }
                }
            } else {
                context?.also { appCompatActivity ->
                    task?.invoke(appCompatActivity)
                }
            }
        }
    }

    /**
     * Returns when the model blocks the controller or when ignoreControllerToggleEvent is true.
     * The toggle itself needs an Activity context, and the paused-menu rule is applied afterwards
     * either way.
     */
    fun toggleController() {
        val context = this.context
        val blockingController = model.isControllerBlocking
        val ignore = ignoreControllerToggleEvent()
        if (blockingController || ignore) {
            LOG.warn("blocking:{}, ignored:{}, ctx:{}", blockingController, ignore, StringUtils.getClassSimpleName(context))
            return
        }
        LOG.debug("context:{}", StringUtils.getClassSimpleName(context))
        if (context is Activity) {
            controller.toggle(context)
        }
        hideMenuOnPlayerPaused()
    }

    protected open fun ignoreControllerToggleEvent() = false

    /**
     * Hides the bars while buffering and mutes both speaker and microphone. hasCacheAudioState is
     * set so stopVideoLoading restores them from the model.
     */
    open fun startVideoLoading() {
        LOG.debug("loading: start:{}", this)
        model.isVideoLoadingVisible = true
        model.setVideoLoading(true)
        // hide control bar panel when player buffering.
        controller.hide()
        if (null != cameraPlayer) {
            hasCacheAudioState = true
            setAndroidSpeakerEnabled(false)
            setAndroidMicrophoneEnabled(false)
        } else {
            hasCacheAudioState = false
        }
    }

    open fun stopVideoLoading() {
        stopVideoLoading(true)
    }

    /**
     * The audio is restored from the model's audio-open and microphone flags only once, because
     * the flag is cleared right after.
     */
    @CallSuper
    protected open fun stopVideoLoading(showControlBars: Boolean) {
        LOG.debug("loading: stop:{}", this)
        model.isVideoLoadingVisible = false
        if (showControlBars) {
            showControlBars()
        }

        if (null != cameraPlayer) {
            if (hasCacheAudioState) {
                // restore the audio and microphone state cached when loading started
                setAndroidSpeakerEnabled(model.isAudioOpen)
                setAndroidMicrophoneEnabled(model.isMicrophoneEnabled)
                hasCacheAudioState = false
            }
        }
    }

    fun handleRecorderPrepared(prepared: Boolean) {
        // The page loader follows the prepared flag, so a true value shows loading.
        model.setPageLoading(prepared)
    }

    fun handleRecorderCompleted(result: MediaRecordResult, duration: Int) {
        model.setPageLoading(false)
        // Turns page loading off and requires the context to be a BaseActivity for the result
        // dialog.
        PlayerDialogs.handleMediaRecordResult(context as BaseActivity, result, duration)
    }

    fun handleCameraDisconnected(event: NvCameraServiceEvent) {
        // The retry view is shown whether or not the presenter is resumed; retry() hides it and
        // starts again.
        LOG.warn("resumed:{}, task:{}, media:{}", resumed, event.taskType, event.mediaType)
        // The bars hide, so that the pause button in the video's middle does not cover the retry view.
        controller.hide()
        model?.setRetryViewVisible(true)
    }

    fun handleAudioChannelSelected(audioParam: NvCameraChannelParamAudio?,
                                   taskType: ENvCameraTaskType?,
                                   mediaType: ENvConnectionMediaType?) {
        // Audio channel info arriving before resume() or after pause() is dropped. A player
        // exception while applying it is only logged.
        if (!resumed) {
            LOG.warn("ignored: task:{}, media:{}", taskType, mediaType)
            return
        }

        try {
            cameraPlayer?.realPlayer?.setAudioChannelInfo(audioParam, device.supportTwoWayTalk())
        } catch (e: NVCameraPlayerException) {
            LOG.warn("task:{}, media:{} ,err:{}", taskType, mediaType, Throwables.getStackTraceAsString(e))
        }
    }

    fun handleVideoChannelSelected(info: NvCameraChannelInfo, taskType: ENvCameraTaskType?, mediaType: ENvConnectionMediaType?) {
        // Video channel info is dropped while not resumed. Otherwise the player state is reset
        // before the new video info and device flip are applied.
        if (!resumed) {
            LOG.warn("ignored: task:{}, media:{}", taskType, mediaType)
            return
        }
        val context = context
        val serialNumber = device.serialNumber
        cameraPlayer?.also { player ->
            player.resetState()
            player.setVideoInfo(context, info, serialNumber, device.flip)
        }

        // info.param must be an NvCameraChannelParamVideo, because the cast throws otherwise.
        val videoParam = info.param as NvCameraChannelParamVideo
        handleVideoChannelSelected(context, taskType, serialNumber, videoParam)
    }

    @CallSuper
    protected open fun handleVideoChannelSelected(context: Context?, taskType: ENvCameraTaskType?, serialNumber: String?, videoParam: NvCameraChannelParamVideo?) {
        RxJavaUtils.unsubscribe(disposableResizeVideoView)
        disposableResizeVideoView = Observable.fromCallable {
            val view = videoViewRef.get()
            if (videoParam != null && view != null) {
                onVideoSizeChangedListener?.onVideoSizeChanged(videoParam.width, videoParam.height)
                view.resetVideoSize(videoParam.width, videoParam.height)
                view.resetStartTime(videoParam.playTime, taskType)
                if (device.support3D()) {
                    PreferencesUtils.saveVideoParams(context, serialNumber, videoParam)
                }
                true
            } else {
                false
            }
        }.subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler<Throwable>())
        stopVideoLoading()
    }

    @CallSuper
    protected open fun handleTimestampChanged(timezone: TimeZone?, timestampText: String?, timestamp: Long, hasOsd: Boolean) {
        model.osd.update(timestampText, hasOsd)

        val observer = externalTsObserverRef?.get()
        observer?.onTimestampChanged(timestampText, timezone, timestamp, hasOsd)
    }

    /**
     * The base version formats nothing and returns null.
     */
    open fun formatTime(timestamp: Long): String? {
        return null
    }

    /**
     * The debug preference switches both the media-info overlay and the handler's tracing.
     */
    private fun checkMediaInfoTrace() {
        val enabled = PreferencesUtils.isAppUIDebugEnabled(context)
        model?.setMediaInfoVisible(enabled)
        serviceCallback?.traceEnabled = enabled
    }

    private fun clearOldTask() {
        RxJavaUtils.unsubscribe(disposableStartCamera)
        RxJavaUtils.unsubscribe(disposableStopCamera)
    }

    /**
     * Only an Activity context is passed to the controller; anything else is logged and ignored.
     */
    fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        val context = context
        if (context !is Activity) {
            LOG.warn("invalid context: {}", StringUtils.getClassSimpleName(context))
            return
        }
        controller.onConfigurationChanged(context, config, simulated)
    }

    /**
     * Stops without canceling and logs a warning when no recorder exists.
     */
    private fun stopRecording() {
        recorder?.also { mDeviceMediaRecorder ->
            mDeviceMediaRecorder.stop(this.context, false)
        } ?:LOG.warn("ignore stop without recorder!")
    }

    /**
     * Called from init. SD-card and cloud playback types get CameraPlaybackServiceHandler, and
     * every other type, null included, gets CameraServiceHandler. Both kinds write trace output
     * into the model through MediaTrace.
     */
    fun generateServiceHandler(player: INvCameraPlayer): CameraServiceHandler {
        val trace: MediaInfoTrace = MediaTrace(model)
        val handler = when (model.type) {
            PlayerType.SDCARD_PLAYBACK,
            PlayerType.CLOUD_STORAGE_PLAYBACK -> CameraPlaybackServiceHandler(this, player,trace)
            else -> CameraServiceHandler(this, player, trace)
        }
        return handler
    }

    /**
     * Holds the model weakly, so service and stream info arriving after the model is collected is
     * dropped.
     */
    class MediaTrace constructor(model: CameraPlayerModel) : MediaInfoTrace {

        private val modelRef: WeakReference<CameraPlayerModel> = WeakReference(model)

        override fun handleServiceInfo(serviceInfo: String) {
            modelRef.get()?.also { playerModel ->
                playerModel.setMediaServiceInfo(serviceInfo)
            }
        }

        override fun handleStreamingInfo(streamingInfo: String) {
            modelRef.get()?.also { playerModel ->
                playerModel.setMediaStreamInfo(streamingInfo)
            }
        }
    }

    /**
     * Called from the main-thread resize task with the width and height of the newly selected
     * video channel.
     */
    interface OnVideoSizeChangedListener {
        fun onVideoSizeChanged(width: Int, height: Int)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(CameraPlayerPresenter::class.java.simpleName)
    }
}

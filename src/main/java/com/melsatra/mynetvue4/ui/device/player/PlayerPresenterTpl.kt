/*
 * Drives a live camera player screen: it wires a view holder's video view, control bar and plugins
 * panel to a camera player, a camera-service handler, a recorder and a snapshot capturer, and
 * routes UI and player callbacks between them. All of these collaborators are built once in init,
 * and cameraPlayer has to exist before the service handler and recorder that use it. onResume
 * starts the camera off the main thread through doExecuteResumeCamera, and onPause stops it
 * through doExecuteStopCamera; subclasses supply the actual start and stop in doStartCameraPlaying
 * and doStopCameraPlaying. playerModel holds the shared UI state (loading, recording, audio,
 * microphone, full screen), and most handlers read or update it. While video is loading, speaker
 * and microphone are muted and then restored from the model when loading ends.
 */
package com.melsatra.mynetvue4.ui.device.player

import android.app.Activity
import android.content.Context
import android.content.res.Configuration
import android.view.KeyEvent
import androidx.appcompat.app.AppCompatActivity
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Statistics
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.android.utils.permission.PermissionUtils
import com.melsatra.android.view.PTZControlView
import com.melsatra.android.view.player.INvPlayerBarController
import com.melsatra.client.api.NvManagers
import com.melsatra.client.gesture.MotionEventHandler
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.INvVideoView
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.player.NVCameraPlayerCallback
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.service.camera.AgoraRTSA
import com.melsatra.client.service.camera.INvCameraServiceCallback
import com.melsatra.client.service.camera.enums.ENvCameraTaskType
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceHandlerFactory
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceLiveHandler
import com.melsatra.mynetvue4.ui.device.player.utils.MediaRecorder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.utils.SnapshotCapture
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar
import com.melsatra.mynetvue4.ui.device.player.view.ControlBarToggle
import com.melsatra.mynetvue4.ui.device.player.view.MicrophoneStateController
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import java.util.TimeZone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Every collaborator is created in the init block from these constructor arguments. alwaysMuted is
 * only handed on to SimpleCameraPlayer, and device and playerModel stay public for callers.
 */
@Deprecated("")
abstract class PlayerPresenterTpl @JvmOverloads constructor(
    context: Context,
    type: PlayerType,
    viewHolder: PlayerViewHolder,
    val device: NVLocalDeviceNode,
    val playerModel: PlayerModel,
    alwaysMuted: Boolean = false
): NVCameraPlayerCallback, MotionEventHandler.MotionEventController, ControlBarToggle, MicrophoneStateController,
    TimestampObserver, ControlBar.OnItemClickListener, ControlBar.OnSubMenuVisibilityChangedListener,
    PTZControlView.OnPTZControlDirectionChangedListener {
    /**
     * Held weakly, so the context property below returns null once release() has cleared it or the
     * context has been collected.
     */
    private val reference: WeakReference<Context>
    private val viewHolderRef: WeakReference<PlayerViewHolder>
    private val videoViewRef: WeakReference<INvVideoView>
    /**
     * Declared nullable but always assigned a non-null player in init, so the null checks
     * elsewhere never skip anything after construction.
     */
    private val cameraPlayer: SimpleCameraPlayer?
    protected val cameraServiceHandler: SimpleCameraServiceLiveHandler
    /**
     * Owns control bar, plugins panel and orientation state; isLandscape and every show, hide or
     * hold call are delegated to it.
     */
    private val controller: Controller
    val mediaRecorder: MediaRecorder
    internal val snapshotCapture: SnapshotCapture
    /**
     * Kept so doExecuteResumeCamera can skip a start while one is still running, and so
     * clearOldTask can cancel it.
     */
    private var disposableStartCamera: Disposable? = null
    private var disposableStopCamera: Disposable? = null
    /**
     * Replaced on every channel selection; the previous resize subscription is disposed first, so
     * only the latest video size is applied.
     */
    private var disposableResizeVideoView: Disposable? = null
    /**
     * Speaker state saved when a one-way microphone is switched on, and put back when it is
     * switched off.
     */
    private var androidSpeakerEnabledRecently = true
    /**
     * True only while startVideoLoading has muted audio that stopVideoLoading has not yet
     * restored, so the restore happens at most once per loading cycle.
     */
    private var hasCacheAudioState = false

    /**
     * Restores speaker and microphone from playerModel only if startVideoLoading muted them.
     * Example: audio open and microphone off before loading means loading mutes both, and this
     * call turns the speaker back on and leaves the microphone off.
     */
    protected open fun stopVideoLoading(showControlBars: Boolean) {
        playerModel.setVideoLoading(false)
        if (showControlBars) {
            showControlBars()
        }
        if (cameraPlayer != null && hasCacheAudioState) {
            setAndroidSpeakerEnabled(playerModel.isAudioOpen)
            setAndroidMicrophoneEnabled(playerModel.isMicrophoneEnabled)
            hasCacheAudioState = false
        }
    }

    /**
     * Called on an IO thread from doExecuteResumeCamera, after native libraries are loaded and
     * RTSA initialisation has finished.
     */
    protected abstract fun doStartCameraPlaying(
        device: NVLocalDeviceNode,
        handler: SimpleCameraServiceLiveHandler
    )

    /**
     * Called on an IO thread from doExecuteStopCameraImpl, after any pending start subscription
     * has been disposed.
     */
    protected abstract fun doStopCameraPlaying(
        device: NVLocalDeviceNode,
        handler: SimpleCameraServiceLiveHandler
    )

    /**
     * Hooks for subclasses: returning true blocks control-bar toggling in
     * onPlayerControlBarToggle, or microphone toggling in toggleTheMicrophoneSwitch.
     */
    protected open fun ignoreControlBarToggleEvent() = false
    protected open fun ignoreMicrophoneSwitch() = false

    /**
     * Order matters here: the player must exist before the service-handler factory and the
     * recorder's data source receive it, and bindPresenter runs last, so the view holder only sees
     * a fully built presenter.
     */
    init {
        reference = WeakReference(context)
        this.viewHolderRef = WeakReference(viewHolder)
        this.androidSpeakerEnabledRecently = true
        PlayerViewHolderUtils.setup(viewHolder, playerModel, device)
        val player = viewHolder.mediaPlayerView
        val osdView = viewHolder.osdView
        val controlBar = viewHolder.controlBar
        val pluginsPanel = viewHolder.pluginsPanel
        val videoView = player.getVideoView()
        val snapshotProvider = player.getSnapshotProvider()

        // create player / cameraService handler
        videoViewRef = WeakReference(videoView)
        cameraPlayer = SimpleCameraPlayer(context, type, videoView, alwaysMuted)
        // Passes this presenter as the player callback, so the onAudio, onVideo and
        // onMediaRecorder methods below receive its events.
        cameraPlayer.init(context, device, this)
        cameraServiceHandler = SimpleCameraServiceHandlerFactory.create(this, device, cameraPlayer)

        // create control bar and plugin panel controller
        controller = Controller(playerModel.isMultiScreensEnabled) {
                // Runs when full-screen or orientation state changes: it records full screen in
                // the model, rebuilds the plugins panel for the new layout, and then applies the
                // usual toggle rules.
                isFullScreen: Boolean, isLandscape: Boolean ->
                    playerModel.setIsFullScreen(isFullScreen)
                    PlayerViewHolderUtils.reloadPluginsPanel(viewHolderRef.get(), device, isFullScreen, isLandscape)
                    onPlayerControlBarToggle()
        }.bind(osdView?.coverView, controlBar, pluginsPanel)

        // create media recorder
        mediaRecorder = MediaRecorder(device)
        // Any change of recording state hides the bars; onPlayerControlBarToggle then refuses to
        // show them while recording.
        mediaRecorder.setListener { isRecording ->
            playerModel.isRecording = isRecording
            controller.hide()
        }
        // The recorder pulls its media from the same player that renders the video.
        mediaRecorder.setMediaDataSource(this.cameraPlayer)
        LOG.info("[${device.serialNumber}] supportRTSA: ${device.supportRTSA()}, rtsaAvailable: ${device.isRTSAAvailable}, playV2:${device.supportPlayV2()}")
        // RTSA is initialised on an IO thread here; doExecuteResumeCamera later blocks until it is
        // ready before starting playback.
        if (device.canPlayWithRTSA()) {
            RxJavaUtils.subscribeOnIO {
                AgoraRTSA.API.init(context)
            }
        }
        // The capturer reports a state flag, and the loading indicator is shown while that flag is
        // false.
        snapshotCapture = SnapshotCapture(device, device.getCameraService()) { state ->
            playerModel.setLoading(!state)
        }
        snapshotCapture.setProvider(snapshotProvider)

        PlayerViewHolderUtils.bindPresenter(viewHolder, this)
    }

    /**
     * After this call the context property returns null, and the controller and plugin listener
     * are detached, so the presenter should not be resumed again.
     */
    fun release() {
        cameraPlayer?.release(true)
        controller.clear()
        setPluginControllerListener(null)
        reference.clear()
        videoViewRef.clear()
    }

    val context: Context?
        get() = reference.get()

    fun getCameraServiceCallback() = cameraServiceHandler as INvCameraServiceCallback

    val isLandscape: Boolean
        get() = controller.isLandscape

    /**
     * Reloads the model first, so the player resumes with its current audio-open and microphone
     * values before the camera start is queued.
     */
    open fun onResume() {
        playerModel.reload(device)
        resetDebugUI()
        cameraServiceHandler.resume()
        cameraPlayer!!.resume(context, playerModel.isAudioOpen, playerModel.isMicrophoneEnabled)
        doExecuteResumeCamera()
    }

    /**
     * An active recording is stopped before the player pauses, so the recorder still has a media
     * source while it finishes.
     */
    open fun onPause() {
        val context = context
        val audioOpen = playerModel.isAudioOpen
        val recording = playerModel.isRecording
        if (recording) {
            mediaRecorder.stop(context, true)
        }
        cameraPlayer?.pause(context, audioOpen, recording)
        doExecuteStopCamera()
    }

    // region NVCameraPlayerCallback implements
    override fun onAudioPlayerStart(success: Boolean) {
        LOG.info("--- success=$success")
    }

    override fun onAudioPlayerStop() {
        LOG.info("---")
    }

    /**
     * Loading ends whether or not the start succeeded, and the control bars are shown either way.
     */
    override fun onVideoPlayerStart(success: Boolean) {
        LOG.info("--- stop internalLoading: success=$success")
        stopVideoLoading()
    }

    override fun onVideoPlayerStop() {
        LOG.info("---")
    }

    override fun onMediaRecorderStart(success: Boolean) {
        LOG.info("--- success=$success")
    }

    override fun onMediaRecorderTick(millsec: Long) {
        LOG.info("--- mills=$millsec")
    }

    /**
     * Loading is shown after a non-cancelled recording and stays until onMediaRecorderCompressed
     * clears it.
     */
    override fun onMediaRecorderEnd(canceled: Boolean) {
        LOG.info("--- startLoading: canceled=$canceled")
        playerModel.setLoading(!canceled)
    }

    override fun onMediaRecorderCompressed(context: Context, result: MediaRecordResult, duration: Int) {
        LOG.info("--- stopLoading: rlt-dur:$duration, result:$result")
        playerModel.setLoading(false)
        // The context supplied by the callback must be a BaseActivity, or the cast throws.
        PlayerDialogs.handleMediaRecordResult(context as BaseActivity, result, duration)
    }
    //endregion

    //region MotionEventController implements
    override fun onPlayerControlBarToggle() {
        // The bars toggle only when nothing is recording, loading or showing retry, the subclass
        // does not veto it, and the context is an Activity.
        val recording = playerModel.isRecording
        val loading = playerModel.isLoadingVisible
        val retry = playerModel.isRetryVisible.get()
        val ignored = ignoreControlBarToggleEvent()
        if (!recording && !loading && !retry && !ignored) {
            val context = context
            if (context is Activity) {
                controller.toggle(context as Activity?)
            }
        }
    }
    //endregion

    //region TimestampObserver implements
    override fun onTimestampChanged(timestampText: String, timezone: TimeZone, timestamp: Long, hasOsd: Boolean) {
        // Only the text and the OSD flag reach the model; timezone and raw timestamp are not used.
        playerModel.setOSDTimestamp(timestampText, hasOsd)
    }
    //endregion

    // region MicrophoneStateController implements
    override fun onMicrophoneStateChanged(enabled: Boolean, isTwoWay: Boolean) {
        // In two-way talk only the microphone changes. In one-way talk the speaker is muted while
        // the microphone is on. Example: speaker on, microphone enabled, then saved true and
        // speaker off; microphone disabled, then speaker on again and bars shown.
        setAndroidMicrophoneEnabled(enabled)
        if (!isTwoWay) {
            if (enabled) {
                androidSpeakerEnabledRecently = playerModel.isAudioOpen
                playerModel.isAudioOpen = false
                setAndroidSpeakerEnabled(false)
                controller.hide()
            } else {
                playerModel.isAudioOpen = androidSpeakerEnabledRecently
                setAndroidSpeakerEnabled(androidSpeakerEnabledRecently)
                showControlBars()
            }
        }
    }

    protected fun setAndroidSpeakerEnabled(enabled: Boolean) {
        cameraPlayer?.setAndroidSpeakerEnabled(enabled)
    }

    protected fun setAndroidMicrophoneEnabled(enabled: Boolean) {
        cameraPlayer?.setAndroidMicrophoneEnabled(enabled)
    }
    //endregion

    // region ControlBar.OnItemClickListener / ControlBar.OnSubMenuVisibilityChangedListener implements
    override fun onControlBarItemClick(item: ControlBar.Item, enabled: Boolean, vararg args: Any?) {
        // Bars are re-shown on every item click, before the item is handled.
        showControlBars()
        val context = context as BaseActivity?
        when (item) {
            ControlBar.Item.STREAM_MODE_AUTO,
            ControlBar.Item.STREAM_MODE_HD,
            ControlBar.Item.STREAM_MODE_SD -> if (enabled && args.isNotEmpty()) {
                // args[0] must be an ENvMediaQuality. The choice is persisted as the recently used
                // quality before the channel is switched to it.
                val quality = args[0] as ENvMediaQuality
                device?.let {
                    PreferencesUtils.setMediaQualityRecentlyUsed(this.context, device, quality)
                    LOG.info("camera.connect: selectChannel:{}, quality:{}", device.serialNumber, quality)
                    device.selectChannel(quality)
                }
            } else LOG.warn("invalid arg for {}", item)

            ControlBar.Item.AUDIO_SWITCH -> setAndroidSpeakerEnabled(enabled)

            ControlBar.Item.SNAPSHOT_CAPTURE -> {
                context!!.checkPermissionGranted(ENvAppPermission.STORAGE) { _, _ ->
                    val osd = playerModel.osd.getOsdText()
                    LOG.debug("captureSnapshot: osd=$osd, ${PermissionUtils.getStoragePermissionInfo(this.context as AppCompatActivity)}")
                    // wait up to 5s for the camera service to connect, checking once per second
                    GlobalScope.launch {
                        try {
                            withTimeout(5000) {
                                while (true) {
                                    device.getCameraService()?.let {
                                        if (it.isConnected) {
                                            snapshotCapture.captureSnapshot(context, osd)
                                            return@withTimeout
                                        }
                                    }
                                    delay(1000)
                                }
                            }
                        } catch (e: Throwable) {
                            LOG.error("captureSnapshot: timeout: {}", e.stackTraceToString())
                        }
                    }
                }
            }

            ControlBar.Item.MEDIA_RECORDING -> {
                context!!.checkPermissionGranted(ENvAppPermission.STORAGE) { _, _ ->
                    mediaRecorder.toggle(this.context)
                }
            }

            ControlBar.Item.SCREEN_MODE -> controller.switchScreenMode(context)

            else -> {}
        }
    }

    override fun onControlBarSubMenuVisibilityChanged(visible: Boolean) {
        // Passes state 1 while a sub-menu is visible and 0 once it is hidden.
        controller.updateState(if (visible) 1 else 0)
    }
    //endregion

    // region PTZControlView.OnPTZControlDirectionChangedListener implements
    override fun onPTZControlDirectionChanged(direction: Int) {
        // Only one axis moves per call, by DEFAULT_PTZ_DEGREE_PER_STEP (20). Direction 1 tilts up,
        // 3 tilts down, 2 pans left, 0 pans with panLeft false, and any other value sends nothing.
        var panLeft = false
        var panDegree = 0
        var tiltUp = false
        var tiltDegree = 0
        when (direction) {
            1 -> {
                tiltUp = true
                tiltDegree = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            0 -> {
                panLeft = false
                panDegree = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            3 -> {
                tiltUp = false
                tiltDegree = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            2 -> {
                panLeft = true
                panDegree = DEFAULT_PTZ_DEGREE_PER_STEP
            }
            else -> return
        }
        SimpleCameraControl.ptzControl(context, device, panLeft, panDegree, tiltUp, tiltDegree)
    }
    // endregion

    fun onDynamicExposureControl(x: Double, y: Double) {
        SimpleCameraControl.exposureControl(context, device, x, y)
    }

    fun unlockTheDoor() {
        // Plugins are shown first, so the panel is visible behind the dialog.
        showPlugin()
        PlayerDialogs.showUnlockTheDoorDialog(context, device)
    }

    fun toggleTheMicrophoneSwitch() {
        if (ignoreMicrophoneSwitch()) return
        showPlugin()
        // The model is flipped first, and then the change is treated as two-way, so the speaker is
        // left as it is.
        val enabled = !playerModel.isMicrophoneEnabled
        playerModel.isMicrophoneEnabled = enabled
        onMicrophoneStateChanged(enabled, true)
    }

    fun toggleSiren() {
        // Nothing happens on devices without siren support. The model flag flips before the buzzer
        // command is sent, and no result callback is passed.
        if (!device.supportSiren()) return
        val enabled = !playerModel.isSirenEnabled
        playerModel.isSirenEnabled = enabled
        SimpleCameraControl.controlBuzzer(context, device, enabled, null)
    }

    /**
     * Lets subclasses choose between one-way handling, which mutes the speaker, and two-way
     * handling.
     */
    protected fun setMicrophoneEnabled(enabled: Boolean, isTwoWay: Boolean) {
        playerModel.isMicrophoneEnabled = enabled
        onMicrophoneStateChanged(enabled, isTwoWay)
    }

    /*
     * control video loading
     */
    fun startVideoLoading() {
        playerModel.setVideoLoading(true)
        controller.hide()
        if (cameraPlayer != null) {
            hasCacheAudioState = true
            setAndroidSpeakerEnabled(false)
            setAndroidMicrophoneEnabled(false)
        } else {
            hasCacheAudioState = false
        }
    }

    fun stopVideoLoading() {
        stopVideoLoading(true)
    }

    /*
     * control UI
     */
    fun showControlBars() {
        // The model can suppress showing bars, for example while it says they should be ignored;
        // hideControlBars has no such check.
        if (playerModel.shouldIgnoreShowingControlBars()) return
        controller.show()
    }

    fun hideControlBars() {
        controller.hide()
    }

    /*
    * enter camera flow
    *
    * onResume -> doExecuteResumeCamera -> doStartCameraPlaying
    * */
    fun doExecuteResumeCamera() {
        val device = device
        // Skips a new start while the previous start subscription has neither terminated nor been
        // disposed.
        if (disposableStartCamera != null && !disposableStartCamera!!.isDisposed) return
        val action: Observable<Boolean> = Observable.fromCallable {
            // The whole sequence runs on an IO thread: load native libraries, wait for RTSA,
            // install codec log and statistics callbacks, then start playback. Any error is only
            // logged.
            NvManagers.checkIfUpdate(context).loadLibs()
            AgoraRTSA.API.blockUntilInitialized(device)
            Config.enableLogCallback { }
            Config.enableStatisticsCallback(object: NVMediaConverter.StatisticsHandler() {
                override fun onStatisticsCallback(statistics: Statistics, progress: Int) {
                    LOG.debug("NVCodec: {}", progress)
                }
            })
            doStartCameraPlaying(device, cameraServiceHandler)
            true
        }
        disposableStartCamera = action
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({}, { err -> LOG.error("err:{}", Throwables.getStackTraceAsString(err)) })
    }

    fun doExecuteStopCamera() {
        // The handler is paused synchronously on the calling thread; the camera itself is stopped
        // asynchronously afterwards.
        cameraServiceHandler.pause()
        doExecuteStopCameraImpl()
    }

    protected fun doExecuteStopCameraImpl() {
        // Disposing the start subscription first means a start still in flight no longer delivers
        // its result after the stop has been queued.
        clearOldTask()
        disposableStopCamera = Observable.fromCallable { doStopCameraPlaying(device, cameraServiceHandler); true }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
    }

    private fun clearOldTask() {
        RxJavaUtils.unsubscribe(disposableStartCamera)
        RxJavaUtils.unsubscribe(disposableStopCamera)
    }

    /*
     * others
     */
    fun checkDisconnectedReason() {
    }

    private fun resetDebugUI() {
        // One preference controls both the media info panel and the handler's info-change
        // listener.
        val debug = PreferencesUtils.isAppUIDebugEnabled(context)
        playerModel.setMediaInfoPanelVisible(debug)
        cameraServiceHandler.setEnableInfoChangedListener(debug)
    }

    /*
     * control screens orientation
     */
    fun onConfigurationChanged(configuration: Configuration, simulated: Boolean) {
        // A null context is passed on as null, and any non-Activity context makes the cast throw.
        controller.onConfigurationChanged(context as Activity?, configuration, simulated)
    }

    open fun onScreenOrientationChanged(isLandscape: Boolean, isManual: Boolean) {
        // In landscape, plugins appear at once unless the model wants the bottom bar held; in
        // portrait they are held. The OSD layout is updated in both cases.
        if (isLandscape && !playerModel.shouldHoldBottomBar()) {
            showPluginImmediately()
        } else {
            holdPlugin()
        }
        controller.updateOSD(isLandscape)
    }

    fun changeOrientationToPortrait(activity: Activity?) {
        controller.changeOrientationToPortrait(activity)
    }

    // plugin / rotate
    fun setPluginControllerListener(l: INvPlayerBarController.OnStateChangedListener?) {
        controller.setPluginStateChangedListener(l)
    }

    protected fun showPlugin() {
        // In landscape a plugin that is already held stays held; in portrait the plugin is always
        // held.
        if (isLandscape) {
            if (controller.isPluginHeld) return
            showPluginImmediately()
        } else {
            holdPlugin()
        }
    }

    protected fun showPluginImmediately() {
        controller.showPlugin()
    }

    protected fun holdPlugin() {
        controller.holdPlugin()
    }

    protected fun holdMenu() {
        controller.holdMenu()
    }

    protected fun hideMenu() {
        controller.hideMenu()
    }

    protected fun holdPluginOnLandscape() {
        if (controller.isLandscape) holdPlugin()
    }

    /**
     * begin player / update player
     *
     * @param info
     * @param taskType
     */
    fun handleVideoChannelSelected(info: NvCameraChannelInfo, taskType: ENvCameraTaskType?) {
        val context = context
        val device = device
        // Resets the player and gives it the new channel info, including the device flip, before
        // the view is resized.
        val serialNumber = device!!.serialNumber
        if (cameraPlayer != null) {
            cameraPlayer.resetState()
            cameraPlayer.setVideoInfo(context, info, serialNumber, device.flip)
        }
        handleVideoChannelSelected(context, taskType, serialNumber, info.param as NvCameraChannelParamVideo)
    }

    protected fun handleVideoChannelSelected(
        context: Context?,
        taskType: ENvCameraTaskType?,
        serialNumber: String?,
        videoParam: NvCameraChannelParamVideo?
    ) {
        // The resize is posted to the main thread, so stopVideoLoading below may run before it.
        // Example: a 1920x1080 stream sets the ratio to about 1.78 and resets the view to
        // 1920x1080.
        RxJavaUtils.unsubscribe(disposableResizeVideoView)
        disposableResizeVideoView = Observable.fromCallable<Boolean> {
            val videoView = videoViewRef.get()
            if (null != videoParam && videoView != null) {
                ReferenceUtils.get(viewHolderRef)?.setVideoRatio(videoParam.width.toFloat() / videoParam.height)
                videoView.resetVideoSize(videoParam.width, videoParam.height)
                videoView.resetStartTime(videoParam.playTime, taskType)
                // Video parameters are saved to preferences only for devices that support 3D.
                if (device!!.support3D()) {
                    PreferencesUtils.saveVideoParams(context, serialNumber, videoParam)
                }
                return@fromCallable true
            }
            false
        }
            .subscribeOn(AndroidSchedulers.mainThread())
            .subscribe(RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
        stopVideoLoading()
    }

    fun handleKeyDown(keyCode: Int, event: KeyEvent?) {
        // Only volume up and down are forwarded to the player; other keys do nothing here.
        cameraPlayer ?: return
        when (keyCode) {
            KeyEvent.KEYCODE_VOLUME_UP ->  cameraPlayer.handleVolumeAction(true)
            KeyEvent.KEYCODE_VOLUME_DOWN -> cameraPlayer.handleVolumeAction(false)
            else -> {}
        }
    }

    companion object {
        /**
         * Shared logger that the class and same-module code write to under the name
         * PlayerPresenterTpl.
         */
        @JvmField
        internal val LOG: Logger = LoggerFactory.getLogger("PlayerPresenterTpl")
        private const val DEFAULT_PTZ_DEGREE_PER_STEP = 20
        private const val PRINT_DBG_LOG = false
    }
}

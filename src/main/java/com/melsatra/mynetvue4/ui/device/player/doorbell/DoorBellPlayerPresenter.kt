/*
 * Drives the doorbell call player screen: it starts either a live stream or doorbell playback,
 * rings through an optional DoorBellNotifier while the screen is visible and the call is
 * unanswered, and handles answer, ignore with voice message, hang-up, timeout and interruption.
 * Device calls for answering and leaving a message run on the IO scheduler through RxJavaUtils,
 * and their callbacks update flags on the shared DoorBellUiModel. Hang-up and message paths end in
 * finishActivity, which cancels the notification and stops the ring before finishing.
 * setDoorBellNotifier has to be called before onResume, or no ring starts.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell

import android.app.Activity
import android.content.Context
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.packet.camera.cmd.ENvMediaQuality
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.NvCameraServiceSwitchMethod
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType
import com.melsatra.client.service.camera.event.NvCameraServiceDoorBellHangUpEvent
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.LeaveVoiceMessageHandler
import com.melsatra.mynetvue4.ui.device.player.handler.SimpleCameraServiceLiveHandler
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.view.presenter.AudioOnlyButtonPresenter
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

/**
 * The notification may be null; it is only passed to NotificationUtils.cancel when the call is
 * answered or the screen is finished.
 */
class DoorBellPlayerPresenter constructor(context: Context,
                                          viewHolder: PlayerViewHolder,
                                          device: NVLocalDeviceNode,
                                          private val notification: NvNotification?,
                                          val uiModel: DoorBellUiModel)
        : PlayerPresenterTpl(context, PlayerType.CALL, viewHolder, device, uiModel), AudioOnlyButtonPresenter {

    /**
     * Stays null until setDoorBellNotifier is called, and every use is null-safe, so without a
     * notifier the ring calls do nothing.
     */
    private var doorBellNotifier: DoorBellNotifier? = null

    init {
        viewHolder.apply {
            // Passes null as the left title-bar button's click handler.
            titleBar?.setOnLeftBtnClick(null)
            audioOnlyButton?.setPresenter(this@DoorBellPlayerPresenter)

            // The avatar loads once, at construction, so a later change to uiModel's avatar URL is
            // not shown.
            loadDoorBellAvatar(this, uiModel)
        }
    }

    /**
     * The stored avatar URL is split into bucket and key and rebuilt through
     * PicassoDownloader.generateUrl before Picasso loads it. A missing context, a missing cover
     * view or an empty URL skips loading and only logs a warning.
     */
    private fun loadDoorBellAvatar(viewHolder: PlayerViewHolder, uiModel: DoorBellUiModel) {
        val url = uiModel.audioOnlyCover.avatar.get()
        val ctx = viewHolder.context
        val cover = viewHolder.audioOnlyCover
        if (ctx != null && cover != null && !TextUtils.isEmpty(url)) {
            LOG.debug("avatar loading:{}", url)
            val bucket = AmazonUtils.getBucketByURL(url)
            val file = AmazonUtils.getKeyByURL(url)
            val amazonUrl = PicassoDownloader.generateUrl(bucket, file)
            ctx.run {
                PicassoUtils.with(this)
                        .load(amazonUrl)
                        .placeholder(R.drawable.user_image_default)
                        .centerCrop()
                        .fit()
                        .into(cover.avatar)
            }
        } else {
            LOG.warn("ignore avatar loading...ctx:{}, cover:{}, url:{}", ctx, cover, url)
        }
    }

    fun setDoorBellNotifier(notifier: DoorBellNotifier?) {
        doorBellNotifier = notifier
    }

    override fun doStartCameraPlaying(device: NVLocalDeviceNode, handler: SimpleCameraServiceLiveHandler) {
        // When the calling-simulation flag is set, the presenter opens an ordinary live stream at
        // AUTO quality instead of the doorbell playback path.
        if (uiModel.doorBellCallingSimulating.get())  {
            LOG.info("camera.connect: live:{}, q:AUTO", device.serialNumber)
            device.live(ENvMediaQuality.AUTO, NvCameraServiceSwitchMethod.AUTO, handler)
        } else {
            LOG.info("camera.connect: doorbell:{}", device.serialNumber)
            device.playDoorBell(handler)
        }
    }

    override fun doStopCameraPlaying(device: NVLocalDeviceNode, handler: SimpleCameraServiceLiveHandler) {
        // The handler is not used when stopping; the device is simply stopped.
        device.stop()
    }

    override fun onResume() {
        super.onResume()
        // The ring follows visibility. It restarts on every resume until the call is answered, and
        // stops on every pause.
        if (!uiModel.isDoorBellAnswered.get()) doorBellNotifier?.startRingCalling()
    }

    override fun onPause() {
        super.onPause()
        doorBellNotifier?.stopRingCalling()
    }

    override fun isNVPtzSupported(): Boolean {
        // PTZ is only offered while the camera service is running, not just when the hardware
        // supports it.
        return device.supportPTZ() && device.isCameraServiceRunning
    }

    override fun canLongPress(): Boolean {
        return device.supportManualExposure() && device.isCameraServiceRunning
    }

    override fun dispatchNVMotionEvent(view: View, event: MotionEvent) {

    }

    override fun dispatchPtzDegreeControl(left: Boolean, leftDegree: Int, up: Boolean, upDegree: Int) {
        device.apply {
            LOG.info("PTZ: left={}, lrDegree={}, up={}, udDegree={}", left, leftDegree, up, upDegree)
            // ptzControl takes the vertical pair before the horizontal pair, the reverse of this
            // method's parameter order.
            SimpleCameraControl.ptzControl(context, this, up, upDegree, left, leftDegree)
        }
    }

    override fun ignoreMicrophoneSwitch(): Boolean {
        // Once another party has answered, microphone toggles are swallowed, matching
        // handleDoorBellAlreadyAnswered, which turns the Android microphone off.
        if (uiModel.doorBellAlreadyAnswered.get()) {
            LOG.debug("ignore microphone control while door bell call already been answered")
            return true
        }
        return super.ignoreMicrophoneSwitch()
    }

    fun handleDoorBellAlreadyAnswered() {
        uiModel.setDoorBellAlreadyAnswered(true)
        setAndroidMicrophoneEnabled(false)
        // The dialog callback is empty, so dismissing it leaves the screen open.
        PlayerDialogs.showCallAlreadyAnswered(context, device) { _, _ -> }
    }

    fun ignoreTheDoorBellCalling() {
        showPlugin()
        // Sending a message runs hangUp(message) on IO and finishes the screen on both success and
        // failure, but only success sets hasBeenHangUp. Hanging up without a message sets the flag
        // and finishes without any device call.
        PlayerDialogs.showLeaveVoiceMessageDialog(context, device, object : LeaveVoiceMessageHandler {
            override fun onDoorBellLeavingVoiceMessageSend(context: Context, device: NVLocalDeviceNode, message: String) {
                RxJavaUtils.subscribeOnIO(Callable {
                    device.apply {
                        LOG.info("camera.connect: hangUp:{}, msg:{}", serialNumber, message)
                        hangUp(message)
                    }
                    true
                }, Consumer<Boolean> {
                    uiModel.hasBeenHangUp.set(true)
                    finishActivity(context)
                }, Consumer<Throwable> {
                    finishActivity(context)
                })
            }

            override fun onDoorBellLeavingVoiceMessageHangUp(context: Context, device: NVLocalDeviceNode) {
                uiModel.hasBeenHangUp.set(true)
                finishActivity(context)
            }
        })
    }

    override fun answerTheDoorBellCalling(mediaType: ENvConnectionMediaType) {
        showPlugin()
        // The Disposable consumer runs at subscription: it stops the ring and shows loading unless
        // the call is already marked answered. The success and error consumers both call
        // afterDoorBellAnswered, so loading is cleared and the call is marked answered even when
        // answerDoorBell fails.
        RxJavaUtils.subscribeOnIO(
                Callable {
                    try {
                        LOG.debug("camera.connect: answerDoorBell(" + device.serialNumber + ", " + mediaType + ")")
                        device.answerDoorBell(mediaType, cameraServiceHandler)
                    } catch (e: IllegalStateException) { // ignore only on doorbell simulation ring calling
                        LOG.warn("ignore on doorbell simulation, {}", Throwables.getStackTraceAsString(e))
                    }
                    true
                },
                Consumer<Disposable> {
                    stopDoorBellNotifier()
                    if (!uiModel.isDoorBellAnswered.get()) {
                        uiModel.setLoading(true)
                    }
                },
                Consumer<Boolean> {
                    afterDoorBellAnswered(mediaType, uiModel)
                },
                Consumer<Throwable> { e ->
                    LOG.error(Throwables.getStackTraceAsString(e))
                    afterDoorBellAnswered(mediaType, uiModel)
                }
        )
    }

    fun handleInterruptedCall() {
        LOG.warn("doorbell connection lost!")
        // The dialog's callback finishes the screen only when its context is an Activity; no
        // notification cancel or ring stop happens here.
        PlayerDialogs.showInterruptedCallDialog(context, device) { context, _ ->
            if (context is Activity) {
                context.finish()
            }
        }
    }

    fun handleDoorBellTimeout() {
        PlayerDialogs.showCallEndsDialog(context, device) { context, _ ->
            if (context is Activity) {
                context.finish()
            }
        }
    }

    @Deprecated("")
    fun handleDoorBellResult(textId: Int, tag: String?) {
        val ctx = context ?: return
        PreferencesUtils.setRingCallNotPlaying(ctx)
        val fragment = NVDialogFragment.create(DialogConfig(ctx, messageId = textId, cancelable = true))
                .addButton(null, R.string.dialog_got_it)
        fragment.show(ctx, tag ?: "")
    }

    /**
     * Cancels the notification, clears loading and records the answered media type; for AUDIO_ONLY
     * the menu is also held.
     */
    private fun afterDoorBellAnswered(mediaType: ENvConnectionMediaType, uiModel: DoorBellUiModel) {
        NotificationUtils.cancel(context, notification)
        uiModel.setLoading(false)
        uiModel.setDoorBellAnswered(mediaType, true)
        if (ENvConnectionMediaType.AUDIO_ONLY == mediaType) {
            holdMenu()
        }
    }

    /**
     * Only sets the hang-up flag and finishes; no hangUp call goes to the device here.
     */
    fun hangUpTheDoorBellAnswered() {
        uiModel.hasBeenHangUp.set(true)
        finishActivity(context)
    }

    fun handleDoorBellHangUpResult(event: NvCameraServiceDoorBellHangUpEvent?) {
    }

    /**
     * With a null or non-Activity context, the notification is still cancelled and the ring
     * stopped, but nothing is finished.
     */
    internal fun finishActivity(context: Context?) {
        NotificationUtils.cancel(context, notification)
        stopDoorBellNotifier()
        if (context is Activity) {
            context.finish()
        }
    }

    private fun stopDoorBellNotifier() {
        doorBellNotifier?.stopRingCalling()
    }

    override fun onNVMotionEventEnabled(): Boolean {
        return true
    }

    companion object {
        /**
         * The logger is looked up by a fixed string name rather than by class.
         */
        private val LOG = LoggerFactory.getLogger("DoorBellPlayerPresenter")
    }
}

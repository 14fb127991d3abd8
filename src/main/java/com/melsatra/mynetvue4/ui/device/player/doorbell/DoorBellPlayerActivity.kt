/*
 * Runs the full-screen doorbell call screen: it takes the push notification from the launch
 * extras, gives its ticket manager to the device, and fills the screen with the visitor's name,
 * avatar, snapshot and a message picked by event type. A timer closes the screen if the call is
 * not answered within 45 seconds. Teardown then reports a missed call unless the call was answered
 * or hung up. The presenter built here shares the same DoorBellUiModel and the activity's
 * notifier. The answered and hang-up flags on that model decide both the timeout and the
 * missed-call report.
 */
package com.melsatra.mynetvue4.ui.device.player.doorbell

import android.content.Context
import android.content.Intent
import android.os.Bundle

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.utils.Permission.ENvAppPermission
import com.melsatra.client.packet.camera.auth.NvTicketManager
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotification
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.service.push.NvCloudMessage
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.util.concurrent.TimeUnit

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DoorBellPlayerActivity : PlayerActivityTpl() {
    /**
     * One notifier for the whole activity, handed to the presenter in createPresenter.
     */
    private val doorBellNotifier = DoorBellNotifier(this)
    private var notification: NvNotification? = null
    /**
     * Handle of the unanswered-call countdown; replaced in onCreate and cancelled in onDestroy.
     */
    private var disposableMissingCallTimer: Disposable? = null

    override fun getLayoutResource() = R.layout.activity_camera_doorbell_player
    override fun getPlayerType() = PlayerType.CALL
    /**
     * Returns the base model through wrap(), typed as DoorBellUiModel so the doorbell flags and
     * fields can be read; every playerModel use in this class goes through this getter.
     */
    override val playerModel: DoorBellUiModel get() = super.playerModel.wrap()
    override fun createModel() = DoorBellUiModel(false)
    override fun getUserName(): String? {
        return null
    }

    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        component.inject(this)
        // The notification is the only source of cloudMessage, which stays null until this
        // assignment runs.
        notification = parser.notification()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val device = device
        val cloudMessage = cloudMessage
        // With a push message, the device gets the message's ticket manager and the message is
        // saved as the most recent one; a screen opened without a notification skips both.
        if (cloudMessage != null) {
            device?.withTicketManager(cloudMessage.ticketManager)
            PreferencesUtils.saveRecentCloudMessage(this, cloudMessage)
        }
        // Drops any earlier countdown before starting a new one, so only one timer is live.
        RxJavaUtils.unsubscribe(disposableMissingCallTimer)
        // Close the call screen if the call is not answered in time
        disposableMissingCallTimer = Observable.timer(DEFAULT_CALL_ANSWER_TIMEOUT.toLong(), TimeUnit.SECONDS)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // The answered flag is set for video and audio-only answers alike, so either
                    // stops the close here; hang-ups are checked later in showMissedCallDialog.
                    if (!playerModel.isDoorBellAnswered.get()) {
                        if (device == null) LOG.warn("failed to show missing call dialog without device")
                        else LOG.warn("missing call: {}, {}", device.serialNumber, device.webEndpoint)
                        // Example: after 45 seconds with no answer, finish() leads to onDestroy,
                        // which then reports the missed call through showMissedCallDialog.
                        finish()
                    }
                }, RxJavaUtils.emptyErrorHandler())
        // The result is only logged; the screen carries on whether or not the permission is
        // granted.
        checkPermissionGranted(ENvAppPermission.DOOR_BELL) { permission, granted ->
            LOG.debug("permission: {}, granted: {}", permission, granted) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

    }

    /**
     * Null when the intent carried no notification.
     */
    private val cloudMessage: NvCloudMessage?
        get() = if (notification == null) null else notification!!.message

    override fun onResume() {
        super.onResume()
        // Marks this device as having a ring call playing, on every resume.
        PreferencesUtils.setRingCallPlaying(this, device)
    }

    override fun onDestroy() {
        super.onDestroy()
        NotificationUtils.cancel(this, notification)
        // Cancelling here stops the countdown from firing after the screen is gone; the
        // missed-call check runs last.
        RxJavaUtils.unsubscribe(disposableMissingCallTimer)
        showMissedCallDialog()
    }

    private fun showMissedCallDialog() {
        val playerModel = playerModel
        if (null == playerModel) return
        // A call counts as missed only when all three flags are false, such as a timeout with no
        // answer and no hang-up. With a push message the cloud message manager handles it. Without
        // one, the home screen opens with missed-call tips for the device node, and with no node
        // nothing happens.
        if (!playerModel.isDoorBellAnswered.get() && !playerModel.isDoorBellAnsweredAudioOnly.get() && !playerModel.hasBeenHangUp.get()) {
            val cloudMessage = cloudMessage
            if (null != cloudMessage) {
                LOG.debug("handle missing call")
                NvCloudMessageManager.handleMissedCall(this, cloudMessage, false)
            } else deviceNode?.let { deviceNode -> HomeActivityBase.startWithMissRingCallTips(this, deviceNode.deviceID, deviceNode.webEndpoint) }
        }
    }

    override fun onPlayerModelLoaded(playerModel: PlayerModel) {
        super.onPlayerModelLoaded(playerModel)
        val ringCallModel = this.playerModel
        // The call screen hides the stream mode control and turns the microphone on for talking.
        ringCallModel.setStreamModeVisible(false)
        ringCallModel.isMicrophoneEnabled = true
        val message = cloudMessage
        // No push message means there is no real call to describe, so the screen runs in
        // simulating mode and the visitor fields are left as they are.
        if (message == null) ringCallModel.doorBellCallingSimulating.set(true)
        else {
            ringCallModel.doorBellCallingSimulating.set(false)
            loadCloudMessageInfo(ringCallModel, message)
        }
        ringCallModel.leftTitle.set("")
    }

    override fun createPresenter(viewHolder: PlayerViewHolder, device: NVLocalDeviceNode, playerModel: PlayerModel): PlayerPresenterTpl {
        val doorBellUiModel = this.playerModel
        // The presenter gets the same DoorBellUiModel instance the activity reads, so the timer
        // and missed-call check see the state shared through that model.
        return DoorBellPlayerPresenter(this, viewHolder, device, notification, doorBellUiModel).apply {
            setDoorBellNotifier(doorBellNotifier)
        }
    }

    private fun loadCloudMessageInfo(uiModel: DoorBellUiModel, message: NvCloudMessage?) {
        val name: String
        val notifyMessage: String
        val photo: String
        val imageUrl: String
        // A null message and a message without a ticket manager both fill all four fields with the
        // empty default.
        if (null == message) {
            LOG.warn("ignore(simulating a call?), note: NULL")
            imageUrl = DEFAULT_EMPTY_CALLING_MESSAGE
            notifyMessage = DEFAULT_EMPTY_CALLING_MESSAGE
            name = DEFAULT_EMPTY_CALLING_MESSAGE
            photo = DEFAULT_EMPTY_CALLING_MESSAGE
        } else {
            val tm = message.ticketManager
            if (null == tm) {
                LOG.warn("parse notice to ticketMgr failed!")
                imageUrl = DEFAULT_EMPTY_CALLING_MESSAGE
                notifyMessage = DEFAULT_EMPTY_CALLING_MESSAGE
                name = DEFAULT_EMPTY_CALLING_MESSAGE
                photo = DEFAULT_EMPTY_CALLING_MESSAGE
            } else {
                val eventType = tm.intentType
                name = tm.visitorName
                photo = tm.avatar
                imageUrl = tm.imageUrl
                // A missing intentType falls back to the empty default message.
                notifyMessage = if (eventType == null) DEFAULT_EMPTY_CALLING_MESSAGE else getCallingMessage(this, tm, eventType)
            }
        }
        // The four values go into the model's observable fields for the bound layout: name and
        // avatar for the audio-only cover, plus the snapshot URL and calling text.
        uiModel.audioOnlyCover.visitorName.set(name)
        uiModel.audioOnlyCover.avatar.set(photo)
        uiModel.doorBellImageUrl.set(imageUrl)
        uiModel.doorBellCallingMessage.set(notifyMessage)
    }

    companion object {
        private val log: Logger = LoggerFactory.getLogger("DoorBellPlayerActivity")
        /**
         * Seconds before an unanswered call screen closes itself.
         */
        private const val DEFAULT_CALL_ANSWER_TIMEOUT = 45
        private const val DEFAULT_EMPTY_CALLING_MESSAGE = ""

        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode?, notification: NvNotification) {
            // Launch is skipped without a context or a device, and also once the user has logged
            // out.
            if (context == null || device == null) {
                log.warn("ignore: context={}, device={}", StringUtils.check(context), StringUtils.check(device))
                return
            }
            if (!NVApplication.get(context).hasLoggedIn()) {
                log.warn("ignored: already logged out, device={}, alarmId={}", device.serialNumber, notification.message.timeString)
                return
            }
            // Only the serial number and the notification are put in the intent;
            // onMediaComponentBuilt reads the notification back through the extras parser.
            IntentBuilder.from(context, DoorBellPlayerActivity::class.java)
                    .serialNum(device.serialNumber)
                    .notification(notification)
                    .newTask().clearTop()
                    .start(context)
        }

        private fun getCallingMessage(context: Context, tm: NvTicketManager, eventType: NVDeviceEventTypeV2): String {
            log.info("eventType: {}", eventType)
            var format: CharSequence? = null
            var res = 0
            // Call and open-door events share the call-from text, while scheduled visitor and
            // delivery events each get their own; any other type leaves res at 0.
            when (eventType) {
                NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR -> res = R.string.RingCall_CallDesc_Text_CallFrom
                NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE -> res = R.string.RingCall_CallDesc_Text_ScheduledVisitor
                NVDeviceEventTypeV2.SMART_GUARD_DELIVER -> res = R.string.RingCall_CallDesc_Text_PackageDelivery
                else -> {}
            }
            // Each text is formatted with the visitor name, so a SMART_GUARD_DELIVER event fills
            // the package delivery string with tm.visitorName; with res 0, format stays null and
            // the empty default is returned.
            if (res != 0) format = context.getString(res, tm.visitorName)
            val msg = format?.toString() ?: DEFAULT_EMPTY_CALLING_MESSAGE
            log.info("eventType: {}, msg:{}", eventType, msg)
            return msg
        }
    }
}

/*
 * Builds and shows the camera player's dialogs with NVDialogFragment and DialogConfig. They cover
 * snapshot and recording results, doorbell call prompts, play-failure tips, a Wi-Fi QR code
 * generator and the manual exposure guide. Most show methods check their arguments first and
 * return early on null or non-BaseActivity hosts. Each fragment is tagged with a fixed name, often
 * followed by the device serial number. Dialogs with live views use a DialogFlow: bindingCallback
 * passes the view binding to its first block, and a button click calls flow.next to run its second
 * block. Results leave through handler callbacks, share intents, SharedPreferences or by finishing
 * the host Activity.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import addx.AddXUtils
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaMetadataRetriever
import android.net.Uri
import android.preference.PreferenceManager
import android.text.TextUtils
import android.widget.ImageView
import androidx.documentfile.provider.DocumentFile
import com.google.zxing.WriterException
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.qrcode.QRCodeUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDynamicExposureGuideBinding
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.AnsweredCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.EndCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.InterruptedCallHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.LeaveVoiceMessageHandler
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.MissedCallHandler
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBinding
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBinding
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.utils.FileProviderUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.Callable
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

/**
 * Keeps no state apart from the logger, so every call builds a fresh NVDialogFragment and nothing
 * carries over between dialogs.
 */
object PlayerDialogs {
    /**
     * The logger is named after the object's simple name. It records skipped hosts, a missing
     * voice-message list, caught metadata errors and QR encoding errors.
     */
    val LOG = LoggerFactory.getLogger(PlayerDialogs::class.java.simpleName)

    /**
     * Both button handlers only dismiss the dialog. A null context skips the dialog, but a null
     * device still shows it, with a tag ending in "null" because Kotlin prints null in string
     * templates.
     */
    fun showUnlockTheDoorDialog(context: Context?, device: NVLocalDeviceNode?) {
        if (context == null) return
        NVDialogFragment.create(
            DialogConfig(context, layoutId = R.layout.dialog_doorbell_unlock_the_door)
        ).addButton(
            null, R.string.LivePlay_Dialog_Unlock_Negative,
            { dialog, _, _ -> dialog.dismiss(context) }
        ).addButton(
            null, R.string.LivePlay_Dialog_Unlock_Positive,
            { dialog, _, _ -> dialog.dismiss(context) }
        ).show(context, "unlock-the-door_${device?.serialNumber}")
    }

    /**
     * A title, a message and one acknowledge button with no handler.
     */
    fun showSnapshotFailedDialog(activity: BaseActivity) {
        NVDialogFragment.create(
            DialogConfig(
                activity,
                titleId = R.string.EventsViewer_Dialog_SaveFailed_Title,
                messageId = R.string.EventsViewer_Dialog_SaveFailed_Content
            )
        ).addButton(null, R.string.dialog_got_it)
                .show(activity, "snapshot-failed")
    }

    /**
     * The bitmap is only displayed; the uri is what gets shared. The caller must pass a uri that
     * the chosen app can be granted read access to, because the intent adds
     * FLAG_GRANT_READ_URI_PERMISSION.
     */
    fun showSnapshotSuccessDialog(activity: BaseActivity, bitmap: Bitmap, uri: Uri) {
        NVDialogFragment.create(
            DialogConfig(
                activity,
                layoutId = R.layout.dialog_camera_player_snapshot_result,
                styleId = R.style.NVDialogNoMinWidth,
                bindingCallback = { _, binding ->
                    binding.root.findViewById<ImageView>(R.id.imageView)?.setImageBitmap(bitmap)
                }
            )
        ).addButton(
            null, R.string.LivePlay_Dialog_Screenshot_Negative
        ).addButton(
            null, R.string.LivePlay_Dialog_Screenshot_Positive
                , { _, _, _ ->
                    val intent = Intent(Intent.ACTION_SEND)
                            .setType("image/*")
                            .putExtra(Intent.EXTRA_STREAM, uri)
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                    // createChooser with a null title lets the user pick the target app each time.
                    // The negative button above has no handler.
                    activity.startActivity(Intent.createChooser(intent, null))
                }
        ).show(activity, "snapshot-success")
    }


    /**
     * Decodes the bitmap from the path when the view binds, and shares a content uri from the
     * app's FileProvider for the same path.
     */
    fun showSnapshotSuccessDialog(activity: BaseActivity, imagePath: String) {
        // The bitmap is decoded inside bindingCallback, so the file must still exist when the view
        // binds. If decoding fails, BitmapFactory returns null and the image view is left empty.
        val config = DialogConfig(
                activity,
                layoutId = R.layout.dialog_camera_player_snapshot_result,
                styleId = R.style.NVDialogNoMinWidth,
                bindingCallback = { _, binding ->
                    binding.root.findViewById<ImageView>(R.id.imageView)
                            ?.setImageBitmap(BitmapFactory.decodeFile(imagePath))
                }
        )
        // The file is handed to the media scanner before the dialog shows, so it is scanned
        // whether or not the user shares it.
        NvMediaUtils.scanMediaFile(activity, imagePath)
        NVDialogFragment.create(
            config
        ).addButton(
            null, R.string.LivePlay_Dialog_Screenshot_Negative
        ).addButton(
            null, R.string.LivePlay_Dialog_Screenshot_Positive
            , { _, _, _ ->
                val intent = Intent(Intent.ACTION_SEND)
                        .setType("image/*")
                        .putExtra(Intent.EXTRA_STREAM, FileProviderUtils.getUriForFile(activity, File(imagePath)))
                        .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                // The content uri is built only when the share button is pressed, using the app's
                // FileProvider, because a raw file path cannot be granted to another app.
                activity.startActivity(Intent.createChooser(intent, null))
            }
        ).show(activity, "snapshot-success")
    }

    /**
     * result.output is the file the recorder wrote. duration is treated as seconds, since it is
     * later multiplied by 1000 to match the millisecond duration metadata, and it is shown only
     * when the file's own length can't be read.
     */
    fun handleMediaRecordResult(activity: BaseActivity, result: MediaRecordResult, duration: Int) {
        // Move the recording into the DCIM folder, keeping the original path if the move fails.
        val task = Callable<String> {
            // The target path is derived from result.output's file name and the DCIM picture
            // directory returned by NvMediaUtils.
            var newPath = FileUtils.copyFileName(result.output, NvMediaUtils.getDCIMPictureDir(activity))
            if (FileUtils.move(result.output, newPath)) {
                return@Callable newPath
            }
            return@Callable result.output
        }
        // The Callable runs through RxJavaUtils.subscribeOnIO. Its String result, either the moved
        // path or the original one, goes to the String overload of showRecordingSuccessDialog. Any
        // exception thrown by the copy or move goes to showRecordingFailedDialog instead.
        RxJavaUtils.subscribeOnIO(task,
                Consumer<String> { path -> showRecordingSuccessDialog(activity, path, duration) },
                Consumer<Throwable> { showRecordingFailedDialog(activity) })
    }

    /**
     * Returns false without showing anything when the context is not a BaseActivity, for example
     * an application context. Otherwise it returns whatever show reports.
     */
    internal fun showRecordingFailedDialog(context:Context?) : Boolean {
        if (context !is BaseActivity) {
            LOG.warn("ignored")
            return false
        }
        return NVDialogFragment.create(
                DialogConfig(
                        context,
                        titleId = R.string.LivePlay_Dialog_RecordFailed_Title,
                        messageId =  R.string.LivePlay_Dialog_RecordFailed_Content
                )
        ).addButton(
                null, R.string.LivePlay_Dialog_RecordFailed_Positive
        ).show(context, "recorder-failed")
    }

    /**
     * This variant reads the video through the DocumentFile's content uri instead of a file path,
     * and passes doc.uri as a string when sharing.
     */
    private fun showRecordingSuccessDialog(
            activity: BaseActivity, doc: DocumentFile, duration: Int): Boolean {

        // The first block fills the view when bindingCallback hands over the binding. The second
        // runs when the positive button calls flow.next.
        val flow = DialogFlow<NvUiCameraPlayerRecordingResultDialogBinding>(
                { _, viewBinding ->
                    val retriever = MediaMetadataRetriever()
                    // Stays null if setDataSource or getFrameAtTime fails. In that case no
                    // thumbnail is shown and the share step does nothing.
                    var bmp: Bitmap? = null
                    val durationStr = try {
                        retriever.setDataSource(activity, doc.uri)
                        bmp = retriever.getFrameAtTime()
                        // METADATA_KEY_DURATION is in milliseconds. A missing value makes the !!
                        // throw, and the catch then falls back to the caller's duration.
                        val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                        NvDateTimeUtils.formatTimestamp(dur)
                    } catch (e: Exception) {
                        LOG.info("handleMediaRecorderResult: {}", Throwables.getStackTraceAsString(e))
                        // The fallback converts the caller's seconds to milliseconds: a duration
                        // of 12 becomes 12000 before formatting.
                        NvDateTimeUtils.formatTimestamp(duration * 1000L)
                    }
                    if (bmp != null) {
                        viewBinding.imageView.setImageBitmap(bmp)
                        // The frame is stored in the view's tag so the share step, which receives
                        // only the binding, can reach it later.
                        viewBinding.imageView.tag = bmp
                    }
                    viewBinding.duration = durationStr
                    // The catch handles any Exception, so release is reached after either branch.
                    retriever.release()
                },
                { _, viewBinding ->
                    val tag = viewBinding.imageView.tag
                    // If no frame was stored, sharing is skipped and the button has no visible
                    // effect.
                    if (tag is Bitmap) {
                        SharingWindow.shareVideo(activity, tag, doc.uri.toString(), null)
                    }
                }
        )
        // Returns show's result. The negative button has no handler.
        return NVDialogFragment.create(
                DialogConfig(
                        activity,
                        styleId = R.style.NVDialogNoMinWidth,
                        layoutId =  R.layout.dialog_camera_player_recording_result,
                        bindingCallback = { dialog, viewBinding ->
                            flow.handleViewBinding(dialog, viewBinding)
                        }
                )
        ).addButton(
                null, R.string.LivePlay_Dialog_Record_Negative
        ).addButton(
                null, R.string.LivePlay_Dialog_Record_Positive,
                { dlg, _, _ -> flow.next(dlg) }
        ).show(activity, "recording-success")
    }

    /**
     * File-path variant, also reached from handleMediaRecordResult. It returns false when the
     * context is not a BaseActivity. Otherwise it scans the file into the media store and shows
     * the result dialog.
     */
    @JvmStatic
    fun showRecordingSuccessDialog(context:Context, filePath:String, duration: Int) : Boolean {
        if (context !is BaseActivity) {
            LOG.warn("ignore: duration:{}, path:{}", duration, filePath)
            return false;
        }

        // The scan runs before the dialog, so the video is scanned whether or not the user shares
        // it.
        NvMediaUtils.scanMediaFile(context, filePath)

        val flow = DialogFlow<NvUiCameraPlayerRecordingResultDialogBinding>(
                { _, viewBinding ->
                    val retriever = MediaMetadataRetriever()
                    var bmp:Bitmap? = null
                    // Unlike the DocumentFile variant, the view is filled inside both the try and
                    // the catch. A thumbnail grabbed before a duration failure is therefore still
                    // shown and still shareable.
                    try {
                        retriever.setDataSource(filePath)
                        bmp = retriever.getFrameAtTime()
                        val dur = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)!!.toLong()
                        val durationStr = NvDateTimeUtils.formatTimestamp(dur)
                        if (bmp != null) {
                            viewBinding.imageView.setImageBitmap(bmp)
                            viewBinding.imageView.tag = bmp
                        }
                        viewBinding.duration = durationStr
                    } catch (e:Exception) {
                        // Same fallback as the other variant, from the caller's seconds: 7 becomes
                        // 7000 ms.
                        val durationStr = NvDateTimeUtils.formatTimestamp(duration * 1000L)
                        LOG.info("handleMediaRecorderResult: {}", Throwables.getStackTraceAsString(e))
                        viewBinding.duration = durationStr
                        if (bmp != null) {
                            viewBinding.imageView.setImageBitmap(bmp)
                            viewBinding.imageView.tag = bmp
                        }
                    }
                    retriever.release()
                },
                { _, viewBinding ->
                    val tag = viewBinding.imageView.tag
                    if (tag is Bitmap) {
                        // The cast holds because the guard above proved context is a BaseActivity.
                        // The raw file path, not a content uri, is passed to SharingWindow.
                        SharingWindow.shareVideo(context as Activity, tag, filePath, null)
                    }
                }
        )
        return NVDialogFragment.create(
                DialogConfig(
                        context,
                        styleId = R.style.NVDialogNoMinWidth,
                        layoutId =  R.layout.dialog_camera_player_recording_result,
                        bindingCallback = { dialog, viewBinding ->
                            flow.handleViewBinding(dialog, viewBinding)
                        }
                )
        ).addButton(
                null, R.string.LivePlay_Dialog_Record_Negative,
                { _, _, _ -> }
        ).addButton(
                null, R.string.LivePlay_Dialog_Record_Positive,
                { dlg, _, _ -> flow.next(dlg) }
        ).show(context, "recording-success")
    }

    /**
     * Offers the voice messages stored in preferences during a doorbell call. Nothing happens when
     * context or callback is null, while a null device is passed through to the handler.
     */
    @JvmStatic
    fun showLeaveVoiceMessageDialog(context: Context?, device: NVLocalDeviceNode?, callback: LeaveVoiceMessageHandler?) {
        if (context == null || callback == null) return

        // If the list is empty, no dialog is shown and the handler is told to hang up at once.
        val messages = PreferencesUtils.getVoiceMessages(context)
        if (messages.isEmpty()) {
            LOG.warn("voice message list is not prepared!")
            callback.onDoorBellLeavingVoiceMessageHangUp(context, device)
            return
        } else {
            LOG.info("voice message list: {}", messages)
        }

        // Setup selects the first message. The send step reads binding.selectedVoiceMessage at
        // click time, so it sends whatever value the binding holds then, including one written by
        // the presenter.
        val flow = DialogFlow<NvUiCameraLeaveAMessageBinding>(
                { _, binding ->
                    binding.selection = 0
                    // Index 0 exists because the empty-list case returned above.
                    binding.selectedVoiceMessage = messages[0]
                    // The presenter receives the context, the binding and the full list of
                    // messages.
                    binding.presenter = VoiceMessageDialogPresenter(context, binding, messages)
                },
                { _, binding ->
                    callback.onDoorBellLeavingVoiceMessageSend(context, device, binding.selectedVoiceMessage)
                }
        )

        // The negative button sends the selected message, the positive one hangs up.
        NVDialogFragment.create(
                DialogConfig(context,
                        layoutId = R.layout.dialog_doorbell_voice_message,
                        bindingCallback = { dialog, viewBinding ->
                            flow.handleViewBinding(dialog, viewBinding)
                        },
                        styleId = R.style.NVDialogNoMinWidth,
                        canceledOnBackPressed = true,
                        cancelOnClickOutside = true
                )
        ).addButton(
                null, R.string.RingCall_Dialog_VoiceMsg_Negative,
                { dialog, _, _ -> flow.next(dialog) }
        ).addButton(
                null, R.string.RingCall_Dialog_VoiceMsg_Positive,
                { _, _, _ -> callback.onDoorBellLeavingVoiceMessageHangUp(context, device) }
        ).show(context, "leave-a-message_${device?.serialNumber}")
    }
    /**
     * Both buttons clear the stored missed-call device id before calling the handler, so the id is
     * removed whichever answer the user gives. Returns early on a null activity or callback.
     */
    @JvmStatic
    fun showMissingCallDialog(activity: BaseActivity?, device: NVLocalDeviceNode?, callback: MissedCallHandler?) {
        if (callback == null || activity == null) return
        NVDialogFragment.create(
                activity,
                R.string.RingCall_Dialog_MissingCall_Title,
                R.string.RingCall_Dialog_MissingCall_Content
        ).addButton(
                null, R.string.RingCall_Dialog_MissingCall_Negative, { _, _, _ ->
            PreferencesUtils.removeMissedCallDeviceID(activity)
            callback.onDoorBellCallMissedCancel(activity, device)
        }).addButton(
                null, R.string.RingCall_Dialog_MissingCall_Positive, { _, _, _ ->
            PreferencesUtils.removeMissedCallDeviceID(activity)
            callback.onDoorBellCallMissedConfirmed(activity, device)
        }).show(activity, "missing-call_${device?.serialNumber}")
    }
    /**
     * A single-button notice. The device may be null here and is passed to the handler unchecked.
     */
    @JvmStatic
    fun showInterruptedCallDialog(context:Context?, device: NVLocalDeviceNode?, callback:InterruptedCallHandler?) {
        if (context == null || callback == null) return
        NVDialogFragment.create(
                context,
                R.string.RingCall_Dialog_InterruptCall_Title,
                R.string.RingCall_Dialog_InterruptCall_Content
        ).addButton(
                null, R.string.RingCall_Dialog_InterruptCall_Positive, { _, _, _ ->
            callback.onDoorBellCallInterruptedConfirmed(context, device)
        }).show(context, "interrupted-call_${device?.serialNumber}")
    }

    /**
     * Unlike the interrupted-call dialog, this one also requires a non-null device, so both the
     * tag and the handler get a real serial number.
     */
    @JvmStatic
    fun showCallEndsDialog(context: Context?, device: NVLocalDeviceNode?, callback: EndCallHandler?) {
        if (context == null || device == null || callback == null) return
        NVDialogFragment.create(
                context,
                R.string.RingCall_Dialog_CallTimeLimit_Title,
                R.string.RingCall_Dialog_CallTimeLimit_Content
        ).addButton(
                null, R.string.RingCall_Dialog_CallTimeLimit_Positive, { _, _, _ ->
            callback.onDoorBellCallEndsConfirmed(context, device)
        }).show(context, "call-ending_${device.serialNumber}")
    }
    /**
     * Same shape as showCallEndsDialog: all three arguments must be non-null, and the single
     * button reports the confirmation to the AnsweredCallHandler.
     */
    @JvmStatic
    fun showCallAlreadyAnswered(context: Context?, device: NVLocalDeviceNode?, callback: AnsweredCallHandler?) {
        if (context == null || device == null || callback == null) return
        NVDialogFragment.create(
                context,
                R.string.RingCall_Dialog_PhoneAnswered_Title,
                R.string.RingCall_Dialog_PhoneAnswered_Content
        ).addButton(
                null, R.string.RingCall_Dialog_PhoneAnswered_Positive, { _, _, _ ->
            callback.onDoorBellAlreadyAnsweredConfirmed(context, device)
        }).show(context, "call-ending_${device.serialNumber}")
    }
    /**
     * AddX devices are handled by [AddXUtils.showPlayFailureDialog].
     * Otherwise the status of [NVLocalDeviceNode] decides: offline devices show the upgrading
     * or offline tips, sleeping devices are played through AddX or show the sleeping tips.
     * Returns false only when the device is online and not sleeping.
     */
    @JvmStatic
    fun showPlayFailureDialog(context:Context, node: NVLocalDeviceNode) : Boolean {
        // Nodes flagged onAddX return here, so none of the status checks below apply to them.
        if (node.onAddX) {
            return AddXUtils.showPlayFailureDialog(context, node)
        }
        // Offline is tested before sleep, so a device that is both offline and sleeping gets the
        // offline or upgrading tips. For example, isOnline false with isUpgrading true shows the
        // upgrade dialog and returns true.
        return if (!node.isOnline) {
            if (node.isUpgrading) {
                showUpgradingTipsDialog(context, node)
            } else {
                showOfflineDialog(context, node)
            }
            true
        } else if (node.isSleepOn) {
            // A sleeping device on a third-party platform is played through AddXUtils instead of
            // getting a tip, and the method still returns true.
            if (node.isOnThirdPartyPlatform) {
                AddXUtils.playDevice(context, node)
            } else {
                showSleepingTipDialog(context, node)
            }
            true
        } else
            false
    }

    /**
     * On HomeActivity the dialog can be cancelled and its buttons leave the host alone. On any
     * other host it can't be cancelled by back press or an outside tap, and both buttons finish
     * the Activity.
     */
    private fun showOfflineDialog(context: Context, node: NVLocalDeviceNode) {
        // The device type only chooses the message: ESP devices get their own offline text.
        val type = DeviceType.getDeviceType(context, node)
        val cancel =  context is HomeActivity
        NVDialogFragment.create(context,
                R.string.Home_Dialog_Offline_Title,
                if (type.isESPDevice())
                    R.string.Home_Dialog_ESPOffline_Content
                else
                    R.string.Home_Dialog_Offline_Content
        ).addButton(
                null, R.string.Home_Dialog_Offline_Negative,
                { _, _, _ -> if (!cancel) (context as? Activity)?.finish() }
        ).addButton(
                null, R.string.form_confirm,
                { _, _, _ -> if (!cancel) (context as? Activity)?.finish() }
        ).canceledOnBackPressed(
                cancel
        ).canceledOnTouchOutside(
                cancel
        ).show(context, "offline-tips_${node.serialNumber}")
    }

    /**
     * Same cancel rules as the offline dialog: cancellable and non-finishing on HomeActivity; on
     * other hosts, both buttons finish the Activity.
     */
    private fun showUpgradingTipsDialog(context: Context, node: NVLocalDeviceNode) {
        val cancel = context is HomeActivity
        NVDialogFragment.create(context,
                R.string.Home_Dialog_Upgrade_Title,
                R.string.Home_Dialog_Upgrade_Content
        ).addButton(
                null, R.string.Home_Dialog_Upgrade_Negative,
                { _, _, _ -> if (!cancel) (context as? Activity)?.finish() }
        ).addButton(
                null, R.string.Home_Dialog_Upgrade_Positive,
                { _, _, _ -> if (!cancel) (context as? Activity)?.finish() }
        ).canceledOnBackPressed(
                cancel
        ).canceledOnTouchOutside(
                cancel
        ).show(context, "deviceUpgradingTip_${node.serialNumber}")
    }

    /**
     * Owners get two buttons. Only the negative one finishes a non-home host; the positive one
     * just dismisses. Shared users get a single confirm button that finishes a non-home host.
     */
    private fun showSleepingTipDialog(context: Context, device: NVLocalDeviceNode) {
        val owned = device.isOwned
        val cancel = context is HomeActivity
        NVDialogFragment.create(
                DialogConfig(
                        context,
                        titleId = R.string.Home_Dialog_Sleep_Title,
                        messageId = if (owned)
                            R.string.Home_Dialog_Sleep_Content
                        else
                            R.string.Home_Dialog_Sleep_SharedContent,
                        canceledOnBackPressed = cancel,
                        cancelOnClickOutside = cancel
                )
        ).run {
            // run returns the last addButton result, so show is called on the fragment whichever
            // branch added the buttons.
            if (owned) {
                addButton(
                        null, R.string.Home_Dialog_Sleep_Negative,
                        { _, _, _ -> if (!cancel) (context as? Activity)?.finish() }
                ).addButton(
                        null, R.string.Home_Dialog_Sleep_Positive,
                        { dialog, _, _ -> dialog.dismiss(context) }
                )
            } else {
                addButton(
                        null, R.string.Home_Dialog_Sleep_SharedConfirm,
                        { _, _, _ -> if (!cancel) (context as? Activity)?.finish() }
                )
            }
        }.show(context, "sleepingTips_${device.serialNumber}")
    }
    @JvmStatic
    fun showQRCodeScanResultDialog(activity: BaseActivity?, requestCode:Int, resultCode:Int, data:Intent?){
    }
    /**
     * Encodes a Wi-Fi name and password typed into the dialog as a QR code. The last values
     * entered are kept in default SharedPreferences and refilled next time.
     */
    @JvmStatic
    fun showQRCodeGenerateDialog(activity:Context){
        // The two fields are stored under the fixed keys below.
        val sp = PreferenceManager.getDefaultSharedPreferences(activity)
        val keySsid = "qrcode_gernerate_dialog_ssid"
        val keyPassword = "qrcode_gernerate_dialog_password"
        val flow = DialogFlow<QRCodeGenerateDialogBinding>(
                { _, binding ->
                    binding.inSmallSize = true
                    binding.singleText = false
                    binding.imageQrcode.setOnClickListener {
                        binding.inSmallSize = !binding.inSmallSize
                    }
                    binding.imageQrcode.setOnLongClickListener {
                        binding.singleText = !binding.singleText
                        true
                    }
                    // A null default leaves the fields empty the first time.
                    binding.editSsid.setText(sp.getString(keySsid, null))
                    binding.editPassword.setText(sp.getString(keyPassword, null))
                },
                { _, binding ->
                try {
                    val ssid = binding.editSsid.text.toString()
                    val password = binding.editPassword.text.toString()
                    // The fields are saved before encoding, so they persist even if generating the
                    // code then throws.
                    val editor = sp.edit()
                    editor.putString(keySsid, ssid)
                    editor.putString(keyPassword, password)
                    editor.apply()
                    // In singleText mode only the SSID is encoded. Otherwise QRCodeUtils builds a
                    // Wi-Fi configuration message using the local language, and the !! requires
                    // that message to be non-null.
                    val content = if (binding.singleText) {
                        ssid
                    } else {
                        QRCodeUtils.getWiFiConfigMessage(ssid, password,
                                AddDeviceUtils.getLocalLanguage(activity))!!
                    }
                    // An empty result, such as a blank SSID in singleText mode, skips generation
                    // and leaves the previous image in place.
                    if (!TextUtils.isEmpty(content)) {
                        // The bitmap is square, maxWidth by maxWidth pixels, sized from the
                        // qrcode_max_width dimension.
                        val maxWidth = activity.resources.getDimensionPixelSize(R.dimen.qrcode_max_width)
                        val qrCode = QRCodeUtils.generateBitmap(
                            content, maxWidth, maxWidth
                        )
                        binding.imageQrcode.setImageBitmap(qrCode)
                    }
                } catch (e:WriterException) {
                    // A WriterException is only logged. The dialog stays open and keeps its old
                    // image.
                    LOG.error(Throwables.getStackTraceAsString(e))
                }
            })
        // The generate button sets closeDialogWhenClicked to false so the dialog stays open to show the new
        // code.
        NVDialogFragment.create(DialogConfig(
                activity,
                layoutId = R.layout.dialog_qrcode_generate,
                bindingCallback = { dialog, binding ->
                    flow.handleViewBinding(dialog, binding)
                }
        )).addButton(
                null, R.string.Common_Navigation_Text_Cancel,
                { dialog, _, _ ->
                    dialog.dismiss(activity)
                }
        ).addButton(
          "生成二维码",
          onButtonClick = { dialog, _, _ ->
              flow.next(dialog)
          },
          closeDialogWhenClicked = false).show(activity, "generate-qrcode")
    }
    /**
     * Shown only for devices that support manual exposure and only until the guide is marked as
     * shown for userName. Tapping the layout marks it for a non-empty userName and closes the
     * guide.
     */
    @JvmStatic
    fun showExposureGuide(activity:NvActivityTpl, device:NVLocalDeviceNode, model: PlayerModel?, userName:String?){
        if (!device.supportManualExposure())
            return
        // Once the guide has been marked for this userName, it returns here every time.
        if (PreferencesUtils.hasManualExposureGuideShown(activity, userName))
            return;
        NVDialogFragment.create(DialogConfig(
                activity,
                styleId = com.melsatra.android.view.R.style.CommonFullScreenDialogStyle,
                layoutId = R.layout.view_camera_player_dynamic_exposure_guide,
                bindingCallback = { dialog, binding ->
                    // bind data.
                    (binding as ViewCameraPlayerDynamicExposureGuideBinding).model = model
                    // init auto dismiss and record if has shown.
                    binding.root.setOnClickListener {
                        // Marking happens before dismiss, so the onDismiss check below already
                        // sees the guide as shown and does not finish the Activity.
                        if (!TextUtils.isEmpty(userName)) {
                            PreferencesUtils.markManualExposureGuideShown(activity, userName!!)
                        }
                        dialog.dismiss(activity)
                    }
                },
                canceledOnBackPressed = true,
                cancelOnClickOutside = false
        )).onDismiss { _, _ ->
            if (!TextUtils.isEmpty(userName)
                    && !PreferencesUtils.hasManualExposureGuideShown(activity, userName))
               // Reached when a named user closes the guide without the tap handler marking it,
               // for example with the back press that canceledOnBackPressed allows. An empty
               // userName never finishes the Activity here.
               activity.finish()
        }.show(activity, "exposure-guide_${device.serialNumber}")
    }

    /**
     * A message with an image and no buttons.
     */
    @JvmStatic
    fun showSavedToAlbumDialog(context: Context) {
        NVDialogFragment.create(
                DialogConfig(
                        context,
                        messageId = R.string.download_btn_tips,
                        imageId = R.drawable.popup_savetoalbum
                )).show(context, "saveToAlbum")
    }

    /**
     * A title, a message and one button that reuses the screenshot negative label and has no
     * handler.
     */
    @JvmStatic
    fun showFailedSavingToAlbumDialog(context: Context) {
        NVDialogFragment.create(
                DialogConfig(
                        context,
                        titleId = R.string.EventsViewer_Dialog_SaveFailed_Title,
                        messageId = R.string.EventsViewer_Dialog_SaveFailed_Content)
        ).addButton(
                null, R.string.LivePlay_Dialog_Screenshot_Negative
        ).show(context, "save_image_failed")
    }
}

/*
 * Shows the event history screen's modal dialogs and decides whether a history item's cloud video
 * may be opened. It is a stateless object. Callers such as showEventDetail first run
 * isCloudVideoPrepared, which picks a dialog from the item's kind, status, expiry and upload
 * state, and returns false whenever it showed one; navigation goes ahead only on true. Dialog text
 * passes through formatDialogContent, and time-based upload guesses compare the alert time with a
 * ten-minute window. Deprecated overloads keep an access-right check that can start a cloud
 * service query and hand its Disposable back to the caller.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import android.text.SpannableString

import androidx.core.util.Consumer

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.CloudServiceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVDeviceEventStatus
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.history.event.VideoDetailActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.web.PlanType
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable

object HistoryDialogUtils {

    /**
     * Window in milliseconds, 10 * 60 * 1000 = 600000, read only by isEventUploading.
     */
    private const val S3_VIDEO_EVENT_UPLOADING_MAX_PERIOD = 10 * 60 * 1000L  //10 min

    /**
     * Passes ignoreUploading = true, so an item that is still uploading opens anyway; only a
     * no-record or expired item stops navigation here.
     */
    fun showEventDetail(context: Context, device: NVLocalDeviceNode, item: HistoryItem) {
        if (isCloudVideoPrepared(context, device, item, true)) {
            VideoDetailActivity.start(context, device.serialNumber, item, false)
        }
    }

    /**
     * isOwner picks both the message and the positive label, and is forwarded to the plan
     * introduction. The negative button's handler is empty.
     */
    fun showSoundDetectionGuideToSubscriptionDialog(context: Context, isOwner: Boolean = true) {
        DialogConfig(
            context,
            titleId = R.string.EventsViewer_Dialog_SoundDetection_Title,
            messageId = if (isOwner) R.string.EventsViewer_Dialog_SoundDetection_Content else R.string.EventsViewer_Dialog_SoundDetection_SharedContent
        )
            .button(null, R.string.EventsViewer_Dialog_SoundDetection_Negative, { _, _, _ -> })
            .button(
                null,
                if (isOwner) R.string.EventsViewer_Dialog_SoundDetection_Positive else R.string.EventsViewer_Dialog_SoundDetection_SharedPositive,
                { _, _, _ ->
                    WebViewUtils.showPlanIntroduction(context, PlanType.EVENT_VIDEO_RECORDING, isOwner)
                }
            )
            .show("SoundDetectionServiceSubscriptionGuide")
    }


    @JvmStatic
    fun isCloudVideoPrepared(context: Context, device: NVLocalDeviceNode, item: HistoryItem, ignoreUploading: Boolean): Boolean {
        // Two separate rule sets. Events that are not doorbell V4, motion video or sound detection
        // are judged only by status. The other kinds are judged only when their record path is
        // invalid: a valid path returns true at once. Example: motion event, invalid path, not
        // expired, uploading, ignoreUploading false gives the uploading dialog and false.
        if (!item.isDoorBellV4Event && !item.isMotionVideoEvent && !item.isSoundDetectionEvent) {
            when (item.status) {
                NVDeviceEventStatus.NO_RECORD -> {
                    showNoVideoRecordDialog(context, device, item)
                    return false
                }

                // When ignoreUploading is true this case falls through to return true.
                NVDeviceEventStatus.UPLOADING -> {
                    if (!ignoreUploading) {
                        showVideoUploadingDialog(context, item)
                        return false
                    }
                }

                else -> {
                }
            }
        } else if (!item.isRecordPathValid) {
            // Expiry is tested before upload state, so an item that is both expired and uploading
            // gets the expired dialog.
            if (item.isExpired) {
                showEventExpiredDialog(context, device, item)
                return false
            }
            if (item.isMotionVideoUploading && !ignoreUploading) {
                showVideoUploadingDialog(context, item)
                return false
            }
        }

        return true
    }

    /**
     * The positive button opens the event recording plan introduction, always passing true for the
     * owner flag.
     */
    private fun showEventExpiredDialog(context: Context, device: NVLocalDeviceNode, item: HistoryItem) {
        val msg = context.getString(R.string.Notification_Dialog_ExpireData_Content)
        NVDialogFragment.create(
            DialogConfig(
                context,
                message = formatDialogContent(context, item, msg),
                titleId = R.string.Notification_Dialog_ExpireData_Title
            )
        )
            .addButton(null, R.string.Notification_Dialog_ExpireData_Negative)
            .addButton(null, R.string.Notification_Dialog_ExpireData_Positive, { _, _, _ ->
                WebViewUtils.showPlanIntroduction(context, PlanType.EVENT_VIDEO_RECORDING, true)
            })
            .show(context, "ExpireData")
    }

    /**
     * The service plan preference picks the dialog. When it is enabled, the NoService dialog's
     * negative button, not its positive one, opens the plan introduction. Otherwise a plain
     * no-record notice with one button is shown.
     */
    fun showNoVideoRecordDialog(context: Context, device: NVLocalDeviceNode?, item: HistoryItem) {
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            val msg = context.getString(R.string.Notification_Dialog_NoService_Content)
            NVDialogFragment.create(
                DialogConfig(
                    context,
                    message = formatDialogContent(context, item, msg),
                    titleId = R.string.Notification_Dialog_NoService_Title
                )
            )
                .addButton(null, R.string.Notification_Dialog_NoService_Negative, { _, _, _ ->
                    WebViewUtils.showPlanIntroduction(context, PlanType.EVENT_VIDEO_RECORDING, true)
                })
                .addButton(null, R.string.Notification_Dialog_NoService_Positive)
                .show(context, "NoService")
        } else {
            NVDialogFragment.create(
                DialogConfig(
                    context,
                    titleId = R.string.EventsViewer_Dialog_NoRecord_Title,
                    messageId = R.string.EventsViewer_Dialog_NoRecord_Content
                )
            )
                .addButton(null, R.string.EventsViewer_Dialog_Common_Positive)
                .show(context, "noRec")
        }
    }

    @JvmStatic
    fun showVideoUploadingDialog(context: Context, item: HistoryItem) {
        // Uploading strings are the default; motion and sound detection events switch to the
        // still-recording title and content.
        var title = R.string.EventsViewer_Dialog_Uploading_Title
        var content = R.string.EventsViewer_Dialog_Uploading_Content
        if (item.isMotionVideoEvent || item.isSoundDetectionEvent) {
            title = R.string.EventViewer_Dialog_StillRecording_Title
            content = R.string.EventViewer_Dialog_StillRecording_Content
        }
        // Both branches show the same title, content and tag. The enabled branch resolves the
        // string first so it can pass through formatDialogContent.
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            val msg = context.getString(content)
            NVDialogFragment.create(
                DialogConfig(
                    context,
                    message = formatDialogContent(context, item, msg),
                    titleId = title
                )
            )
                .addButton(null, R.string.EventsViewer_Dialog_Common_Positive)
                .show(context, "uploading")
        } else {
            NVDialogFragment.create(
                DialogConfig(
                    context,
                    titleId = title,
                    messageId = content
                )
            )
                .addButton(null, R.string.EventsViewer_Dialog_Common_Positive)
                .show(context, "uploading")
        }
    }

    /**
     * Item-less variant: always uses the uploading strings and shares the "uploading" tag with the
     * overload above.
     */
    fun showVideoUploadingDialog(context: Context) {
        NVDialogFragment.create(
            DialogConfig(
                context,
                titleId = R.string.EventsViewer_Dialog_Uploading_Title,
                messageId = R.string.EventsViewer_Dialog_Uploading_Content
            )
        )
            .addButton(null, R.string.EventsViewer_Dialog_Common_Positive)
            .show(context, "uploading")
    }

    /**
     * reasonResId supplies the message, and the nullable tag goes straight to show.
     */
    @JvmStatic
    fun showDownloadFailedDialog(context: Context, item: HistoryItem, reasonResId: Int, tag: String?) {
        val msg = context.getString(reasonResId)
        NVDialogFragment.create(
            DialogConfig(
                context,
                message = formatDialogContent(context, item, msg),
                titleId = R.string.EventsViewer_Dialog_DownloadFailed_Title
            )
        )
            .addButton(null, R.string.EventsViewer_Dialog_Common_Positive)
            .show(context, tag)
    }

    @JvmStatic
    fun showConvertFailedDialog(context: BaseActivity, item: HistoryItem) {
        val msg = context.getString(R.string.EventsViewer_Dialog_DownloadFailed_Content)
        NVDialogFragment.create(
            DialogConfig(
                context,
                message = formatDialogContent(context, item, msg),
                titleId = R.string.EventsViewer_Dialog_DownloadFailed_Title
            )
        )
            .addButton(null, R.string.EventsViewer_Dialog_Common_Positive)
            .show(context, "convert-failed")
    }

    /**
     * Guesses from age alone why the stored file is missing. Alert 4 minutes ago: 240000 < 600000,
     * so the uploading dialog. Alert 11 minutes ago: 660000 is not below the limit, so the
     * download-failed dialog with the no-data text and tag "NO_DATA".
     */
    @JvmStatic
    fun handleAwsS3FileNotFound(context: Context, item: HistoryItem) {
        if (isEventUploading(item.alertTime)) {
            showVideoUploadingDialog(context, item)
        } else {
            showDownloadFailedDialog(context, item, R.string.EventsViewer_Text_NoData, "NO_DATA")
        }
    }

    /**
     * Returns content as given; neither context nor item changes the text.
     */
    private fun formatDialogContent(context: Context, item: HistoryItem, content: String): String {
        return content
    }

    /**
     * Both values are epoch milliseconds. An alert time later than now gives a negative
     * difference, which also counts as uploading.
     */
    @JvmStatic
    fun isEventUploading(alertTime: Long): Boolean = System.currentTimeMillis() - alertTime < S3_VIDEO_EVENT_UPLOADING_MAX_PERIOD

    @Deprecated("")
    internal fun showBuyCloudServiceDialog(context: BaseActivity, node: NVLocalDeviceNode?, cloudServiceManager: CloudServiceManager?,
                                           lastTask: Disposable?, nextTask: Consumer<Disposable>?) {
        // The positive button first unsubscribes lastTask and then starts a new cloud service
        // check. The new Disposable goes to nextTask, so the caller can pass it back as lastTask
        // next time and avoid leaving an earlier check running.
        NVDialogFragment.create(
            DialogConfig(
                context,
                messageId = R.string.EventsViewer_Dialog_EnableRingCloudService_Content,
                titleId = R.string.EventsViewer_Dialog_EnableRingCloudService_Title
            )
        )
            .addButton(null, R.string.EventsViewer_Dialog_EnableCloudService_Negative)
            .addButton(null, R.string.EventsViewer_Dialog_EnableCloudService_Positive, { _, _, _ ->
                RxJavaUtils.unsubscribe(lastTask)
                // The check receives a fresh progress dialog. A null result is treated as failure
                // and e goes to ExceptionUtils; otherwise the result drives the trial or purchase
                // flow.
                val task = CloudServiceUtils.checkCloudService(context, getLoadingDialog(context), node, cloudServiceManager,
                    ECloudServiceGroup.RING_RECORDING) { v, e ->
                    if (v == null) {
                        ExceptionUtils.handle(context, e)
                    } else {
                        CloudServiceUtils.jumpToStartTrialOrPurchase(context, node, v)
                    }
                }
                nextTask?.accept(task)
            })
            .show(context, "ringRecord-guide")
    }

    /**
     * context!! throws if a null context is passed.
     */
    @Deprecated("")
    internal fun getLoadingDialog(context: Context?): NVDialogFragment = NVDialogFragment.newProgressDialog(context!!)

    /**
     * Unlike the main overload, this one first applies an access-right gate. The gate applies to
     * items that are neither motion nor sound events, when oldServiceInfo is present and lacks
     * access. A null oldServiceInfo skips the gate entirely. Afterwards, UPLOADING always shows a
     * dialog because there is no ignoreUploading flag, and doorbell V4 events get no special
     * handling.
     */
    @JvmStatic
    @Deprecated("")
    fun isCloudVideoPrepared(
        context: BaseActivity, device: NVLocalDeviceNode?, item: HistoryItem,
        userCredential: NVUserCredential,
        oldServiceInfo: ServiceInfoV2?,
        lastTask: Disposable?, nextTask: Consumer<Disposable>?
    ): Boolean {
        // 1. 不允许非 motion 类型占用 Ring 录制服务
        // 2. 是否购买 Ring 录制服务
        if (!item.isMotionVideoEvent && !item.isSoundDetectionEvent && oldServiceInfo != null && !oldServiceInfo.hasAccessRight()) {
            // device!! throws here if device is null, but only on this gated path.
            if (HistoryUtils.canPayCloudVideo(context, userCredential.userID, device!!)) {
                showBuyCloudServiceDialog(context, device, NvManagers.SERVICE.cloud(), lastTask, nextTask)
            }
            // Returns false even when canPayCloudVideo is false and no dialog was shown.
            return false
        }

        // 3. 视频资源是否准备好
        when (item.status) {
            NVDeviceEventStatus.NO_RECORD -> {
                showNoVideoRecordDialog(context, device, item)
                return false
            }

            NVDeviceEventStatus.UPLOADING -> {
                showVideoUploadingDialog(context, item)
                return false
            }

            else -> {
                return true
            }
        }
    }

    @JvmStatic
    fun showSaveMediaFailed(context: BaseActivity) {
        NVDialogFragment.create(
            DialogConfig(
                context,
                messageId = R.string.EventsViewer_Dialog_SaveFailed_Content,
                titleId = R.string.EventsViewer_Dialog_SaveFailed_Title
            )
        )
            .addButton(null, R.string.LivePlay_Dialog_Screenshot_Positive)
            .show(context, "saveMediaFailed")
    }

    /**
     * A null text shows nothing. toString drops the spans, so the dialog shows the words without
     * their styling.
     */
    fun showAllAIDescriptions(context: Context, text: SpannableString?) {
        if (text == null) {
            return
        }
        NVDialogFragment.create(
            DialogConfig(
                context,
                message = text.toString()
            )
        )
            .addButton(null, R.string.EventsViewer_Dialog_AIDetection_PositiveButton)
            .show(context, "showAllAIDescriptions")
    }
}

/*
 * Chooses which support dialog to show when the user asks to call, and starts either a phone dial
 * or a Zendesk chat. Constructing the presenter logs the pre-chat info and prepares Zendesk.
 * showCallTipsDialog chooses between three dialogs using feature flags and the service-hours
 * check. startChat records a tracking event before opening the chat.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.text.TextUtils

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ZendeskUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SupportPresenter(
        activity: SupportActivity,
        private val preChatInfo: String) {

    /**
     * Runs on construction, so Zendesk is prepared before startChat can be reached from any
     * dialog.
     */
    init {
        LOG.debug("preChatInfo: $preChatInfo")
        ZendeskUtils.prepareForZenDesk(activity, true)
    }

    fun showCallTipsDialog(activity: BaseActivity) {
        val useHotLineAllDay    = AppFeatures.USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY
        val serviceTime         = AppFeatures.CUSTOMER_SERVICE_TIME
        // When this flag is set, the hot-line dialog is shown whatever the time, and the
        // availability check below is skipped by the return.
        if (AppFeatures.USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG) {
            // The "tel:" prefix is removed only for display; startCall still passes the full
            // resource to the dialer.
            val number: String = activity.getString(R.string.support_phone_no)
                .replace("tel:", "")
            NVDialogFragment.create(DialogConfig(activity, null, null, null, number))
                .addButton(null, R.string.Supports_Dialog_ServiceClosed_Negative)
                .addButton(null, R.string.Supports_Dialog_ServicePhone_Positive, { _, _, _ -> startCall(activity) })
                .show(activity, "call-support-service")
            return
        }

        // The all-day flag always allows calling. Otherwise an empty configured service time falls
        // back to isCallWorkTime, and a non-empty one is checked by isCustomerServiceTime.
        val canCall = useHotLineAllDay ||
                (if (TextUtils.isEmpty(serviceTime)) NvDateTimeUtils.isCallWorkTime() else NvDateTimeUtils.isCustomerServiceTime(serviceTime))

        if (canCall)
            // Both dialogs use the same negative label. When calling is allowed, the positive
            // button dials; when the line is closed, the positive button opens the chat instead.
            NVDialogFragment.create(DialogConfig(activity, null, null,
                R.string.Supports_Dialog_ServicePhone_Title,
                null,
                R.string.Supports_Dialog_ServicePhone_Content)
            )
                .addButton(null, R.string.Supports_Dialog_ServiceClosed_Negative)
                .addButton(null, R.string.Supports_Dialog_ServicePhone_Positive, {
                    _, _, _ -> startCall(activity)
                })
                .show(activity, "call-tips1")
        else
            NVDialogFragment.create(DialogConfig(activity, null, null,
                R.string.Supports_Dialog_ServiceClosed_Title,
                null,
                R.string.Supports_Dialog_ServiceClosed_Content)
            )
                .addButton(null, R.string.Supports_Dialog_ServiceClosed_Negative)
                .addButton(null, R.string.Supports_Dialog_ServiceClose_Positive, {
                    _,_,_ -> startChat(activity)
                })
                .show(activity, "call-tips2")
    }

    protected fun startCall(activity: BaseActivity) {
        IntentBuilder.dialCompat(activity, R.string.Supports_Text_CallUs, R.string.support_phone_no)
    }

    fun startChat(activity: BaseActivity) {
        // The tracked event text is preChatInfo when one was supplied, and a fixed message
        // otherwise.
        if (TextUtils.isEmpty(preChatInfo))
            AddDeviceUtils.trackEvent(activity, LOG, "Started chat with optional pre-chat form")
        else
            AddDeviceUtils.trackEvent(activity, LOG, preChatInfo)

        ZendeskUtils.startChat(activity)
    }

    fun clearTask() {
    }

    companion object {
        private val LOG                                         : Logger                        = LoggerFactory.getLogger("SupportPresenter")
    }
}

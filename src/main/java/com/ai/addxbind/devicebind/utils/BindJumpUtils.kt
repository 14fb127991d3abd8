/*
 * Navigation helper for the device-binding flow. Each function builds an Intent, attaches extras
 * and starts the target screen, from a plain Context or from an Activity when a result or the
 * caller's own intent is needed. toFeedbackActivity and toQuestionScanQrCodeActivity call getFrom,
 * which reads the calling Activity's FROM extra, so they expect an Activity as their Context. Bind
 * completion runs in a fixed order: post a device-list refresh on RxBus, clear the bind screens
 * through BlankFinishActivity, then report the serial number to the builder's bind callback.
 */
package com.ai.addxbind.devicebind.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils
import android.view.View
import com.belvovia.common.utils.IntentUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.setDeviceBindType
import com.ai.addxbase.util.AppFuntionHelper
import com.ai.addxbase.zendesk.FeedbackActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.base.GlobalBindViewModel
import com.ai.addxbind.devicebind.ui.AddDevice1Activity
import com.ai.addxbind.devicebind.ui.BindDeviceCourseActivity
import com.ai.addxbind.devicebind.ui.BlankFinishActivity
import com.ai.addxbind.devicebind.ui.ChooseWifiActivity
import com.ai.addxbind.devicebind.ui.DeviceUpdateActivity
import com.ai.addxbind.devicebind.ui.ScanQrCodeActivity
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity
import com.ai.addxbind.devicebind.ui.SelectionQuestionActivity
import com.ai.addxbind.devicebind.zendesk.Question
import com.base.resmodule.view.MyToolBar
import com.blankj.rxbus.RxBus

object BindJumpUtils {

    /**
     * Only the location id and serial number are put on the Intent. A null serial is stored as a
     * null String extra.
     */
    fun toSetWifiActivity(context: Context, locationId: Int, deviceSnNo: String?, isRebindWIfi: Boolean, isRegisterFlow: Boolean) {
        val intent = Intent(context, ChooseWifiActivity::class.java)
        intent.putExtra("LOCATION_ID", locationId)
        intent.putExtra("DEVICE_SERIAL_NO", deviceSnNo)
        context.startActivity(intent)
    }

    /**
     * Calls setDeviceBindType with the bean's model number first. It then delegates to the
     * overload above with the bean's location id and serial number.
     */
    fun toSetWifiActivity(context: Context, deviceBean: DeviceBean, isRebindWIfi: Boolean, isRegisterFlow: Boolean) {
        val deviceModel = deviceBean.modelNo
        setDeviceBindType(deviceModel)
        toSetWifiActivity(context, deviceBean.locationId, deviceBean.serialNumber, isRebindWIfi, isRegisterFlow)
    }

    /**
     * Opens the system app-details settings page for this package. NEW_TASK lets the call work
     * from a non-Activity Context.
     */
    fun toSystemAppDetailActivity(context: Context) {
        val uri: Uri = Uri.parse("package:" + context.getPackageName())
        val intent = Intent(
            "android.settings.APPLICATION_DETAILS_SETTINGS",
            uri
        )
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    fun toFeedbackHistoryActivity(context: Context?, isClearTop: Boolean) {
        val intent = Intent()
        // The target is resolved by class name in the context's package, so it needs no
        // compile-time reference. Context must be non-null.
        intent.setClassName(context!!,"com.ai.guard.vicohome.modules.mine.about.FeedbackHistoryActivity")
        intent.putExtra("FROM", "MY")
        // Assigning flags replaces any set earlier. CLEAR_TOP closes activities above an existing
        // instance of the target.
        if (isClearTop) intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP;
        IntentUtils.startActivity(context, intent);
    }

    fun toScanQrCodeActivity(context: Context?) {
        val intent = Intent()
        ScanQrCodeOtherActivity.startShareQr(context!!, intent);
    }


    fun toSelectionQuestionActivity(context: Context, type: String?) {
        val intent = Intent(context, SelectionQuestionActivity::class.java)
        intent.putExtra("FROM", type)
        context.startActivity(intent)
    }


    fun toFeedbackActivity(context: Context, userSnList: String?) {
        val intent = Intent(context, FeedbackActivity::class.java)
        // USERSN is omitted for both null and empty input, so the receiver sees no extra rather
        // than "".
        if (userSnList != null && userSnList.isNotEmpty()) intent.putExtra("USERSN", userSnList);
        getFrom(context, intent)
        context.startActivity(intent)
    }

    fun toQuestionScanQrCodeActivity(context: Context, checkPosition: Question?) {
        val intent = Intent(context, ScanQrCodeActivity::class.java)
        // The direct-jump flag sets this start apart from the for-result variant below, which
        // sends EXTRA_FEEDBACK_SCAN_DEVICE instead.
        intent.putExtra("SELECTTION_QUESTION", checkPosition)
        intent.putExtra(
            "EXTRA_FEEDBACK_DIRECT_JUMP_SCAN_DEVICE",
            true
        )
        getFrom(context, intent)
        context.startActivity(intent)
    }

    fun toFeedbackQuestionScanQrCodeActivityForResult(context: Activity, checkPosition: Question?) {
        val intent = Intent(context, ScanQrCodeActivity::class.java)
        intent.putExtra("SELECTTION_QUESTION", checkPosition)
        intent.putExtra("EXTRA_FEEDBACK_SCAN_DEVICE", true)
        // The caller's onActivityResult must match request code 1011.
        context.startActivityForResult(intent, 1011)
    }

    // Passes the caller's FROM extra on to the next page, falling back to "BIND".
    fun getFrom(context: Context, intent: Intent) {
        // The cast throws if context is not an Activity. For example, a caller FROM of "MY" passes
        // through unchanged, while a missing or "" value becomes "BIND".
        val stringExtra =
            (context as Activity).intent.getStringExtra("FROM")
        intent.putExtra(
            "FROM",
            if (TextUtils.isEmpty(stringExtra)) "BIND" else stringExtra
        )
    }

    fun jumpToCourse(context: Context, requeseId: String?, sn: String?, page: String?) {
        val intent = Intent(context, BindDeviceCourseActivity::class.java)
        intent.putExtra("serialNumber", sn)
        intent.putExtra("requestid", requeseId)
        intent.putExtra("PAGE_ACTION_FROM", page)
        context.startActivity(intent)
    }


    fun setChatInfoIfNeed(myToolBar: MyToolBar, page: String?): Boolean {
        val builder = ADDXBind.getBuilder()
        // The background is set to 0 on every path, before the chat checks.
        myToolBar.setBgColor(0)
        if (builder != null) {
            // The chat icon is shown only when a builder exists, chat is enabled and isUniarLift
            // is false. The result reports whether it was shown.
            if (builder.withChatEnable && !AppFuntionHelper.isUniarLift()) {
                myToolBar.setRightShowDrawable(true).setRightDrawable(R.mipmap.ic_zendesk_chat)
                    .setRightDrawableClick(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            GlobalBindViewModel.getInstance()
                                .clickBindChatIcon(myToolBar.context, page ?: "known")
                        }

                    })

                return true
            } else {
                return false
            }
        } else {
            return false
        }

    }

    fun onBindGuideSuccess(context: Activity, intent: Intent){
        if (intent.getBooleanExtra("BIND_NEED_TO_OTA_PAGE", false)) {
            // Reuses the incoming Intent with all its extras, retargeted to DeviceUpdateActivity.
            // Without the OTA flag, the flow finishes via onBindSuccess instead.
            intent.setClass(context, DeviceUpdateActivity::class.java)
            context.startActivity(intent)
        } else {
            onBindSuccess(context, intent.getStringExtra("DEVICE_SERIAL_NO"))
        }
    }

    fun onBindSuccess(context: Activity, sn: String? = null){
        RxBus.getDefault().post(Object(), "REFRESH_DEVICE_LIST")
        BlankFinishActivity.clearBind(context)
        var bindCallBack = ADDXBind.getBuilder().bindCallBack
        // A null serial reaches the callback as "". A null callback is skipped.
        bindCallBack?.onBindSccess(sn?:"")
    }

    /**
     * After a guide success, the flow returns to the AddDevice1Activity start screen.
     */
    fun jumpOnGuideSuccess(context: Activity){
        AddDevice1Activity.start(context);
    }
}

/*
 * A Kotlin object, so its state lives for the process and is shared by every caller; @JvmStatic
 * lets Java call the members as static methods. Settings and playback screens open through start,
 * which attaches the device under "DEVICE_BEAN" and adds a new-task flag when needed. Other entry
 * points delegate to DeviceSettingHelper or to ScanQrCodeOtherActivity, or fetch share requests
 * before showing a dialog. callBack and functionBuilder hold the host's hooks and options until
 * they are replaced.
 */
package com.ai.addxsettings

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.AllSharedRequestResponse
import com.ai.addxbase.ADDXDevice
import com.ai.addxbase.IDeviceClient
import com.ai.addxbind.devicebind.ui.ScanQrCodeOtherActivity
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.ai.addxsettings.ui.DeviceSettingActivity
import com.ai.addxsettings.ui.playback.PlaybackActivity
import com.ai.addxsettings.view.HandlerShareRequestDialog

/**
 * Entry points of the device settings screens, and the host's hooks into them.
 */
object ADDXSettings {

    /**
     * Null until the host assigns one.
     */
    @JvmStatic
    var callBack: CallBack? = null

    /**
     * Replaceable as a whole; getBuilder returns whichever instance is current.
     */
    @JvmStatic
    var functionBuilder: Builder = Builder()

    @JvmStatic
    fun getBuilder(): Builder = functionBuilder

    @JvmStatic
    fun startSetting(context: Context, bean: DeviceBean) {
        start(context, Intent(context, DeviceSettingActivity::class.java), bean)
    }

    @JvmStatic
    fun launchOTAInfoPage(context: Context, bean: DeviceBean) {
        // The helper is built with null as its third argument and only opens the version
        // information page.
        DeviceSettingHelper(bean, context, null).toDeviceVersionInfo(context, bean)
    }

    @JvmStatic
    fun launchPlaybackPage(context: Context, bean: DeviceBean) {
        start(context, Intent(context, PlaybackActivity::class.java), bean)
    }

    /**
     * Asks for a firmware update when the device needs a forced one: the admin may open the
     * version page, a guest is told to ask the admin.
     */
    @JvmStatic
    fun startNeedOtaCheck(context: Context, bean: DeviceBean) {
        // Returns without any dialog when no forced update is needed.
        if (!bean.needForceOta()) return
        val helper = DeviceSettingHelper(bean, context, null)
        if (bean.isAdmin) helper.showNeedOtaDialog() else helper.showNeedAdminOtaDialog()
    }

    @JvmStatic
    fun launchScanFriendQRPageForResult(activity: Activity, requestCode: Int) {
        val intent = Intent(activity, ScanQrCodeOtherActivity::class.java)
        // The TYPE extra puts the scan screen into friend QR mode; its result returns to the
        // activity's onActivityResult under requestCode.
        intent.putExtra(ScanQrCodeOtherActivity.TYPE, ScanQrCodeOtherActivity.TYPE_GET_FRIEND_QR)
        activity.startActivityForResult(intent, requestCode)
    }

    /**
     * Loads the share requests waiting for this user and queues them in the request dialog, which
     * shows when there is at least one.
     */
    @JvmStatic
    fun getAndShowAllRequestQrDialog(activity: Activity) {
        ADDXDevice.instance.queryAllSharedInfo(object :
            IDeviceClient.ResultListener<List<AllSharedRequestResponse.DataBean.ListBean>> {
            override fun onResult(
                responseMessage: IDeviceClient.ResponseMessage,
                result: List<AllSharedRequestResponse.DataBean.ListBean>?
            ) {
                // Nothing is shown for a null or empty list, or when the activity is finishing,
                // because a dialog cannot be shown over an activity that is going away.
                if (result.isNullOrEmpty() || activity.isFinishing) return
                val dialog = HandlerShareRequestDialog.getInstance(activity)
                // New requests are added to the dialog's data before show, so the list is filled
                // when it appears.
                dialog.addNewData(result)
                dialog.show()
            }
        })
    }

    private fun start(context: Context, intent: Intent, bean: DeviceBean) {
        // Screens opened here read the device from this key.
        intent.putExtra("DEVICE_BEAN", bean)
        // Android rejects starting an activity from a non-Activity context, such as the
        // application context, unless FLAG_ACTIVITY_NEW_TASK is set.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Both methods have default bodies, so a host overrides only what it needs; the default
     * runOnMainThread runs the task at once on the calling thread.
     */
    interface CallBack {
        fun runOnMainThread(runnable: Runnable) {
            runnable.run()
        }

        fun onDeviceBeDeleteed(beanSN: String, isAdmin: Boolean) {}
    }

    interface SettingsMoreClickListener {
        fun onSettingsMoreClick(v: View, deviceBean: DeviceBean) {}

        fun shareDeviceManager(context: Context, beanSN: String) {}
    }

    interface SettingItemClickListener {
        fun onViewClick(view: View, type: Int, device: DeviceBean): Boolean
    }

    interface ActivityClickListener {
        fun onViewClick(view: View, device: DeviceBean): Boolean
    }

    /**
     * Each option method sets its value and returns the same builder for chaining; private setters
     * leave those methods as the only way to change the settable flags.
     */
    class Builder {
        var isDisableDurationAndResolution = false
            private set
        var moreSettingsClickListener: SettingsMoreClickListener? = null
            private set
        val moreSettingsName: Int? = null
        val moreSettingsIcon: Int? = null
        val settingItemClickListener: SettingItemClickListener? = null
        val activityZoneClickListener: ActivityClickListener? = null
        val activitySdcardClickListener: ActivityClickListener? = null

        fun disableDurationAndResolution(): Builder {
            isDisableDurationAndResolution = true
            return this
        }

        fun ennableMoreSettings(listener: SettingsMoreClickListener): Builder {
            moreSettingsClickListener = listener
            return this
        }
    }
}

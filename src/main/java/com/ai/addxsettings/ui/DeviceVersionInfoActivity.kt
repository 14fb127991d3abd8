/*
 * Shows a device's firmware version and drives firmware upgrades, either to the newest release or
 * to a version picked in ChooseFirmwareActivity. onStart requests the device from
 * deviceConfigViewModel, and the mSingleDeviceData observer stores it, redraws through updateUi
 * and resumes OTA status polling for admins. Upgrade requests end in startOta, which asks the view
 * model to run the OTA. The view model's mOtaData states are forwarded to GlobalViewHelper for the
 * progress display. A sleeping device is first woken, and the wake-up observer then replays the
 * pending action by its tag.
 */
package com.ai.addxsettings.ui

import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.Observer
import com.belvovia.common.utils.FileUtils
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.belvovia.common.utils.SizeUnit
import com.ai.addx.model.DeviceBean
import com.ai.addx.model.request.SerialNoEntry
import com.ai.addx.model.response.BaseResponse
import com.ai.addx.model.response.GetOtaStatueResponse
import com.ai.addx.model.response.OtaCheckResponse
import com.ai.addxbase.A4xContext
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.RxViewModel
import com.ai.addxbase.util.BuildEnvUtils
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxnet.ApiClient
import com.ai.addxnet.ProgressSubscriber
import com.ai.addxsettings.R
import com.ai.addxsettings.dialog.FirewareUpdateDialog
import com.ai.addxsettings.manager.GlobalViewHelper
import com.blankj.rxbus.RxBus
import java.util.Locale
import rx.Subscription

class DeviceVersionInfoActivity : BaseDeviceConfigActivity(), View.OnClickListener {
    /**
     * Tag handed to showWakeUpDialog when an OTA hits a sleeping device. The wake-up observer
     * compares the returned tag with it to know that it must restart the OTA rather than click a
     * view.
     */
    private val RETRY_START_OTA = "RETRY_START_OTA"

    /**
     * Holds the pending oatCheck request so onDestroy can unsubscribe it and its callbacks cannot
     * fire after the screen is gone.
     */
    private var otaCheckSub: Subscription? = null
    private var mOtaProgressSub: ProgressSubscriber<BaseResponse>? = null

    /**
     * When true, checkUpdate returns before sending any request.
     */
    var isCheckAndUpgrade = false

    override fun getToolBarTitle(): String {
        return getString(R.string.firmware_info)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_version_info;
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

    }

    override fun onStart() {
        super.onStart()
        // The helper is attached with this device's serial number, so OTA progress pushed to
        // GlobalViewHelper is drawn on this screen until onStop detaches it.
        GlobalViewHelper.getInstance().attach(this, device.serialNumber)
        // The result arrives through the mSingleDeviceData observer in addListeners, which
        // refreshes the UI and may start status polling.
        deviceConfigViewModel.getApSingleDevice(device.serialNumber, isApConn())
    }

    override fun onStop() {
        super.onStop()
        GlobalViewHelper.getInstance().detach(this)
    }

    override fun onDestroy() {
        // Cancels an in-flight firmware check so its toasts and dialog are not shown for a
        // destroyed activity.
        otaCheckSub?.unsubscribe()
        otaCheckSub = null
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        LogUtils.d(TAG,"onActivityResult========")
        // Request code 6 matches the startActivityForResult call in onClick. Only a confirmed pick
        // carrying data continues, and its version is passed on so the version-specific OTA
        // overload is used.
        if (requestCode == 6 && resultCode == RESULT_OK && data != null){
            LogUtils.d(TAG,"onActivityResult========startOtaWithKeepAliveInternal")
            startOtaWithKeepAliveInternal(null,data.getStringExtra("FIREWARE_VERSION"))
        }
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.rl__check_firware_update -> {
                // Both items ignore taps while deviceSettingHelper reports an update in progress,
                // so a second OTA or check cannot be started on top of it.
                if (deviceSettingHelper.isUpdating) {
                    return;
                }
                checkUpdate();

            }
            R.id.rl_choose_firmware_update -> {
                if (deviceSettingHelper.isUpdating) {
                    return;
                }
                //选择指定版本升级
                val intent = Intent(activity,ChooseFirmwareActivity::class.java)
                intent.putExtra("sn",device.serialNumber)
                activity.startActivityForResult(intent,6)
            }
        }
    }

    override fun addListeners() {
        findViewById<CommonSettingItemView>(R.id.rl__check_firware_update)
                .setOnClickListener(this);

        findViewById<CommonSettingItemView>(R.id.rl_choose_firmware_update)
            .setOnClickListener(this);
        deviceConfigViewModel.mOtaData.observe(this@DeviceVersionInfoActivity, Observer {
            // Every branch that reads the serial number casts second to
            // GetOtaStatueResponse.DataBean. Only UPDATE and INSTALLING tolerate a null bean, by
            // skipping the view update.
            when (it.first) {
                RxViewModel.OtaState.START -> {
                    GlobalViewHelper.getInstance().updateView(
                            (it!!.second as GetOtaStatueResponse.DataBean).serialNumber,
                            GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE, GlobalViewHelper.State.UPDATING, 0)
                }
                RxViewModel.OtaState.ERROR,RxViewModel.OtaState.NET_ERROR -> { //网络异常
                    GlobalViewHelper.getInstance().updateView(
                            (it!!.second as GetOtaStatueResponse.DataBean).serialNumber,
                            GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE, GlobalViewHelper.State.FAILED)
                    ToastUtils.showShort(R.string.network_low)
                    // After an error or timeout, stopOta is called once the view is marked failed,
                    // ending the OTA session in the view model.
                    deviceConfigViewModel.stopOta()
                }
                RxViewModel.OtaState.TIME_OUT -> {//超时
                    GlobalViewHelper.getInstance().updateView(
                            (it!!.second as GetOtaStatueResponse.DataBean).serialNumber,
                            GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE, GlobalViewHelper.State.FAILED)
                    ToastUtils.showShort(R.string.firmware_update_timeout)
                    deviceConfigViewModel.stopOta()
                }
                RxViewModel.OtaState.UPDATE ,RxViewModel.OtaState.INSTALLING-> {

                    val dataBean = it.second as GetOtaStatueResponse.DataBean?
                    dataBean?.let {

                        LogUtils.d(TAG, "UPDATING===========" + dataBean.localDataProgress)

                        GlobalViewHelper.getInstance().updateView(

                                dataBean.serialNumber,
                                GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE, GlobalViewHelper.State.UPDATING, dataBean.localDataProgress)
                    }

                }

                RxViewModel.OtaState.SUCCESS -> {//升级成功
                    // Success first shows 100 percent. Two seconds later the view flips to SUCCESS
                    // and the device is re-fetched so the new firmware id is shown. stopOta runs
                    // immediately, not after the delay.
                    GlobalViewHelper.getInstance().updateView(
                            (it!!.second as GetOtaStatueResponse.DataBean).serialNumber,

                            GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE, GlobalViewHelper.State.UPDATING, 100)
                    findViewById<CommonSettingItemView>(R.id.rl__check_firware_update)
                            .postDelayed({
                                GlobalViewHelper.getInstance().updateView(

                                        (it!!.second as GetOtaStatueResponse.DataBean).serialNumber,

                                        GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE,GlobalViewHelper.State.SUCCESS)

                                deviceConfigViewModel.getApSingleDevice(device.serialNumber, APDeviceManager.INSTANCE.apConn)
                            }, 2000)
                    deviceConfigViewModel.stopOta()
                }
                RxViewModel.OtaState.SKIP,RxViewModel.OtaState.FAILED -> {//升级失败
                    GlobalViewHelper.getInstance().updateView(
                            (it!!.second as GetOtaStatueResponse.DataBean).serialNumber,
                            GlobalViewHelper.UpdateType.TYPE_FIRE_UPDATE, GlobalViewHelper.State.FAILED)
                    deviceConfigViewModel.stopOta()
                }
                RxViewModel.OtaState.DEVICE_SLEEP -> { //设备休眠
                    // No OTA is started here; the device must wake first, and the wake-up observer
                    // below restarts the OTA when it sees RETRY_START_OTA.
                    deviceSettingHelper.showWakeUpDialog(RETRY_START_OTA)
                }
                else -> {}
            }
        })
        deviceConfigViewModel.mSingleDeviceData.observe(this@DeviceVersionInfoActivity, Observer {
            if (it!!.first) {
                if (it!!.second != null) {
                    device = it!!.second as DeviceBean
                    updateUi()

                    // Only admins resume polling. It starts when the server marks the device as
                    // updating, or when GlobalViewHelper still tracks an update for this serial
                    // number.
                    if (device.isAdmin) {//管理员
                        if (device.isFirmwareUpdateing) {//是否正在升级
                            deviceConfigViewModel.startCheckOtaStatueTask(device.serialNumber)
                        } else {
                            //如果在升级中再轮询一下状态
                            if (GlobalViewHelper.getInstance().isFireUpdating(device.serialNumber)) {
                                //在升级中
                                //轮询状态
                                deviceConfigViewModel.startCheckOtaStatueTask(device.serialNumber)
                            }
                        }
                    }
                }
            }
        })

        deviceConfigViewModel.wakeUpGetDeviceLiveData.observe(this, Observer {
            dismissLoadingDialog()
            when (it.first) {
                RxViewModel.State.SUCCESS -> {
                    // On success, second is a Pair of the pending tag and the refreshed
                    // DeviceBean. The device is replaced before the pending action runs, so that
                    // action sees its new state.
                    device =  (it!!.second as Pair<*, *>).second as DeviceBean

                    updateUi()
                    val nextJob = it!!.second as Pair<*, *>?
                    nextJob?.let {
                        val nextId = it.first as String?
                        nextId?.let {
                            try {
                                // A restarted OTA passes no version, so it always uses the default
                                // overload of startOta. Any other tag is a view id written as text
                                // by sleepClickListener in updateUi, and is turned back into an
                                // int and clicked. A non-numeric tag makes toInt throw, and the
                                // empty catch absorbs it.
                                if (nextId == RETRY_START_OTA) {
                                    startOtaWithKeepAliveInternal(null, null)
                                }else {
                                    val view = findViewById<View>(nextId.toInt())
                                    view?.performClick()
                                }
                            } catch (e: Exception) {
                            }
                        }
                    }
                }
                RxViewModel.State.LOADING -> {

                    showLoadingDialog()
                }
                RxViewModel.State.ERROR, RxViewModel.State.NET_ERROR -> {
                    ToastUtils.showShort(R.string.open_fail_retry)
                }
            }
        })

        // Another component posts these events. The item colors are recomputed because the update
        // or format state has changed.
        RxBus.getDefault().subscribe(this, "event_click_fire_update_state", object : RxBus.Callback<Any>() {
            override fun onEvent(param: Any?) {
                updateDeviceStateColor()
            }
        })

        RxBus.getDefault().subscribe(this, "event_click_sd_format_retry", object : RxBus.Callback<Any>() {
            override fun onEvent(param: Any?) {
                updateDeviceStateColor()
                //重试格式化
                deviceConfigViewModel.startSDCardFormat(this@DeviceVersionInfoActivity, device.serialNumber, !device.isKillKeepAlive)
            }
        })
    }


    /**
     * The check item is grayed while a firmware update or SD format runs, or when the device is
     * offline or asleep. The choose item is grayed only by the update or format state.
     */
    private fun updateDeviceStateColor() {
        //根据升级或者格式化的状态变化灰色
        val isUpdating = deviceSettingHelper.isFireUpdating || deviceSettingHelper.isSDCardFormatting
        findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).setItemColorGray(isUpdating || !isEnabled())

        findViewById<CommonSettingItemView>(R.id.rl_choose_firmware_update).setItemColorGray(isUpdating)
    }

    /**
     * The device must be online and not asleep; either condition alone disables the firmware
     * items.
     */
    fun isEnabled(): Boolean {
        return device.isDeviceOnLine && !device.isDeviceSleep
    }

    private fun checkOtaIntent() {
        // The flag is cleared before the click so later updateUi calls, which run after every
        // device refresh, do not trigger the check again. post defers the click until the view has
        // been attached and laid out. The click then goes through onClick, so the isUpdating guard
        // still applies.
        if (intent.getBooleanExtra(NEED_OTA, false)) {
            intent.putExtra(NEED_OTA, false)
            findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).post {
                findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).performClick()
            }
        }
    }

    override fun updateUi() {
        // Without a firmware id nothing is redrawn, and the NEED_OTA auto-check at the end is also
        // postponed until a device with an id arrives.
        if (null == device.firmwareId) {
            return
        }
        val isEnabled = isEnabled()

        // When disabled, taps go to sleepClickListener with the view's id as text. That id comes
        // back as the pending tag in the wake-up observer.
        findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).setItemEnable(isEnabled, deviceSettingHelper.sleepClickListener(findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).id.toString()))
        findViewById<CommonSettingItemView>(R.id.rl_choose_firmware_update).setItemEnable(isEnabled, deviceSettingHelper.sleepClickListener(findViewById<CommonSettingItemView>(R.id.rl_choose_firmware_update).id.toString()))
        var currentVersion = device.firmwareId
        if (!TextUtils.isEmpty(device.displayGitSha)) {
            // For example, firmware id 1.2.3 with displayGitSha abc is shown as 1.2.3(abc); an
            // empty sha leaves just 1.2.3.
            currentVersion = String.format(Locale.CHINA, "%s(%s)", currentVersion, device.displayGitSha)
        }
        findViewById<CommonSettingItemView>(R.id.tv_system_version).setDescText(currentVersion)


        // Only bit0 is kept: status 9 gives 1 and shows the red dot, while status 24 gives 0 and
        // hides it.
        val firmwareStatus = device.firmwareStatus and 1 /*bit0 是否需要更新*/
        val isAPConn = APDeviceManager.INSTANCE.apConn
        // While connected over AP, both upgrade entries are hidden whatever the device flags say.
        if (isAPConn) {
            findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).setVisibility(View.GONE)
            findViewById<CommonSettingItemView>(R.id.rl_choose_firmware_update).setVisibility(View.GONE)
        }else{
            findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).setRedPointVisible(if (firmwareStatus == 1) View.VISIBLE else View.GONE)

            //debug模式测试专用,//三方用户不允许选择固件版本
            findViewById<CommonSettingItemView>(R.id.rl_choose_firmware_update).setVisibility(if (BuildEnvUtils.getInstance().showTestFunction() && !(A4xContext.getInstance().mIsThrid)) View.VISIBLE else View.GONE)
            // Non-admins never see the check entry, matching the admin-only polling in the device
            // observer.
            findViewById<CommonSettingItemView>(R.id.rl__check_firware_update).setVisibility(if (!device.isAdmin) View.GONE else View.VISIBLE)
        }
        updateDeviceStateColor()

        checkOtaIntent()
    }



    /**
     * 检测更新
     */
    private fun checkUpdate() {
        // Both the network check and the isCheckAndUpgrade guard return before any request is
        // made.
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShort(R.string.phone_no_net)
            return
        }
        if (isCheckAndUpgrade) {
            return
        }
        otaCheckSub = ApiClient.getInstance().oatCheck(SerialNoEntry(device.serialNumber),
                object : ProgressSubscriber<OtaCheckResponse>(context, true) {

                    public override fun doOnNext(bean: OtaCheckResponse?) {
                        if (bean == null) {
                            return
                        }

                        // A negative result shows the generic error toast. A null data or list, or
                        // a bit0 of 0, all show the same no-new-firmware toast. Only a set bit0
                        // opens the upgrade dialog.
                        if (bean.result < 0) {
                            //服务器返回异常
                            ToastUtils.showShort(R.string.other_error_with_code)
                        } else {
                            val data = bean.data
                            if (data == null) {
                                //服务器返回Data为空，没有新固件
                                ToastUtils.showShort(R.string.device_update_scuess)
                                return
                            }
                            val listBean = data.list
                            if (listBean == null) {
                                ToastUtils.showShort(R.string.device_update_scuess)
                            } else {
                                val status = listBean.firmwareStatus and 1
                                if (status == 1) {//bit0是否有最新固件
                                    LogUtils.d(TAG, "checkUpdate oatCheck")
                                    showOtaDialog(listBean)
                                } else {
                                    //解析成功，没有新固件
                                    ToastUtils.showShort(R.string.device_update_scuess)
                                }
                            }
                        }
                    }

                    public override fun doOnError(e: Throwable) {
                        super.doOnError(e)
                        ToastUtils.showShort(R.string.other_error_with_code)
                    }

                    // The timeout and network handlers show their own toast and return true.
                    public override fun onNetworkException(): Boolean {
                        ToastUtils.showShort(R.string.phone_no_net)
                        return true
                    }

                    public override fun onTimeOut(): Boolean {
                        ToastUtils.showShort(R.string.request_timeout_and_try)
                        return true
                    }

                })
    }

    /**
     * 升级条目选择dialog
     */
    private fun showOtaDialog(listBean: OtaCheckResponse.DataBean.ListBean) {
        val firewareUpdateDialog = FirewareUpdateDialog(context)
        // The byte size is converted to MB by FileUtils.parseSize and suffixed with M.
        val length = FileUtils.parseSize(listBean.size.toLong(), SizeUnit.MB, 1)
        val size = length.toString() + "M"
        val sb = StringBuilder()
        val note = listBean.releaseNote
        if (note != null) {
            // Notes are numbered from 1, one per line: ["Fix A", "Fix B"] becomes "1. Fix A\n2.
            // Fix B\n". A null note list leaves the text empty.
            for (i in note.indices) {
                sb.append(i + 1).append(". ").append(note[i]).append("\n")
            }
        }
        // Bit3 marks a forced upgrade regardless of higher bits: status 9 (0b1001) and status
        // 24 (0b11000) are both forced.
        val forcedUpgrade = ((listBean.firmwareStatus shr 3) and 1) == 1/*bit3*/
        firewareUpdateDialog.setOnUpdateClickListener {
            // The dialog's upgrade button always starts the newest firmware, since no version is
            // passed.
            startOtaWithKeepAliveInternal(null, null)
           firewareUpdateDialog.dismiss()
        }
        firewareUpdateDialog.setDialog(listBean.newestFirmwareId, size, sb.toString(), forcedUpgrade)
        firewareUpdateDialog.show()
    }

    /**
     * 设备关闭保活时直接升级，否则经由keepAlive升级
     */
    private fun startOtaWithKeepAliveInternal(firewareUpdateDialog: Dialog?, version: String?) {
        // Both branches end in startOta. The keep-alive path only adds a dismiss of the given
        // dialog, and every caller here passes null.
        if (device.isKillKeepAlive) {
            startOta(device.serialNumber,version)
        } else {
            keepAlive(firewareUpdateDialog, device.serialNumber,version)
        }
    }

    private fun keepAlive(firewareUpdateDialog: Dialog?, sn: String, version: String?) {
        firewareUpdateDialog?.dismiss()
        LogUtils.d(TAG, "start ota keepAlive")
        startOta(sn,version)

    }

    private fun startOta(sn: String,version: String?) {
        if (!NetworkUtils.isNetworkAvailable(this)) {
            ToastUtils.showShort(R.string.phone_no_net)
            return
        }

        LogUtils.df(TAG,"startOta  version ==null  :  %s",version == null)
        // No version means the view model's default OTA, as used by the upgrade dialog and the
        // wake-up retry. A version comes only from ChooseFirmwareActivity and selects the
        // four-argument overload.
        if (version == null){
            deviceConfigViewModel.startOta(sn)
        }else{
            deviceConfigViewModel.startOta(sn, false, true,version)
        }
    }

    companion object {
        private const val NEED_OTA="need_ota"
        /**
         * Opens the screen with the device under DEVICE_BEAN and NEED_OTA set. The first updateUi
         * with a firmware id then clicks the check item automatically.
         */
        fun startNeedOtaCheck(context: Context, bean: DeviceBean?) {
            val intent = Intent(context, DeviceVersionInfoActivity::class.java);
            intent.putExtra("DEVICE_BEAN", bean);
            intent.putExtra(NEED_OTA, true)
            context.startActivity(intent);
        }
    }
}

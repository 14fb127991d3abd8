/*
 * Read-only screen that shows hardware details of the device passed in the intent: model, serial
 * number, MCU version, MAC addresses, IP and an analytics device ID. initView writes each value
 * into a CommonSettingItemView row. The titles of the model and IP rows are formatted for the
 * device's category through GlobalSwap.
 */
package com.ai.addxsettings.ui

import android.view.View
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.DeviceUtil
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import ly.count.android.sdk.Countly

class DeviceBaseMoreInfoActivity : BaseToolBarActivity() {

    /**
     * The extra is required: the non-null cast throws if it is absent, on first use in initView.
     */
    private val device by lazy {
        intent.getSerializableExtra("DEVICE_BEAN") as DeviceBean
    }

    override fun getToolBarTitle(): String {
        return getString(R.string.more_info)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_device_base_more_info
    }

    override fun initView() {
        findViewById<CommonSettingItemView>(R.id.ll_device_model).setDescText(device.deviceModelName)
        findViewById<CommonSettingItemView>(R.id.ll_device_model).setContentText(
            GlobalSwap.resConfig(R.string.model_number).configWith(DeviceUtil.getDeviceCategray(device)))
        findViewById<CommonSettingItemView>(R.id.ll_device_senumber).setDescText(device.userSn)
        findViewById<CommonSettingItemView>(R.id.ll_device_mcu_version).setDescText(device.mcuNumber)
        findViewById<CommonSettingItemView>(R.id.ll_device_mic).setDescText(device.macAddress)
        // The wired MAC row is shown only when that address is non-empty; otherwise it keeps the
        // visibility set in the layout.
        if (!device.wiredMacAddress.isNullOrEmpty()){
            findViewById<CommonSettingItemView>(R.id.ll_device_wired_mac).visibility = View.VISIBLE
            findViewById<CommonSettingItemView>(R.id.ll_device_wired_mac).setDescText(device.wiredMacAddress)
        }

        // In AP mode without a reported IP, show the device's fixed AP address
        if (!device.ip.isNullOrEmpty() || !APDeviceManager.INSTANCE.apConn){
            findViewById<CommonSettingItemView>(R.id.ll_device_ip).setDescText(device.ip)
        } else {
            findViewById<CommonSettingItemView>(R.id.ll_device_ip).setDescText("192.168.1.2")
        }

        findViewById<CommonSettingItemView>(R.id.ll_device_ip).setContentText(
            GlobalSwap.resConfig(R.string.device_ip).configWith(DeviceUtil.getDeviceCategray(device)))


       // Countly's device ID is read only when the SDK is initialized; otherwise the row shows an
       // empty string.
       val app = Countly.sharedInstance()
       findViewById<CommonSettingItemView>(R.id.ll_device_cid).setDescText(if (app.isInitialized) app.getDeviceID() else "")

    }
}

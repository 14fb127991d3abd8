/*
 * Shows the advanced settings entries for one device: anti-flicker, setup and the AV-linkage
 * encoding switch. Each entry is shown or hidden by the device's role, state and capability flags.
 * The device comes from the DEVICE_BEAN extra in doBeforeSetContentView, so it must be set before
 * initView, the click handlers or the lazy DeviceSettingHelper use it. An RxBus subscription keeps
 * mCurrent up to date, and it is forwarded when the encoding screen opens. Every click is refused
 * with a toast while firmware is updating.
 */
package com.ai.addxsettings.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbase.view.CommonSettingItemView
import com.ai.addxsettings.R
import com.ai.addxsettings.manager.DeviceSettingHelper
import com.blankj.rxbus.RxBus

class DeviceSeniorSettingActivity :
    BaseToolBarActivity(),
    View.OnClickListener {
    // 当前接收到的消息
    var mCurrent = 0
    /**
     * Set in doBeforeSetContentView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var device: DeviceBean

    /**
     * Lazy, so the helper is built on first use, after device has been assigned.
     */
    val deviceSettingHelper by lazy {
        DeviceSettingHelper(device, this, null)
    }

    override fun getToolBarTitle(): String = getString(R.string.advanced_info)

    override fun getLayoutId() = R.layout.activity_device_senior_setting

    override fun doBeforeSetContentView(savedInstanceState: Bundle?) {
        super.doBeforeSetContentView(savedInstanceState)
        // A missing extra, or one that is not a DeviceBean, gives null from the safe cast, and the
        // !! then throws here.
        device = (intent.getSerializableExtra("DEVICE_BEAN") as? DeviceBean)!!
    }

    override fun initView() {
        super.initView()
        // Only admins have the anti-flicker row's visibility changed here. For non-admins the row
        // keeps whatever the layout declares.
        if (device.isAdmin()) {
            val rl_anti_flicker = findViewById<CommonSettingItemView>(R.id.rl_anti_flicker)!!
            rl_anti_flicker.visibility =
                if (device.isAntiflickerSupport()) View.VISIBLE else View.GONE
        }

        // The setup row needs all four conditions: awake, online, admin and mirror-flip support.
        findViewById<CommonSettingItemView>(R.id.setup_set).visibility =
            if (!device.isDeviceSleep() && !device.isDeviceOffline() && device.isAdmin() && device.isDeviceSupportMirrorFlip()) View.VISIBLE else View.GONE

        // A null showCodecChange hides the row, the same as false.
        if (device.showCodecChange == null) {
            findViewById<CommonSettingItemView>(R.id.rl_AV_linkage).visibility = View.GONE
        } else {
            findViewById<CommonSettingItemView>(R.id.rl_AV_linkage).visibility = if (device.showCodecChange as Boolean) View.VISIBLE else View.GONE
        }
    }

    override fun addListeners() {
        findViewById<CommonSettingItemView>(R.id.rl_anti_flicker)!!.setOnClickListener(this)
        findViewById<CommonSettingItemView>(R.id.setup_set).setOnClickListener(this)
        findViewById<CommonSettingItemView>(R.id.rl_AV_linkage).setOnClickListener(this)
        // Events posted under the "mCurrent" tag replace the stored value, which is sent on later
        // to SwitchEncodeActivity.
        RxBus.getDefault().subscribe(this, "mCurrent",
            object : RxBus.Callback<Int>() {
                override fun onEvent(mCurrent: Int?) {
                    this@DeviceSeniorSettingActivity.mCurrent = mCurrent!!
                }
            })
    }

    override fun onClick(v: View) {
        val id = v.id
        if (id == R.id.rl_anti_flicker) {
            if (device.isFirmwareUpdateing()) {
                ToastUtils.showShort(R.string.fireware_is_updating)
            } else {
                toAntiFlickerActivity(context, device)
            }
        } else if (id == R.id.setup_set) {
            if (device.isFirmwareUpdateing()) {
                ToastUtils.showShort(R.string.fireware_is_updating)
            } else if (device.needForceOta()) {
                if (device.isAdmin()) {
                    deviceSettingHelper.toDeviceVersionInfo(context, device)
                } else {
                    deviceSettingHelper.showNeedAdminOtaDialog()
                }
            } else {
                val intent = Intent(context, SetupActivity::class.java)
                intent.putExtra("DEVICE_BEAN", device)
                startActivity(intent)
            }
        } else if (id == R.id.rl_AV_linkage) {
            if (device.isFirmwareUpdateing()) {
                ToastUtils.showShort(R.string.fireware_is_updating)
            } else {
                toSwitchEncodeActivity(context, device, mCurrent)
            }
        }
    }

    fun toAntiFlickerActivity(context: Context, device: DeviceBean?) {
        val intent = Intent(context, AntiFlickerActivity::class.java)
        intent.putExtra("DEVICE_BEAN", device)
        context.startActivity(intent)
    }

    fun toSwitchEncodeActivity(context: Context, device: DeviceBean?, current: Int) {
        val intent = Intent(context, SwitchEncodeActivity::class.java)
        intent.putExtra("DEVICE_BEAN", device)
        // The extra carries the field value from the last RxBus event, or 0 if no event has
        // arrived yet.
        intent.putExtra("mCurrent", mCurrent)
        context.startActivity(intent)
    }
}

/*
 * Confirms that the user has completed a device step before continuing, then, in the cable-AP bind
 * type, searches for the device that is waiting to be bound. Pressing next shows a loading dialog,
 * starts a 5-second timeout, clears the DeviceSearcher data and registers this activity as its
 * listener. Results from either onChange or onLoadedInfo go to onSearchedData. When a result's
 * deviceUserSn matches the pending bind item, it hands off to the bind flow and drops the listener
 * and timeout. onCancel, run from onStop and onDestroy, clears the dialog, listener and timeout.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.SpannableString
import android.text.method.LinkMovementMethod
import android.widget.TextView

import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.google.android.material.checkbox.MaterialCheckBox

class BindCameraNextActivity : BaseToolBarActivity(), DeviceSearcher.ChangeListener {
    private lateinit var deviceBindViewModel: DeviceBindViewModel
    override fun getToolBarTitle(): String {
        return ""
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_add_device_3
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "scan_sound_way")
        deviceBindViewModel = ViewModelHelper.get(
            DeviceBindViewModel::class.java,
            this
        )

        // LinkMovementMethod lets clickable spans in this text receive taps, and the transparent
        // highlight stops a coloured background from flashing when a span is tapped.
        findViewById<TextView>(R.id.power_desc).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.power_desc).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.power_desc).text =
            initSpan(
                R.string.double_click_power_button,
                R.string.change_net_device_power_des_key_point
            )

        findViewById<TextView>(R.id.plug_desc).movementMethod = LinkMovementMethod.getInstance()
        findViewById<TextView>(R.id.plug_desc).highlightColor = Color.TRANSPARENT
        findViewById<TextView>(R.id.plug_desc).text =
            initSpan(
                R.string.long_press_reset_button,
                R.string.add_device_power_des_key_point
            )

        // The next button's enabled state follows this checkbox exactly, so it can only be pressed
        // while the box is ticked.
        findViewById<MaterialCheckBox>(R.id.heard_voice).setOnCheckedChangeListener { buttonView, isChecked ->
            findViewById<TextView>(R.id.tv_next).isEnabled = isChecked
        }

        // Tapping this label flips the checkbox, which enables or disables next through the
        // listener above.
        findViewById<TextView>(R.id.heard_scan_qr).setOnClickListener {
            findViewById<MaterialCheckBox>(R.id.heard_voice).setChecked(!findViewById<MaterialCheckBox>(R.id.heard_voice).isChecked)
        }

        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            // Only CABLE_AP runs a device search here; every other bind type just closes this
            // screen.
            when (ADDXBind.getBindType()) {
                ADDXBind.BindType.CABLE_AP -> {
                    // 没有待绑定的设备时不处理
                    if (BleWifiManager.INSTANCE.mBindItem == null) {
                        return@setOnClickListener
                    }
                    showLoadingDialog()

                    // Removing the pending timeout before posting keeps repeated taps from
                    // stacking several timeouts; each tap restarts the 5000 ms window.
                    findViewById<TextView>(R.id.tv_next).removeCallbacks(timeoutRunnable)
                    findViewById<TextView>(R.id.tv_next).postDelayed(timeoutRunnable, 5000)
                    // 先清除数据，然后监听设备数据
                    DeviceSearcher.get().clearAllDataAndRequest()

                    DeviceSearcher.get().addListener(this)
                }
                else -> {
                    finish()
                }
            }
        }

        findViewById<TextView>(R.id.have_problem).setOnClickListener {
            // The extra is written into this activity's own intent, which is then forwarded, so
            // all the original extras go along with it.
            intent.putExtra("connect_failed_desc", -2)
            OtherErrorActivity.start(this, intent)
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleaning up on stop means that leaving the screen, including for the bind flow, ends the
        // search; the search resumes only when next is pressed again.
        onCancel()
    }

    /**
     * Builds a span over the content string with the target string highlighted in the theme
     * colour; the trailing lambda is empty, so tapping the highlight does nothing here.
     */
    private fun initSpan(contentInt: Int, targetInt: Int): SpannableString {
        val content = getString(contentInt)
        val target = getString(targetInt)
        val spannableStringBuilder = SpannableString(content)
        return StringUtils.adapterSpanString(
            spannableStringBuilder,
            content,
            target,
            resources.getColor(R.color.theme_color)
        ) {

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // onStop normally runs before this, so onCancel can run twice in one lifetime.
        onCancel()
    }

    private fun onCancel() {
        dismissLoadingDialog()
        DeviceSearcher.get().removeListener(this)
        findViewById<TextView>(R.id.tv_next).removeCallbacks(timeoutRunnable)
    }

    /**
     * Only the changed item is checked; the full list is ignored.
     */
    override fun onChange(
        datas: List<DeviceSearcher.ScanData>,
        changeItem: DeviceSearcher.ScanData
    ) = onSearchedData(changeItem)

    /**
     * In the cable-AP flow, back reopens BindCameraActivity with the same intent and reports the
     * event as handled without calling super.
     */
    override fun clickBackButton(): Boolean {
        var result = true
        if (ADDXBind.isInCableAPBindFlow()) {
            BindCameraActivity.start(this, intent)
        } else {
            result = super.clickBackButton()
        }
        return result
    }

    /**
     * Fires if no matching device arrives within 5 s of pressing next; it reopens
     * BindCameraActivity, after which this activity's onStop runs onCancel.
     */
    val timeoutRunnable = Runnable {
        dismissLoadingDialog()
        BindCameraActivity.start(this, intent)
    }

    /**
     * Results that do not match are ignored, which leaves both the listener and the timeout active
     * so a later result can still match.
     */
    private fun onSearchedData(returnedScanData: DeviceSearcher.ScanData?) {
        if (returnedScanData == null) {
            return
        }
        if (BleWifiManager.INSTANCE.mBindItem?.deviceUserSn == returnedScanData.deviceUserSn) {
            BleWifiManager.INSTANCE.currentItem = returnedScanData
            BindHelper.jumpToBindFlow(
                this,
                returnedScanData,
                deviceBindViewModel
            )
            // Removing the listener and the timeout right after the jump stops a later result from
            // starting a second jump and keeps the timeout from sending the user back.
            DeviceSearcher.get().removeListener(this)
            findViewById<TextView>(R.id.tv_next).removeCallbacks(timeoutRunnable)
        }
    }

    override fun onLoadedInfo(
        datas: List<DeviceSearcher.ScanData>,
        returnedScanData: DeviceSearcher.ScanData?
    ) = onSearchedData(returnedScanData)

    companion object {
        // Reuses the caller's intent, so its extras carry over to this screen.
        fun start(context: Context, intent: Intent) {
            intent.setClass(context, BindCameraNextActivity::class.java)
            context.startActivity(intent)
        }
    }

}

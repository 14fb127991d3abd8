/*
 * Shows a Wi-Fi signal check for the device whose serial arrives in the DEVICE_SERIAL_NO extra,
 * polling the device every 3 s while the screen is open. Each emission from the view model's
 * single-device data updates the display when its flag is true, then posts refreshTask again,
 * which fetches again and so continues the loop until onDestroy. setInfo maps the device's signal
 * value to four levels, colours the label and reports a tracking event. gotoNextPage either
 * finishes the guide or first opens a doorbell web guide whose OK result, request code 1000,
 * finishes it. The back key is consumed and the toolbar's left icon is hidden, so the user leaves
 * only through next.
 */
package com.ai.addxbind.devicebind.ui

import android.app.Activity
import android.content.Intent
import android.net.wifi.WifiManager
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import com.belvovia.common.utils.StringUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbase.mvvm.WebViewActivity
import com.ai.addxbase.util.AppUrlManager
import com.ai.addxbase.view.A4XTextView
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.track.other.TrackManager
import com.airbnb.lottie.LottieAnimationView


class BindNetworkActivity : BaseToolBarActivity() {
    override fun getLayoutId(): Int {
        return R.layout.activity_network_detail
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        // Returning true consumes the hardware back key, so it does nothing on this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun getToolBarTitle(): String? {
        return null
    }

    override fun initToolBar() {
        super.initToolBar()
        myToolBar.leftImageView.visibility = View.GONE
    }

    override fun initView() {
        super.initView()
        val mSN = intent?.getStringExtra("DEVICE_SERIAL_NO")
        // With a null or empty serial there is no device to poll, so the screen moves on at once.
        if (TextUtils.isEmpty(mSN)) {
            gotoNextPage()
            return
        }
        this.mSN = mSN
        mBindViewModel =
            ViewModelHelper.get(
                DeviceBindViewModel::class.java,
                this
            )
        mBindViewModel.mSingleDeviceData.observe(this) {
            // When the flag is false, the previously shown device stays in place, but the refresh
            // is still scheduled below, so polling continues regardless.
            if (it.first) {
                this.device = it.second
                setInfo(it.second)
            }
            // The animation view is used only as a handler for posting. Removing the pending task
            // first keeps at most one refresh queued.
            val uiHandler = findViewById<LottieAnimationView>(R.id.wifi_ret_icon)
            uiHandler.removeCallbacks(refreshTask)
            uiHandler.postDelayed(refreshTask, 3000)
        }
        mBindViewModel.getSingleDevice(mSN!!)
        findViewById<TextView>(R.id.tv_next).setOnClickListener {
            gotoNextPage()
        }
    }

    private fun setInfo(device: DeviceBean?) {
        findViewById<ImageView>(R.id.wifi_level_icon).visibility = View.VISIBLE
        findViewById<LottieAnimationView>(R.id.wifi_ret_icon).visibility = View.INVISIBLE
        // A null device still moves to the next page, and the event is reported with the literal
        // string "null" for every device field.
        if (device == null) {
            gotoNextPage()
            val manager = TrackManager.get()
            val segmentation = manager
                .getSegmentation(TrackManager.Bind.ADDCAMERA_SIGNALDETECTION_SHOW)
                .apply {
                    put("signal_strength", "null")
                    put("wifi_signal_value", "null")
                    put("bind_code", DeviceViewModel.sBindCode)
                    put("connect_device", "null")
                }
            manager.reportEvent(segmentation.withBindCommon())
            return
        }
        // The platform maps an RSSI value to 0..3 by clamping between -100 and -55 dBm. For
        // example, -50 gives 3, -70 gives 30*3/45 = 2, and -85 gives 15*3/45 = 1.
        val levelSrength = WifiManager.calculateSignalLevel(device.signalStrength, 4) //0- 3 强
        var signalStrength = getString(R.string.check_wifi_2)
        var des: String
        val color: Int
        var str:String
        // An offline device always shows level 0 in red, whatever its signal value.
        if (!device.isDeviceOnLine) {
            str = getString(R.string.no_wifi_signal)
            signalStrength += " " + str + " "
            color = resources.getColor(R.color.dialog_button_red)
            findViewById<ImageView>(R.id.wifi_level_icon).setImageLevel(0)
            findViewById<A4XTextView>(R.id.wifi_desc_text).text =
                GlobalSwap.resConfig(R.string.check_wifi_4).configDevice()
            des = "no"
        } else if (levelSrength >= 3) {
            findViewById<ImageView>(R.id.wifi_level_icon).setImageLevel(3)
            color = resources.getColor(R.color.theme_color)
            str = getString(R.string.strong)
            signalStrength += " " + str + " "
            findViewById<A4XTextView>(R.id.wifi_desc_text).text =
                GlobalSwap.resConfig(R.string.check_wifi_3).configDevice()
            des = "strong"
        } else if (levelSrength >= 2) {
            color = resources.getColor(R.color.theme_color)
            findViewById<ImageView>(R.id.wifi_level_icon).setImageLevel(2)
            str = getString(R.string.good)
            signalStrength += " " + str + " "
            findViewById<A4XTextView>(R.id.wifi_desc_text).text =
                GlobalSwap.resConfig(R.string.check_wifi_3).configDevice()
            des = "meduim"
        } else {
            color = resources.getColor(R.color.dialog_button_red)
            findViewById<ImageView>(R.id.wifi_level_icon).setImageLevel(1)
            str = getString(R.string.weak)
            signalStrength += " " + str + " "
            findViewById<A4XTextView>(R.id.wifi_desc_text).text =
                GlobalSwap.resConfig(R.string.check_wifi_4).configDevice()
            des = "low"
        }
        // Only the " str " part of the text, with its surrounding spaces, is coloured, for example
        // the "strong" word appended to the check_wifi_2 text.
        findViewById<TextView>(R.id.wifi_level_text).text =
            StringUtils.getSingleSpan(
                signalStrength,
                " $str ",
                color
            )

        // Reports the level label, the raw signal value, the bind code and the device serial.
        val manager = TrackManager.get()
        val map = manager
            .getSegmentation(TrackManager.Bind.ADDCAMERA_SIGNALDETECTION_SHOW)
            .withBindCommon()
        map.put("signal_strength", des)
        map.put("wifi_signal_value", device.signalStrength)
        map.put("bind_code", DeviceViewModel.sBindCode)
        map.put("connect_device", device.serialNumber)
        manager.reportEvent(map)
    }

    fun gotoNextPage() {
        // The BEFORE_GUIDE finish type skips the doorbell guide entirely.
        if (ADDXBind.getBuilder().bindFinishType == ADDXBind.BindFinishType.BEFORE_GUIDE) {
            BindJumpUtils.onBindGuideSuccess(this, intent)
            return
        }
        // A device that has not loaded yet is null and is treated as non-doorbell.
        if (device?.isDoorbell == true) {
            val mDoorbellUrl =
                AppUrlManager.getInstance().getDoorbellGuide(false)
            // The device goes in the intent passed to the web view, and request code 1000 is
            // matched in onActivityResult.
            intent.putExtra("DEVICE_BEAN", device)
            WebViewActivity.startResultWithLoadParams(
                this,
                mDoorbellUrl,
                "",
                1000,
                intent
            )
        } else {
            BindJumpUtils.onBindGuideSuccess(this, intent)
        }
    }

    var device: DeviceBean? = null
    private lateinit var mBindViewModel: DeviceBindViewModel
    var mSN: String? = null
    /**
     * Each fetch's result reposts this task through the observer, which forms the 3 s loop.
     */
    private val refreshTask = Runnable {
        mBindViewModel.getSingleDevice(mSN!!)
    }

    override fun onDestroy() {
        // Removing the queued task stops the polling loop once the screen is gone.
        findViewById<LottieAnimationView>(R.id.wifi_ret_icon)?.removeCallbacks(refreshTask)
        super.onDestroy()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only an OK result from the doorbell guide finishes the flow; any other result leaves the
        // user here while polling continues.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            BindJumpUtils.onBindGuideSuccess(this, intent)
        }
    }
}

/*
 * Lets the user name a device during the AP bind flow and then passes it on to the password
 * screen. The name field starts with a configured default name. Each edit sets or clears the
 * field's error text and enables Next only while the field is non-empty, and onResume repeats the
 * button check. On Next, the name is written into the shared BleWifiManager bind item and saved
 * through APDeviceManager under the device's userSn. The incoming intent is then reused, filled
 * with the device's identifiers and AP credentials, to open APSetPasswordActivity.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.widget.TextView

import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.blankj.rxbus.RxBus
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout

class APSetDeviceNameActivity : BaseToolBarActivity() {

    override fun getLayoutId() = R.layout.activity_ap_set_device_name

    override fun initView() {
        super.initView()
        // Only afterTextChanged does any work; the other two callbacks are empty because
        // TextWatcher requires them.
        findViewById<TextInputEditText>(R.id.et_device_name).addTextChangedListener(object : TextWatcher{
            override fun afterTextChanged(s: Editable) {
                // TextInputLayout hides its error when given an empty string, so clearing the
                // field shows the tip and any other text removes it.
                findViewById<TextInputLayout>(R.id.et_device_name_root).error = if (TextUtils.isEmpty(s)) {
                    getString(R.string.device_name_invalid_tips)
                }else{
                    ""
                }
                setNextButtonState()
            }

            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
                
            }

            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                
            }
        })
        myToolBar.setLeftShowDrawable(false)
        findViewById<TextView>(R.id.tv_next).setOnClickListener{
            // The bind item comes from the BleWifiManager singleton; if it or its bleDevice is
            // null, nothing is saved and no screen opens, but the close event below is still
            // posted.
            val bindItem = BleWifiManager.INSTANCE.mBindItem
            bindItem?.bleDevice?.let {bleDevice ->
                bleDevice.deviceInfo?.let{
                    it.deviceName = findViewById<TextInputEditText>(R.id.et_device_name).text.toString()
                    APDeviceManager.INSTANCE.updateLocalApDeviceName(bleDevice.userSn,it.deviceName)
                }
                // The activity's own intent is reused, so any extras it arrived with, such as
                // EXTRA_APLIST, reach APSetPasswordActivity along with these.
                intent.putExtra("USERSN",bleDevice.userSn)
                intent.putExtra("DEVICE_SERIAL_NO",bleDevice.deviceInfo?.serialNumber)
                intent.putExtra("WIFI_SSID",bleDevice.apSSID)
                intent.putExtra("WIFI_PASSWORD",bleDevice.apPassword)
                intent.putExtra("WIFI_SAVE_PASSWORD",bleDevice.safePassword)
                intent.setClass(this, APSetPasswordActivity::class.java)
                startActivity(intent)
            }
            RxBus.getDefault().post(Any(), "CLOSE_AP_BIND_ACTIVITYS")
        }
        // The watcher is already attached, so setting the default name runs afterTextChanged and
        // sets the error and Next state right away.
        findViewById<TextInputEditText>(R.id.et_device_name).setText(GlobalSwap.resConfig(R.string.default_device_name).config())
        findViewById<TextInputLayout>(R.id.et_device_name_root).hint = GlobalSwap.resConfig(R.string.device_name).configDevice()
    }
    
    private fun setNextButtonState(){
        findViewById<TextView>(R.id.tv_next).isEnabled = !TextUtils.isEmpty(findViewById<TextInputEditText>(R.id.et_device_name).text)
    }

    override fun onResume() {
        super.onResume()
        setNextButtonState()
    }

    override fun getToolBarTitle(): String ?{
        return null
    }
    override fun clickBackButton() = true

    companion object{
        /**
         * The caller's intent is retargeted rather than copied, so every extra it carries reaches
         * this screen.
         */
        fun start(context: Context, intent: Intent) {
            intent.setClass(context,APSetDeviceNameActivity::class.java)
            context.startActivity(intent)
        }
    }
}

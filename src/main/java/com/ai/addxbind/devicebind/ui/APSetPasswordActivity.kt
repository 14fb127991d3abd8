/*
 * Shows the AP SSID and safe password from the name screen and pushes that password to the device
 * over APSocketManager, then logs back in to it. initView reads the extras and finishes at once if
 * userSn, serial number, SSID or safe password is missing; otherwise it writes an empty string as
 * the stored AP password. Nothing is sent until UserOptionFragment calls onAPConnected, which runs
 * setPassword. setPassword either calls connectWifi directly or first sends a SetPasswordMessage
 * and calls connectWifi two seconds after a successful reply. The pending requests and the delayed
 * call are dropped in onDestroy.
 */
package com.ai.addxbind.devicebind.ui

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.widget.TextView

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.StatusBarUtil
import com.ai.addxbase.AddxFunJump
import com.ai.addxbase.bluetooth.APDeviceManager
import com.ai.addxbase.bluetooth.APSocketManager
import com.ai.addxbase.bluetooth.LocalWebSocketClient
import com.ai.addxbase.bluetooth.SocketMessageConfig
import com.ai.addxbase.bluetooth.request.BaseRequestData
import com.ai.addxbase.bluetooth.response.BaseResponseData
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.util.ToastUtils
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.entity.SetPasswordMessage
import com.blankj.rxbus.RxBus

class APSetPasswordActivity : BaseToolBarActivity(), UserOptionFragment.OnUserStateChangeListener{

    /**
     * Read from EXTRA_APLIST with default 0; only the value 1 sends a successful login to the AP
     * device list, and any other value posts the close event instead.
     */
    private var mFromPage: Int = 0
    private var mSafePassword: String? = null
    private var mSerialNumber: String? = null
    /**
     * Not required by the check in initView; a null value is sent as an empty string in the socket
     * config.
     */
    private var mApPassword: String? = null
    private var mApSSID: String? = null
    private var mUserSn: String? = null

    /**
     * Created on the activity's thread and used only for the two-second delay before reconnecting;
     * onDestroy removes its pending callback.
     */
    private val mHandler = Handler()

    override fun getLayoutId() = R.layout.activity_ap_set_password

    override fun initView() {
        super.initView()
        mFromPage = intent.getIntExtra("EXTRA_APLIST",0)
        mUserSn = intent.getStringExtra("USERSN")
        mSerialNumber = intent.getStringExtra("DEVICE_SERIAL_NO")
        mApSSID = intent.getStringExtra("WIFI_SSID")
        mApPassword = intent.getStringExtra("WIFI_PASSWORD")
        mSafePassword = intent.getStringExtra("WIFI_SAVE_PASSWORD")
        // After this check the four values are non-empty, which is what the later !! uses depend
        // on; mApPassword is the only one left nullable.
        if (mUserSn.isNullOrEmpty() || mSerialNumber.isNullOrEmpty() || mApSSID.isNullOrEmpty() || mSafePassword.isNullOrEmpty()){
            LogUtils.e("intent args is error")
            finish()
            return
        }
        StatusBarUtil.setStatusBarColor(this, 0xFFF6F7F9.toInt())
        myToolBar.setBgColor(0).setLeftShowDrawable(false)
        findViewById<TextView>(R.id.tv_next).setOnClickListener{
            AddxFunJump.jumpToApDeviceList(this)
        }
        findViewById<TextView>(R.id.ap_ssid_password).text = mSafePassword
        findViewById<TextView>(R.id.ap_ssid_name).text = mApSSID
        APDeviceManager.INSTANCE.updateAPPassword(mUserSn!!,"")
    }


    fun setPassword(){
        showLoadingDialog()
        val localApDeviceInfo = APDeviceManager.INSTANCE.getLocalApDeviceInfo(mUserSn!!)
        // If there is no local info for this userSn, the comparison is false because mSafePassword
        // is non-null, so the set-password path runs.
        LogUtils.d(TAG,"password matches local: ${mSafePassword == localApDeviceInfo?.apDeviceSSIDPassword}")
        // The device already has this password, so only reconnect
        if (mSafePassword == localApDeviceInfo?.apDeviceSSIDPassword){
            connectWifi(mSafePassword)
        }else{
            // Any earlier set-password request still pending is cancelled, so only the newest
            // callback can act.
            setPasswordMessage?.cancel()
            setPasswordMessage = APSocketManager.INSTANCE.sendMessage(SetPasswordMessage().apply { password = mSafePassword!! },
                SocketMessageConfig.defaultConfig(mUserSn!!, mSerialNumber!!,mApSSID!!,mApPassword ?: ""), object : APSocketManager.Callback{
                    override fun onSuccessMessage(
                        result: BaseResponseData,
                        message: String
                    ) {
                        if (result.isSuccess){
                            // The new password is stored locally only after the device reports
                            // success, so a later setPassword call takes the reconnect-only
                            // branch.
                            APDeviceManager.INSTANCE.updateAPPassword(mUserSn!!,mSafePassword!!)
                            // The loading dialog stays up through the 2000 ms wait, and
                            // connectWifi shows it again.
                            mHandler.postDelayed({
                                connectWifi(mSafePassword)
                            },2000)
                        }else{
                            // A non-success reply only dismisses the dialog; the user stays on
                            // this screen with no message.
                            dismissLoadingDialog()
                        }
                    }

                    override fun onFailed(requestData: BaseRequestData, message: APSocketManager.Message) {
                        dismissLoadingDialog()
                        // A failed send closes the AP bind screens through the event bus and shows
                        // a retry toast.
                        RxBus.getDefault().post(Any(), "CLOSE_AP_BIND_ACTIVITYS")
                        ToastUtils.showShort(R.string.open_fail_retry)
                    }

                })
        }
    }

    /**
     * Each handle holds only the latest request of its kind, so it can be cancelled on a resend or
     * in onDestroy.
     */
    private var setPasswordMessage : APSocketManager.Cancelable ?= null
    private var loginMessage : APSocketManager.Cancelable ?= null

    fun connectWifi(safePassword: String?){
        showLoadingDialog()
        LogUtils.e(TAG,"connectWifi start onSuccessMessage connected ${LocalWebSocketClient.INSTANCE.isConnected}")
        loginMessage?.cancel()
        // The login config is built from userSn alone, unlike the set-password config, which also
        // carries the serial number, SSID and AP password.
        loginMessage = APSocketManager.INSTANCE.sendLoginMessage(SocketMessageConfig.defaultConfig(mUserSn!!).apply { connectWifiWithBSSID = false}, object : APSocketManager.Callback{
            override fun onSuccessMessage(result: BaseResponseData, message: String) {
                dismissLoadingDialog()
                LogUtils.e(TAG,"connectWifi end connectWifi $message")
                // A non-success login result only dismisses the dialog and leaves the screen as it
                // is.
                if (result.isSuccess){
                    if (mFromPage == 1){
                        AddxFunJump.jumpToApDeviceList(this@APSetPasswordActivity)
                    }else{
                        RxBus.getDefault().post(Any(), "CLOSE_AP_BIND_ACTIVITYS")
                    }
                }
            }

            override fun onFailed(requestData: BaseRequestData, message: APSocketManager.Message) {
                // On failure, control goes back to UserOptionFragment with the SSID and password,
                // where null becomes an empty string; its onAPConnected callback restarts
                // setPassword.
                UserOptionFragment.start(this@APSetPasswordActivity,mApSSID!!,safePassword ?: "")
                dismissLoadingDialog()
            }
        })
    }

    override fun getToolBarTitle(): String ?{
        return null
    }

    override fun onDestroy() {
        super.onDestroy()
        setPasswordMessage?.cancel()
        loginMessage?.cancel()
        mHandler.removeCallbacksAndMessages(null)
    }

    companion object{
        fun start(context: Context, intent: Intent) {
            intent.setClass(context,APSetPasswordActivity::class.java)
            context.startActivity(intent)
        }
    }

    override fun onAPConnected(fragment: UserOptionFragment) {
        setPassword()
    }

    /**
     * Restarts the AP search screen with this activity's intent, so the same extras travel back.
     */
    override fun onUserClickBack() {
        BindCameraAPSearchingActivity.start(this, intent)
    }
}

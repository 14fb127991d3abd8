/*
 * Drives the screen shown while a device is being bound to the network and, on failure, a page of
 * error choices that lead to re-bind screens. initView either shows the failure layout at once
 * (when opened through startFailedPage) or starts the ripple animation, inflates four step rows,
 * starts the view model's bind-check polling and arms a timeout. Polled states call
 * setDeviceBindIndex, which schedules row updates one after another through postScope; each row
 * turned successful is reported to the view model, and the fourth leads to onBindSuccess and the
 * device naming page. In the Wi-Fi AP and cable AP flows the page also drives BleWifiManager to
 * reach the device first, and each failure path, including timeoutRunnable posted on the
 * connecting TextView, moves to a fallback page. The connecting-page tracking event is sent at
 * most once, while the failure-page event is sent on each exit from the failure page.
 */
package com.ai.addxbind.devicebind.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.Animatable
import android.os.SystemClock
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope

import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.SizeUtils
import com.belvovia.common.utils.ViewModelHelper
import com.ai.addx.model.WiFiBean
import com.ai.addx.model.response.CheckBindResponse
import com.ai.addxbase.ADDXBind
import com.ai.addxbase.GlobalSwap
import com.ai.addxbase.withBindCommon
import com.ai.addxbase.bluetooth.WifiOprater
import com.ai.addxbase.helper.SharePreManager
import com.ai.addxbase.mvvm.BaseToolBarActivity
import com.ai.addxbase.mvvm.DeviceViewModel
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.bluetooth.BleDeviceSearcher
import com.ai.addxbind.devicebind.bluetooth.BleWifiManager
import com.ai.addxbind.devicebind.bluetooth.DeviceSearcher
import com.ai.addxbind.devicebind.utils.BindJumpUtils
import com.ai.addxbind.devicebind.viewmodel.DeviceBindViewModel
import com.ai.addxvideo.track.other.TrackManager
import com.airbnb.lottie.LottieAnimationView
import com.blankj.rxbus.RxBus
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 主要分为两个页面
 * 1. 连接中 2.连接失败
 */
class ConnResultActivity : BaseToolBarActivity() {

    /**
     * Entry points. Both put the operation id under "BIND_DEVICE_OPERATION_ID", which operaId
     * reads back.
     */
    companion object {

        /**
         * Extra key for a boolean read in initView: true gives launch_way 0 in the failure-page
         * event, false or absent gives 1.
         */
        const val TIME_OUT = "time_out"

        /**
         * Reuses the caller's intent when one is given, so its extras travel on to this page and
         * from here to every page this one forwards its own intent to.
         */
        fun start(context: Context, optionId: String, intent: Intent? = null) {
            val intent = intent ?: Intent()
            // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context
            // that is not an Activity.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra("BIND_DEVICE_OPERATION_ID", optionId)
            intent.setClass(context, ConnResultActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * Opens the page directly in the failure state: isFailedPage becomes true, so initView
         * calls onBindError and returns before any animation, polling or timeout is set up.
         */
        fun startFailedPage(context: Context, optionId: String?, isTimeOut: Boolean) {
            val intent = Intent()
            intent.putExtra("BIND_DEVICE_OPERATION_ID", optionId)
            intent.putExtra("BIND_DEVICE_FAILED_PAGE",true)
            intent.putExtra(TIME_OUT,isTimeOut)
            intent.setClass(context, ConnResultActivity::class.java)
            context.startActivity(intent)
        }

    }

    private var endDelayTime: Long = 0
    /**
     * Falls back to an empty id when the extra is absent. It is passed to bindCheckLoop and to
     * each bindComplete call.
     */
    private val operaId by lazy { intent.getStringExtra("BIND_DEVICE_OPERATION_ID") ?: "" }
    private val isRegisterFlow by lazy { intent.getBooleanExtra("EXTRA_IS_FLOW_REGISTER", false) }
    private val isFailedPage by lazy { intent.getBooleanExtra("BIND_DEVICE_FAILED_PAGE",false) }

    /**
     * Written from any bind-check response that carries a serial number. onBindSuccess and the
     * DEVICE_INITED_OK branch read it, and Kotlin throws if no response has set it by then.
     */
    private lateinit var serialNumber: String
    /**
     * Once true it is never reset. mListner then cancels the ripple views at their next repeat,
     * and a composition that loads later does not start them.
     */
    private var mShouldCancelAnimation: Boolean = false
    /**
     * Elapsed-realtime moment at which the last scheduled row update fires. The next batch of
     * updates starts no earlier than this.
     */
    var delayEndTime: Long = 0
    /**
     * Highest step row already marked successful; -1 until the first success.
     */
    var currentBindIndex = -1

    /**
     * True only while the failure layout is shown. It lets the back key through and sends
     * DEVICE_INITED_OK to BindNetworkActivity instead of the success rows.
     */
    private var isBindStateInError: Boolean = false

    /**
     * Makes reportConnectingPageInfo send its event only once, whichever of success, failure or
     * timeout comes first.
     */
    private var isReportedCountlyInfo = false
    private lateinit var connectingCountlyInfo: ConnectingPageCountly
    private lateinit var failedCountlyInfo: FailedPageCountly
    
    /**
     * Shared by the three ripple views. Cancelling on repeat stops each loop at the end of its
     * current cycle rather than cutting it off mid-play.
     */
    private val mListner = object : Animator.AnimatorListener, AnimatorListenerAdapter() {

        override fun onAnimationRepeat(animation: Animator) {
            super.onAnimationRepeat(animation)
            if (mShouldCancelAnimation) {
                animation.cancel()
            }
        }
    }

    internal enum class BindUiState {
        LOADING,
        ERROR,
        SUCCESS,
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_conn_result
    }


    /**
     * When the composition of anim_repeat loads, all three ripple copies are started a third of a
     * duration apart. For a 3000 ms composition the copies start at 0, 1000 and 2000 ms, which
     * spaces them evenly through one loop. The icon is animated to scale 0.2 and full alpha over 2
     * s.
     */
    private fun initAnimation() {
        findViewById<LottieAnimationView>(R.id.anim_repeat)
            .addLottieOnCompositionLoadedListener { composition ->
                if (mShouldCancelAnimation) return@addLottieOnCompositionLoadedListener
                val duration= findViewById<LottieAnimationView>(R.id.anim_repeat).duration
                findViewById<LottieAnimationView>(R.id.anim_repeat).playAnimation()
                findViewById<LottieAnimationView>(R.id.anim_repeat).postDelayed({
                    findViewById<LottieAnimationView>(R.id.anim_repeat_2).playAnimation()
                },duration/3)
                findViewById<LottieAnimationView>(R.id.anim_repeat).postDelayed({
                    findViewById<LottieAnimationView>(R.id.anim_repeat_3).playAnimation()
                },duration/3*2)
                findViewById<ImageView>(R.id.vicoo_icon).animate().scaleX(0.2f).scaleY(0.2f)
                    .alpha(1f).setDuration(2000).start()
            }
        // The same listener goes on all three views, so one flag stops every copy.
        findViewById<LottieAnimationView>(R.id.anim_repeat).addAnimatorListener(mListner)
        findViewById<LottieAnimationView>(R.id.anim_repeat_2).addAnimatorListener(mListner)
        findViewById<LottieAnimationView>(R.id.anim_repeat_3).addAnimatorListener(mListner)
    }
    /**
     * Used by the failure layout. It sets the flag first, so the repeat listener and a late
     * composition load also leave the ripples stopped.
     */
    private fun onAnimError() {
        mShouldCancelAnimation = true
        findViewById<LottieAnimationView>(R.id.anim_repeat).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.anim_repeat_2).cancelAnimation()
        findViewById<LottieAnimationView>(R.id.anim_repeat_3).cancelAnimation()
    }

    /**
     * Fades the icon (500 ms) and the ripples (1000 ms), then plays anim_complete. The runnable
     * runs only from that animation's end callback, so the next page opens after the completion
     * animation finishes.
     */
    private fun onCompleteAnimation(runnable: Runnable){
        mShouldCancelAnimation = true
        // Removing the composition listener keeps a late load from restarting the ripples under
        // the completion animation.
        findViewById<LottieAnimationView>(R.id.anim_repeat).removeAllLottieOnCompositionLoadedListener()
        findViewById<ImageView>(R.id.vicoo_icon).animate().scaleX(0f).scaleY(0f)
            .alpha(0f).setDuration(500).start()
        findViewById<LottieAnimationView>(R.id.anim_repeat).animate().alpha(0f).setDuration(1000).start()
        findViewById<LottieAnimationView>(R.id.anim_repeat_2).animate().alpha(0f).setDuration(1000).start()
        findViewById<LottieAnimationView>(R.id.anim_repeat_3).animate().alpha(0f).setDuration(1000).start()
        findViewById<LottieAnimationView>(R.id.anim_complete)
            .addAnimatorListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    super.onAnimationEnd(animation)
                    runnable.run()
                }
            })
        findViewById<LottieAnimationView>(R.id.anim_complete).playAnimation()
    }

    /**
     * Registered by connectBlue while the phone joins the device's access point. States other than
     * the two handled here are ignored.
     */
    private val mBleBindStateChangeListener = object : BleWifiManager.OnStateChangeListener {
        override fun onStateChange(state: BleWifiManager.State, mBindItem: DeviceSearcher.ScanData?) {
            if (state == BleWifiManager.State.CONNECTING_SUCCESS) {
                // Unregistering first means a repeated success state does not save the credentials
                // or restart the steps again.
                BleWifiManager.INSTANCE.unregisterListener()

                // When no Wi-Fi info is held, the save is skipped but the page still moves on to
                // the step rows.
                BleWifiManager.INSTANCE.mBindWifiInfo?.let {
                    //连接成功
                    val sharePreManager = SharePreManager.getInstance(this@ConnResultActivity)
                    val wiFiBean = WiFiBean().apply {
                        ssid = it.localSSID
                        password = it.localPwd
                    }
                    sharePreManager.saveOrDeleteWifi(wiFiBean, false)
                }
                onWifiAPConnected()
            } else if (state == BleWifiManager.State.CONNECTING_FAILED) {
                // A failed join is reported at once and again when its socket drops; unregistering
                // keeps the failure path from running twice.
                BleWifiManager.INSTANCE.unregisterListener()
                onWifiAPConnectedFailed()
            }
        }
    }

    /**
     * Switches to the failure layout. It shows the back arrow (onKeyDown also lets back through
     * from now on), lets the screen sleep again and stops the ripples. Only one error list is
     * shown: the cable list for CABLE_QR binds, the general list for every other type. The timeout
     * and the failure-page launch from initView both lead here.
     */
    internal fun onBindError() {
        isBindStateInError = true
        myToolBar.leftImageView.visibility = View.VISIBLE

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        BindJumpUtils.setChatInfoIfNeed(myToolBar, "failure_list")

        findViewById<TextView>(R.id.connecting).text = getString(R.string.connection_failed)
        findViewById<TextView>(R.id.connecting_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.connecting_ap_info).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.connecting_tips).setText(R.string.choose_error_msg)
        findViewById<ConstraintLayout>(R.id.error_root).visibility = View.VISIBLE
        findViewById<FrameLayout>(R.id.bind_icon_root).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.bind_state_container_root).visibility = View.INVISIBLE

        onAnimError()
        //绑定错误只展示错误的状态，不允许其他状态
        if (ADDXBind.getBindType() == ADDXBind.BindType.CABLE_QR){
            findViewById<LinearLayout>(R.id.rl_error_container_cable).visibility = View.VISIBLE
        }else{
            findViewById<LinearLayout>(R.id.rl_error_container).visibility = View.VISIBLE
        }

    }

    /**
     * Connecting layout with back hidden and the first 60 s timeout. Posting on the connecting
     * TextView ties the runnable to that view's queue, so each removeCallbacks on the same view
     * cancels it. connectBlue and onWifiAPConnected remove and repost it, which restarts the
     * countdown.
     */
    private fun onBindStart() {
        isBindStateInError = false
        myToolBar.leftImageView.visibility = View.GONE

        findViewById<TextView>(R.id.connecting).text = getString(R.string.connecting)
        findViewById<TextView>(R.id.connecting_tips).visibility = View.INVISIBLE
        findViewById<ConstraintLayout>(R.id.error_root).visibility = View.INVISIBLE
        findViewById<FrameLayout>(R.id.bind_icon_root).visibility = View.VISIBLE
        findViewById<LinearLayout>(R.id.bind_state_container_root).visibility = View.VISIBLE

        findViewById<TextView>(R.id.connecting).postDelayed(
            timeoutRunnable,
            60 * 1000L
        )
    }

    /**
     * Records a failed result and picks the failure path by bind type: a Wi-Fi AP bind falls back
     * to the QR code page, a cable AP bind moves on to BindCameraNextActivity, and every other
     * type shows the failure layout here. The event is then sent with "TimeOutFailed" unless an
     * earlier one was already sent.
     */
    private val timeoutRunnable = Runnable {
        connectingCountlyInfo.connect_result = 0
        when(ADDXBind.getBindType()){
            ADDXBind.BindType.WIFI_AP -> onWifiAPConnectedFailed()
            ADDXBind.BindType.CABLE_QR -> onBindError()
            ADDXBind.BindType.CABLE_AP -> onCableAPError()
            else -> onBindError()
        }
        reportConnectingPageInfo("TimeOutFailed")
    }

    /**
     * Watches BLE scan results while the page is visible in the Wi-Fi AP flow. Only updates for
     * the device being bound count: a result without a userSn returns early, and any other serial
     * is ignored. Each known bind error opens the matching re-bind page through jumpToRebind,
     * passing the key and the ConnectFailedType value, e.g. NO_AP gives "no_ssid_ble" and 2.
     */
    private val mBleListener = object : BleWifiManager.BlueStateListener {

        override fun onLocalDataChange(list: MutableList<DeviceSearcher.ScanData>, data: DeviceSearcher.ScanData?) {
            LogUtils.d(TAG, "bindState = " + data?.bleDevice?.bindState)

            val userSN = data?.bleDevice?.userSn ?: return

            val infoData = BleWifiManager.INSTANCE.mBindItem
            val infoSN = infoData?.bleDevice?.userSn

            if (userSN == infoSN) {
                when (data.bleDevice?.bindState) {
                    BleDeviceSearcher.BindState.PASSWORD_ERROR -> {
                        jumpToRebind("password_error_ble",ConnectFailedType.PASSWORD_ERROR.value)
                    }
                    BleDeviceSearcher.BindState.NO_AP -> {
                        jumpToRebind("no_ssid_ble",ConnectFailedType.AP_NOT_EXIEST.value)
                    }
                    BleDeviceSearcher.BindState.AUTH_ERROR,
                    BleDeviceSearcher.BindState.VERIFY_ERROR -> {
                        jumpToRebind("auth_error_ble",ConnectFailedType.AUTH_ERROR.value)
                    }
                    BleDeviceSearcher.BindState.DHCP_ERROR -> {
                        jumpToRebind("cloudservice_error_ble",ConnectFailedType.WIFI_FAILED.value)
                    }
                    BleDeviceSearcher.BindState.SERVER_TIMEOUT -> {
                        jumpToRebind("ip_timeout_ble",ConnectFailedType.IP_TIMEOUT.value)
                    }
                    else -> {}
                }
            }
        }
    }


    /**
     * Back is swallowed while connecting. The toolbar arrow is hidden then too, so the user cannot
     * leave until the failure layout appears.
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent?): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //需要判断当前页面为绑定失败的界面
            if (!isBindStateInError) return true
        }
        return super.onKeyDown(keyCode, event)
    }

    /**
     * The failure-page event is sent with "back" before the default handling. On the connecting
     * page no event is sent here.
     */
    override fun clickBackButton(): Boolean {
        if (isFailedPage) {
            reportFailedPageInfo("back")
        }
        return super.clickBackButton()
    }
    /**
     * The tracking holders are built before the failure-page early return because that path reads
     * failedCountlyInfo. On the failure page the view model is never assigned, so the later steps
     * must stay behind that return.
     */
    override fun initView() {
        super.initView()

        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        myToolBar.setBackgroundColor(Color.TRANSPARENT)
        // The status bar is translucent (setStatusBarToTranslucent), so the content is padded down
        // by its height.
        findViewById<ConstraintLayout>(R.id.root).setPaddingRelative(0, getStatusBarHeight(), 0, 0)

        failedCountlyInfo = FailedPageCountly().apply {
            bind_code = DeviceViewModel.getSBindCode()
            launch_way = if (intent.getBooleanExtra(TIME_OUT,false)) 0 else 1
        }

        connectingCountlyInfo = ConnectingPageCountly().apply {
            bind_code = DeviceViewModel.getSBindCode()
        }
        if (isFailedPage) {
            onBindError()
            return
        }

        // The rows must be inflated before getChildAt(0) is read, and mDeviceBindViewModel must be
        // set before startBindCheckLooper and any row is marked successful.
        initAnimation()
        initBindStateInfo()
        //初始化设备绑定状态显示
        mDeviceBindViewModel = ViewModelHelper.get(DeviceBindViewModel::class.java, this)
        setDeviceBindStateUi(findViewById<LinearLayout>(R.id.bind_state_container).getChildAt(0), BindUiState.LOADING)

        startBindCheckLooper()

        onBindStart()

        // A normal-subtype Wi-Fi AP bind first connects the phone to the device's access point. A
        // cable AP bind connects to the address found for the device. Any other flow relies only
        // on polling and the timeout.
        if (ADDXBind.isInWifiAPBindFlow() && ADDXBind.getBindSubType() == ADDXBind.BindTypeWifiAPSub.NORMAL) {
            initBleBindFlowInfo()
        } else if (ADDXBind.isInCableAPBindFlow()){
            initCableBindFlow()
        }

    }

    /**
     * Numeric error kinds passed as errorType to the re-bind page. intToValue maps a number back
     * and falls back to WIFI_FAILED for any unmatched number, e.g. 3 gives IP_TIMEOUT and 9 gives
     * WIFI_FAILED.
     */
    enum class ConnectFailedType(var value:Int){
        PASSWORD_ERROR(1),
        AP_NOT_EXIEST(2),
        IP_TIMEOUT(3),
        AUTH_ERROR(4),
        WIFI_FAILED(0);
        companion object {
            fun intToValue(modeInt: Int):ConnectFailedType {
                for (getEnum in values()) {
                    if (modeInt == getEnum.value) {
                        return getEnum
                    }
                }
                return WIFI_FAILED
            }
        }
    }

    /**
     * The scan listener is removed first so later scan updates cannot open a second re-bind page.
     * The "autoFailed" event is skipped on the failure page and after any earlier report. Only the
     * two "unsupport" keys finish this page; the other branches leave it under the page they open.
     */
    private fun jumpToRebind(pageFrom:String, errorType:Int){
        BleWifiManager.INSTANCE.removeAllListener(mBleListener)
        reportConnectingPageInfo("autoFailed")
        // Keys come from two places: the failure-page buttons ("password_error",
        // "cable_timeout_error", ...) and mBleListener ("password_error_ble", ...).
        when (pageFrom) {
            "unsupport_wire_error" -> {
                //如果仅支持无线模式
                if (ADDXBind.getBuilder().getSupportWirelessOnly()){
                    ChooseWifiActivity.startRebind(this,intent)
                }else{
                    ADDXBind.setBindType(ADDXBind.BindType.CABLE_QR)
                    CableWireChooseActivity.start(this,intent,false)
                    CableGuideActivity.start(this,false,intent)
                }
                finish()
            }
            "unsupport_cable_error" -> {
                // The bind type switches to WIFI_QR. The wire-choice page is started first, then
                // the Wi-Fi re-bind page above it, which gets the key in PAGE_ACTION_FROM.
                ADDXBind.setBindType(ADDXBind.BindType.WIFI_QR)
                CableWireChooseActivity.start(this,intent,false)
                intent.putExtra("PAGE_ACTION_FROM", pageFrom)
                ChooseWifiActivity.startReBindPage(this, intent, errorType)
                finish()

            }
            "cable_timeout_error" -> {
                CableGuideActivity.start(this,false,intent)
            }
            "other","cable_other" ->{
                OtherErrorActivity.start(this,intent)
            }
            else -> {
                // Every other key, including all "_ble" keys and the first five general error
                // buttons, goes to the Wi-Fi re-bind page with the key stored on this page's own
                // intent.
                intent.putExtra("PAGE_ACTION_FROM", pageFrom)
                ChooseWifiActivity.startReBindPage(this, intent, errorType)
            }
        }
    }

    /**
     * While the phone joins the device's access point, the step rows are hidden and help text is
     * shown instead. The AP name line is shown only when a name is known.
     */
    private fun setWifiApConnectUi(apName: String? = null) {
        findViewById<LinearLayout>(R.id.bind_state_container_root).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.connecting).text = GlobalSwap.resConfig(R.string.bind_ap_help_title)
            .configDevice()
        findViewById<TextView>(R.id.connecting_tips).visibility = View.VISIBLE
        findViewById<TextView>(R.id.connecting_tips)
            .text = GlobalSwap.resConfig(R.string.bind_ap_help_content)
            .configAppNameDevice()

        apName?.let {
            findViewById<TextView>(R.id.connecting_ap_info).visibility = View.VISIBLE
            findViewById<TextView>(R.id.connecting_ap_info).text = it
        }
    }

    /**
     * The RxBus subscription is keyed to this activity and dropped in onDestroy. Each
     * "NOTIFY_WIFI_CHANGE_BIND_BLE" event reruns connectBlue, which also restarts the 50 s
     * timeout.
     */
    private fun initBleBindFlowInfo() {
        val apInfoName = BleWifiManager.INSTANCE.mBindItem?.bleDevice?.apSSID
        setWifiApConnectUi(apInfoName)

        RxBus.getDefault().subscribe(this,"NOTIFY_WIFI_CHANGE_BIND_BLE",object : RxBus.Callback<Any>(){
            override fun onEvent(bean: Any?) {
                //在连接WiFi的时候，通知切换Wifi
                connectBlue()
            }
        })

        connectBlue()
    }

    /**
     * Returns silently when no bound item or IP is held; the page then depends on polling and the
     * 60 s timeout, which leads to onCableAPError.
     */
    private fun initCableBindFlow(){
        val mInfoData = BleWifiManager.INSTANCE.mBindItem ?: return
        val ipAddress = mInfoData.udpDevice?.ip ?: return
        if (ipAddress.isNullOrEmpty()) return
        // The current state listener is cleared and replaced by one that ignores every state, so
        // connection results from connectInternal change nothing on this page. The last argument
        // is 25 * 1000 = 25 000.
        BleWifiManager.INSTANCE.unregisterListener()
        BleWifiManager.INSTANCE.registerStateChangeListener(object : BleWifiManager.OnStateChangeListener {
            override fun onStateChange(state: BleWifiManager.State, mBindItem: DeviceSearcher.ScanData?) {
            }
        })
        BleWifiManager.INSTANCE.connectInternal(
            mInfoData.udpDevice?.ip!!,
            mInfoData.udpDevice?.port!!,
            25 * 1000L
        )
    }

    /**
     * Timeout path for cable AP binds: the timeout is cancelled and this page's intent is
     * forwarded to BindCameraNextActivity.
     */
    fun onCableAPError(){
        findViewById<TextView>(R.id.connecting).removeCallbacks(timeoutRunnable)
        BindCameraNextActivity.start(this@ConnResultActivity, intent)
        finish()
    }

    /**
     * Restarts the timeout at 50 s instead of 60, counted from each call. Without held Wi-Fi info
     * nothing is connected, and only that timeout can end the wait.
     */
    private fun connectBlue() {
        findViewById<TextView>(R.id.connecting).removeCallbacks(timeoutRunnable)
        findViewById<TextView>(R.id.connecting).postDelayed(
            timeoutRunnable,
            50 * 1000L
        )
        val wifiBindInfo = BleWifiManager.INSTANCE.mBindWifiInfo
        if (wifiBindInfo != null) {
            BleWifiManager.INSTANCE.connectWifi(object : BleWifiManager.WifiConnectAdapter() {
                // Network unavailable means the AP join cannot happen, so the QR code fallback
                // opens at once.
                override fun onUnavailable() {
                    super.onUnavailable()
                    LogUtils.d(TAG, "onUnavailable")
                    onWifiAPConnectedFailed()
                }

                // Only logged; a failed join reaches the page through the CONNECTING_FAILED state
                // or the timeout.
                override fun onConnectFailed() {
                    super.onConnectFailed()
                    LogUtils.d(TAG, "onConnectFailed")
                }
            })
            BleWifiManager.INSTANCE.registerStateChangeListener(mBleBindStateChangeListener)
        }
    }

    /**
     * Cancels the timeout, releases the network through WifiOprater and sets the sub type to
     * QRCODE before opening the QR code page. With that sub type, a later visit to this page does
     * not take the access point path in initView.
     */
    private fun onWifiAPConnectedFailed() {
        findViewById<TextView>(R.id.connecting).removeCallbacks(timeoutRunnable)

        WifiOprater.getInstance().releaseNetWork()
        ADDXBind.setBindSubType(ADDXBind.BindTypeWifiAPSub.QRCODE)
        AddDeviceQRCodeActivity.start(this@ConnResultActivity, intent)
        finish()
    }

    /**
     * wifi连接成功后，初始化设备绑定状态显示
     */
    private fun onWifiAPConnected() {
        // Once the phone is on the device's access point, a fresh 60 s countdown covers the
        // remaining steps.
        findViewById<TextView>(R.id.connecting).removeCallbacks(timeoutRunnable)
        findViewById<TextView>(R.id.connecting).postDelayed(
            timeoutRunnable,
            60 * 1000L
        )
        findViewById<TextView>(R.id.connecting).text = getString(R.string.connecting)
        findViewById<TextView>(R.id.connecting_tips).visibility = View.INVISIBLE
        findViewById<TextView>(R.id.connecting_ap_info).visibility = View.INVISIBLE
        findViewById<LinearLayout>(R.id.bind_state_container_root).visibility = View.VISIBLE

        // Marks the Wi-Fi row done. A later WIFI_OK poll asks for row 0 again and is dropped by
        // the guard in setDeviceBindIndex.
        setDeviceBindIndex(0, true)
    }


    /**
     * Assigned in initView only on the connecting path.
     */
    private lateinit var mDeviceBindViewModel: DeviceBindViewModel

    /**
     * Four rows in fixed order: Wi-Fi, find device, register, initialize. Row i reports step i + 1
     * when marked successful, and the polled states map to rows 0 to 3.
     */
    private fun initBindStateInfo() {
        val context: Context = this
        val view1 = LayoutInflater.from(context).inflate(R.layout.item_bind_result, null)
        view1.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_to_wifi)
        val view2 = LayoutInflater.from(context).inflate(R.layout.item_bind_result, null)
        view2.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_find_device)
        val view3 = LayoutInflater.from(context).inflate(R.layout.item_bind_result, null)
        view3.findViewById<TextView>(R.id.tv_state_desc).text = getString(R.string.connect_register)
        val view4 = LayoutInflater.from(context).inflate(R.layout.item_bind_result, null)
        view4.findViewById<TextView>(R.id.tv_state_desc).text =
            GlobalSwap.resConfig(R.string.connect_initialize)
                .configDevice()

        findViewById<LinearLayout>(R.id.bind_state_container).apply {
            addView(view1)
            addView(view2)
            addView(view3)
            addView(view4)
        }
    }

    /**
     * 更新设备绑定状态显示
     *
     * @param index 要显示的index
     */
    private fun setDeviceBindIndex(index: Int, success: Boolean) {
        // Requests at or below the last successful row are dropped, which keeps the chain moving
        // forward only and ignores repeated poll states.
        if (index <= currentBindIndex || index > findViewById<LinearLayout>(R.id.bind_state_container).childCount) return

        // The launched coroutine runs on the main thread, where the views and these fields are
        // touched.
        lifecycleScope.launch {
            val now: Long = SystemClock.elapsedRealtime()

            // Updates queue behind any still pending. Example: with currentBindIndex 0, nothing
            // pending and now = T, a success request for row 2 schedules rows 0, 1 and 2 at T,
            // T+1000 and T+2000 and leaves delayEndTime at T+3000. A following request for row 3
            // at T+500 then starts from T+3000, schedules rows 2 and 3 at T+3000 and T+4000, and
            // ends at T+6500 because the last row adds 2500.
            var currentEnd: Long = delayEndTime.coerceAtLeast(now)
            // On success the loop starts at the current index, not after it, so the row already
            // shown is marked again before the new ones; a failure marks only the requested row.
            val currentStart = if (success) currentBindIndex.coerceAtLeast(0) else index
            // Each row gets its own delay relative to now, so the loop does not wait for the
            // updates.
            for (i in currentStart..index) {
                val isLastItem = i == findViewById<LinearLayout>(R.id.bind_state_container).childCount - 1
                val isLastShow = i == index
                postScope(currentEnd - now, success, isLastShow, i)
                currentEnd += (if (isLastItem && success) 2500 else 1000)
            }
            // These are written back so the next call continues the chain from where this one ends
            // instead of overlapping it. A failure leaves the index, so a repeated error marks the
            // same row again instead of moving on to the next.
            delayEndTime = currentEnd
            if (success) currentBindIndex = index
        }
    }

    /**
     * Each update runs in its own lifecycleScope coroutine, so pending updates are cancelled with
     * the activity. The isLastItem parameter receives isLastShow from setDeviceBindIndex.
     */
    suspend fun postScope(
        delayTime: Long,
        success: Boolean,
        isLastItem: Boolean,
        viewIndex: Int
    ) {
        lifecycleScope.launch {
            delay(delayTime)
            // A passed-through row hands the loading icon to the row after it. The requested row
            // instead checks whether it is the fourth, which is the only way onBindSuccess is
            // reached from the rows.
            if (success) {
                setDeviceBindStateUi(
                    findViewById<LinearLayout>(R.id.bind_state_container).getChildAt(viewIndex),
                    BindUiState.SUCCESS
                )
                if (!isLastItem) setDeviceBindStateUi(
                    findViewById<LinearLayout>(R.id.bind_state_container).getChildAt(viewIndex + 1),
                    BindUiState.LOADING
                )
                // The last row done: the device is bound, and its naming page follows.
                else if (viewIndex == findViewById<LinearLayout>(R.id.bind_state_container).childCount - 1) onBindSuccess()
            } else {
                // A failure marks only the given row with the error icon and leaves the layout on
                // the step list.
                setDeviceBindStateUi(
                    findViewById<LinearLayout>(R.id.bind_state_container).getChildAt(viewIndex),
                    BindUiState.ERROR
                )
            }
        }
    }

    /**
     * 设备绑定成功后，跳转到设置设备名称页面
     */
    internal fun onBindSuccess() {
        findViewById<TextView>(R.id.connecting).text = getString(R.string.connect_success)
        onCompleteAnimation{
            //跳转到设置设备名称页面
            intent.setClass(context, SetDeviceNameActivity::class.java)
            intent.putExtra("DEVICE_SERIAL_NO", serialNumber)
            startActivity(intent)
            BleWifiManager.INSTANCE.stopSearch(false)
            finish()
        }
        LogUtils.d(TAG, "onBindSuccess")
    }

    /**
     * 设置设备绑定显示信息
     * @param v
     * @param uiState （[BindUiState]）
     */
    internal fun setDeviceBindStateUi(v: View, uiState: BindUiState) {
        v.findViewById<TextView>(R.id.tv_state_desc)
            .setTextColor(resources.getColor(R.color.black_333))
        when (uiState) {
            BindUiState.LOADING -> {
                v.findViewById<ImageView>(R.id.ic_state).setImageResource(R.drawable.ic_svg_anim_loading)
            }
            BindUiState.ERROR -> {
                v.findViewById<ImageView>(R.id.ic_state).setImageResource(R.drawable.ic_svg_anim_error)
            }
            BindUiState.SUCCESS -> {
                val indexOf = findViewById<LinearLayout>(R.id.bind_state_container).indexOfChild(v)
                val uploadIndex = indexOf + 1
                LogUtils.d(TAG, "uploadIndex = $uploadIndex    $operaId")
                mDeviceBindViewModel.bindComplete(operaId, uploadIndex)

                v.findViewById<ImageView>(R.id.ic_state).setImageResource(R.drawable.ic_svg_anim_ok)
            }
            else -> {

            }
        }
        (v.findViewById<ImageView>(R.id.ic_state).drawable as? Animatable)?.start()
    }

    /**
     * Reads the platform's "status_bar_height" dimension and falls back to 25 dp in pixels when
     * the resource is not found.
     */
    private fun getStatusBarHeight(): Int {
        //获得状态栏高度
        val resourceId = resources.getIdentifier("status_bar_height", "dimen", "android")
        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else SizeUtils.dp2px(25f)
    }

    /**
     * Any earlier polling is stopped before a new loop starts for operaId. Each emission pairs a
     * state with an optional response, and a serial number is taken from any response that carries
     * one.
     */
    private fun startBindCheckLooper() {
        mDeviceBindViewModel.stopBindCheck()
        mDeviceBindViewModel.bindCheckLoop(operaId)
        mDeviceBindViewModel.mBindCheckStateData.observe(this) {
            val type = it.first
            val data: CheckBindResponse.DataBean? = it.second
            data?.serialNumber?.let {sn ->
                serialNumber=sn
                connectingCountlyInfo.connect_device = sn
            }
            when (type) {
                //WiFi添加成功
                DeviceBindViewModel.BindState.WIFI_OK -> {
                    // failed_step only grows: WIFI_OK 2, DEVICE_OK 3, registered 4, initialized 5.
                    // The event sends the number up to 4 and the text "null" above that.
                    connectingCountlyInfo.failed_step = connectingCountlyInfo.failed_step.coerceAtLeast(2)
                    setDeviceBindIndex(0, true)
                    // Step 1 is uploaded here directly as well as when row 0 turns successful.
                    mDeviceBindViewModel.bindComplete(intent.getStringExtra("BIND_DEVICE_OPERATION_ID") ?: "", 1)
                }
                //设备上网成功
                DeviceBindViewModel.BindState.DEVICE_OK -> {
                    connectingCountlyInfo.failed_step = connectingCountlyInfo.failed_step.coerceAtLeast(3)
                    setDeviceBindIndex(1, true)
                }
                DeviceBindViewModel.BindState.REGISTER_CLOUD_OK -> {
                    connectingCountlyInfo.failed_step = connectingCountlyInfo.failed_step.coerceAtLeast(4)
                    setDeviceBindIndex(2, true)
                }
                //设备初始化成功
                DeviceBindViewModel.BindState.DEVICE_INITED_OK -> {
                    // Polling ends at the final state. If the failure layout is already shown,
                    // BindNetworkActivity opens above this page instead of the success rows.
                    mDeviceBindViewModel.stopBindCheck()
                    if (isBindStateInError) {
                        val nextIntent = Intent(context, BindNetworkActivity::class.java)
                        nextIntent.putExtra("DEVICE_SERIAL_NO", serialNumber)
                        startActivity(nextIntent)
                    } else {
                        // The final row's delayed update leads to onBindSuccess. The timeout is
                        // cancelled now so it cannot fire while the rows are still catching up.
                        setDeviceBindIndex(3, true)
                        connectingCountlyInfo.failed_step =
                            connectingCountlyInfo.failed_step.coerceAtLeast(5)
                        connectingCountlyInfo.connect_result = 1
                        reportConnectingPageInfo("autoSucceed")
                        findViewById<TextView>(R.id.connecting).removeCallbacks(timeoutRunnable)
                    }
                }
                // Marks the row after the last success as failed and stops the timeout. The layout
                // stays on the step list.
                DeviceBindViewModel.BindState.NET_ERROR -> {
                    connectingCountlyInfo.connect_result = 0
                    reportConnectingPageInfo("autoFailed")
                    setDeviceBindIndex(currentBindIndex + 1, false)
                    findViewById<TextView>(R.id.connecting).removeCallbacks(timeoutRunnable)
                }
                else -> {

                }
            }
        }
    }

    /**
     * Skipped on the failure page and after the first send, so only the first ending is recorded.
     */
    private fun reportConnectingPageInfo(endWay:String){
        if (isFailedPage) return
        if (isReportedCountlyInfo) return
        isReportedCountlyInfo = true
        TrackManager.get().apply {
            connectingCountlyInfo.end_way = endWay
            val segmentation = getSegmentation(TrackManager.Bind.ADDCAMERA_CONNECTING_SHOW).apply {
                put("connect_result", connectingCountlyInfo.connect_result)
                put("bind_code", DeviceViewModel.getSBindCode())
                put("connect_device", connectingCountlyInfo.connect_device)
                put("end_way", connectingCountlyInfo.end_way)
                put("failed_step", if (connectingCountlyInfo.failed_step > 4) "null" else connectingCountlyInfo.failed_step)
            }
            reportEvent(withBindCommon(segmentation))
        }
    }
    /**
     * Sent only on the failure page, once for each exit: back or an error button.
     */
    private fun reportFailedPageInfo(endWay:String){
        if (!isFailedPage) return
        failedCountlyInfo.end_way = endWay
        TrackManager.get().apply {
            val segmentation=getSegmentation(TrackManager.Bind.ADDCAMERA_FAILED_SHOW).apply {
                put("launch_way", failedCountlyInfo.launch_way)
                put("bind_code", DeviceViewModel.getSBindCode())
                put("select_error_button", failedCountlyInfo.select_error_button)
                put("end_way", failedCountlyInfo.end_way)
            }
            reportEvent(withBindCommon(segmentation))
        }
    }

    /**
     * The general error buttons map by position to keys: 0 to 4 are specific errors and 5 is
     * "unsupport_wire_error". Each button's tag must be an integer string, which becomes the
     * errorType; any other tag makes toInt throw.
     */
    override fun addListeners() {
        super.addListeners()
        val size = findViewById<LinearLayout>(R.id.rl_error_container).childCount
        for (i in 0 until size) {
            findViewById<LinearLayout>(R.id.rl_error_container).getChildAt(i).setOnClickListener {
                val indexOfChild = findViewById<LinearLayout>(R.id.rl_error_container).indexOfChild(it)
                failedCountlyInfo.select_error_button = when (indexOfChild) {
                    0 -> "password_error"
                    1 -> "no_ssid"//无wifi
                    2 -> "ip_timeout"//超时
                    3 -> "auth_error"//鉴权错误
                    4 -> "cloudservice_error"//云服错误
                    5 -> "unsupport_wire_error"
                    else -> "other"
                }
                reportFailedPageInfo(failedCountlyInfo.select_error_button!!)
                jumpToRebind(failedCountlyInfo.select_error_button!!, it.tag.toString().toInt())
            }
        }

        // The cable error buttons map by position: 0 "cable_timeout_error", 1
        // "unsupport_cable_error", any other "cable_other".
        val cableSize = findViewById<LinearLayout>(R.id.rl_error_container_cable).childCount
        for (i in 0 until cableSize) {
            findViewById<LinearLayout>(R.id.rl_error_container_cable).getChildAt(i).setOnClickListener {
                val indexOfChild = findViewById<LinearLayout>(R.id.rl_error_container_cable).indexOfChild(it)
                failedCountlyInfo.select_error_button = when (indexOfChild) {
                    0 -> "cable_timeout_error"
                    1 -> "unsupport_cable_error"
                    else -> "cable_other"
                }
                reportFailedPageInfo(failedCountlyInfo.select_error_button!!)
                jumpToRebind(failedCountlyInfo.select_error_button!!, it.tag.toString().toInt())
            }
        }
    }

    /**
     * Drops the RxBus subscription, the state listener, keep-screen-on and the pending timeout so
     * nothing fires into a destroyed page.
     */
    override fun onDestroy() {
        super.onDestroy()
        RxBus.getDefault().unregister(this)
        BleWifiManager.INSTANCE.unregisterListener()
        BleWifiManager.INSTANCE.detectWifiIfNeed()

        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        findViewById<TextView>(R.id.connecting)?.removeCallbacks(timeoutRunnable)
    }

    /**
     * The scan listener is held only while the page is visible. onStart adds it back for the
     * connecting page in the Wi-Fi AP flow.
     */
    override fun onStop() {
        super.onStop()
        BleWifiManager.INSTANCE.removeAllListener(mBleListener)
    }

    override fun onStart() {
        super.onStart()
        if (!isFailedPage && ADDXBind.isInWifiAPBindFlow()) {
            BleWifiManager.INSTANCE.addListener(mBleListener)
        }
    }

    /**
     * No toolbar title; the connecting TextView carries the page's heading.
     */
    override fun getToolBarTitle(): Nothing? {
        return null
    }

    override fun setStatusBarToTranslucent(): Boolean {
        return true
    }


    /**
     * Fields of the failure-page event. end_way sends the text "null" until an exit sets it.
     */
    class FailedPageCountly{
        var bind_code: String? = null
        var launch_way: Int? = null
        var select_error_button: String? = null
        var end_way: String = "null"
    }

    /**
     * Fields of the connecting-page event. failed_step 0 means no polled stage was reached, and
     * connect_result is 1 on success and 0 on failure.
     */
    class ConnectingPageCountly{
        var bind_code: String? = null
        var connect_device: String? = null
        var connect_result: Int? = null
        var failed_step: Int = 0
        var end_way: String = "null"
    }
}

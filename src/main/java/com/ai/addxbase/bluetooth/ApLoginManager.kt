/*
 * Logs the phone into an access-point device. It asks for location service and permission, makes
 * sure the phone is on the device's Wi-Fi (connecting with the given SSID and password if it is
 * not), then sends a login message through APSocketManager. Success, failure or timeout is
 * reported through a Callback kept per userSn in mCallbackMap. A 30-second timer per userSn in
 * mTimeoutFutureMap fires onLoginTimeout unless cancelTimeoutScheduler removes it. After login,
 * commandGetDeviceInfoFromDevice fetches the device info over the local web socket, stores it and
 * posts a refresh event.
 */
package com.ai.addxbase.bluetooth

import android.app.Activity
import com.belvovia.common.steps.PageStep
import com.belvovia.common.utils.LogUtils
import com.belvovia.common.utils.NetworkUtils
import com.ai.addx.model.DeviceBean
import com.ai.addxbase.A4xContext
import com.ai.addxbase.R
import com.ai.addxbase.VideoSharePreManager
import com.ai.addxbase.bluetooth.request.APDeviceInfoMessage
import com.ai.addxbase.bluetooth.request.BaseRequestData
import com.ai.addxbase.bluetooth.response.BaseResponseData
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbase.permission.ServicePageStep
import com.ai.addxbase.util.ToastUtils
import com.alibaba.fastjson.JSON
import com.alibaba.fastjson.JSONObject
import com.blankj.rxbus.RxBus
import java.lang.ref.WeakReference
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.ScheduledThreadPoolExecutor
import java.util.concurrent.TimeUnit

/*
* 连接AP设备的Wifi并登录，同时设置一个定时器，超时回调onLoginTimeout
*/
class ApLoginManager private constructor() {
    val TAG = "ApLoginManager"
    private val mWifiOprater by lazy {
        WifiOprater.getInstance()
    }

    /**
     * Callbacks are held weakly, so once a caller's object is collected, get() returns null and
     * results for that userSn are dropped without notice. A later login for the same userSn
     * replaces the earlier entry.
     */
    @Volatile
    var mCallbackMap = ConcurrentHashMap<String, WeakReference<Callback>>()

    /**
     * Holds at most one pending timeout per userSn, because scanAndConnectWifiToLogin cancels the
     * old future before scheduling a new one.
     */
    var mTimeoutFutureMap = ConcurrentHashMap<String, ScheduledFuture<*>>()

    /**
     * The timeout tasks run on these three pool threads, so onLoginTimeout is not delivered on the
     * main thread.
     */
    var mScheduledThreadPoolExecutor = ScheduledThreadPoolExecutor(3)


    companion object {
        var TAG = "ApLoginManager"

        // Created once, on first access, under a lock; every other method reaches shared state
        // through this instance.
        @JvmStatic
        val INSTANCE: ApLoginManager by lazy(
            LazyThreadSafetyMode.SYNCHRONIZED
        ) {
            ApLoginManager()
        }

        // Returns the first non-deleted AP device whose SSID equals either the SSID remembered for
        // the current BSSID or the SSID the Wi-Fi info reports. Returns null when there is no
        // Wi-Fi info or nothing matches. The BSSID mapping is written in onConnected below.
        fun isConnectedWifiToApDevice(): DeviceBean? {
            NetworkUtils.getWifiInfo(A4xContext.getInstance().getmContext())?.let { wifiInfo ->
                val ssid =
                    VideoSharePreManager.getInstance(MyApp.getInstance())
                        .getApDeviceSsidByBssid(wifiInfo.bssid)
                LogUtils.d(
                    TAG,
                    "aplist---wifiInfo--ssid:" + ssid + "--wifiInfo.ssid:" + wifiInfo.ssid + "---wifiInfo.bssid:" + wifiInfo.bssid
                )
                APDeviceManager.INSTANCE.apDeviceListExcludeIsDeleted.forEach {
                    LogUtils.d(
                        TAG,
                        "aplist---wifiInfo----local.apDeviceSSID:" + it.apDeviceSSID
                    )
                    if (ssid == it.apDeviceSSID || wifiInfo.ssid == it.apDeviceSSID) {
                        return it
                    }
                }
            } ?: kotlin.run {
                LogUtils.d(TAG, "aplist---wifiInfo is null")
            }
            return null
        }
    }


    fun disconnectCurrentAp() {
        WifiOprater.getInstance().releaseNetWork()
    }

    /**
     * Removes and interrupts the pending timeout for userSn; does nothing if none is pending.
     * Nothing in this class calls it on login success or failure, so the timer stays armed until a
     * caller cancels it.
     */
    fun cancelTimeoutScheduler(userSn: String) {
        val f = mTimeoutFutureMap.remove(userSn)
        f?.let {
            it.cancel(true)
        }
    }


    /*
   * 如果手机已连着该wifi则不再重复调用连接wifi，直接登录
   */
    fun scanAndConnectWifiToLogin(
        activity: Activity,
        serialNumber: String,
        userSn: String,
        ssid: String,
        password: String,
        callback: Callback?
    ) {
        // Only a Failed result stops the flow. A successful location-service step then requests
        // the permission with this same callback, so onStepResult runs a second time. Any other
        // non-failed step starts the login.
        BindPermissionHelper.requestLocationService(
            activity,
            object : PageStep.StepResultCallback {
                override fun onStepResult(step: PageStep, result: PageStep.PageStepResult) {

                    if (result == PageStep.PageStepResult.Failed) {
                        LogUtils.d(
                            TAG,
                            "scanAndConnectWifiToLogin---requestLocationService---fail"
                        )
                        ToastUtils.showShort(R.string.please_open_location_service)

                    } else if (step is ServicePageStep) {
                        BindPermissionHelper.requestLocationPermission(activity, this)
                    } else {
                        LogUtils.d(
                            TAG,
                            "scanAndConnectWifiToLogin---requestLocationService---succ"
                        )
                        // The callback is stored before the timer is scheduled, so the timeout
                        // task finds it in the map.
                        mCallbackMap[userSn] = WeakReference(callback)
                        cancelTimeoutScheduler(userSn)
                        // These 30 seconds cover both the Wi-Fi connection and the login reply.
                        mTimeoutFutureMap[userSn] = mScheduledThreadPoolExecutor.schedule({
                            mCallbackMap[userSn]?.get()?.onLoginTimeout(userSn)
                        }, 30, TimeUnit.SECONDS)

                        var wifiInfo =
                            NetworkUtils.getWifiInfo(A4xContext.getInstance().getmContext())
                        // If the phone is already on this SSID, the connect step is skipped. The
                        // null callback keeps the entry just stored in the map.
                        if (wifiInfo != null && wifiInfo.ssid == ssid) {
                            loginApDeviceWhenWifiOnConnected(serialNumber, userSn, null)
                        } else {
                            mWifiOprater.connect(
                                ssid,
                                password,
                                object : WifiOprater.ConnectListener {
                                    override fun onConnected() {
                                        // Passes the map's current entry back, which only stores
                                        // the same reference again.
                                        INSTANCE.loginApDeviceWhenWifiOnConnected(
                                            serialNumber, userSn, INSTANCE.mCallbackMap[userSn]
                                        )
                                        NetworkUtils.getWifiInfo(MyApp.getInstance())?.let {
                                            LogUtils.d(
                                                TAG,
                                                "scanAndConnectWifiToLogin--onConnected--userSn:" + userSn + "--bssid:" + it.bssid + "--ssid:" + ssid
                                            )
                                            // Remembers which SSID this BSSID belongs to, for
                                            // isConnectedWifiToApDevice to match later.
                                            VideoSharePreManager.getInstance(A4xContext.getInstance().getmContext())
                                                .setApDeviceSsidByBssid(it.bssid, ssid)
                                        }
                                    }

                                    override fun onConnectFailed() {
                                        LogUtils.d(ApLoginManager.TAG, "WifiConnectAdapter---onConnectFailed")
                                        // Uses the strong callback parameter, not the map, so it
                                        // reaches the caller even after the weak reference is
                                        // cleared. The timeout is not cancelled here.
                                        callback?.onLoginFail(userSn)
                                    }

                                    override fun onUnavailable() {
                                        // Only logs; the caller learns of this case only through
                                        // the timeout.
                                        LogUtils.d(ApLoginManager.TAG, "WifiConnectAdapter---onUnavailable")
                                    }
                                }
                            )
                        }
                    }
                }

            }
        )
    }

    /*
    * 请求定位服务和定位权限后，按当前wifi对应的AP设备登录
    */
    fun loginApDeviceWhenWifiOnConnected(activity: Activity) {
        // The device is looked up from the current Wi-Fi before any permission prompt; if none is
        // found, it only logs. No callback or timer is set here, so results reach only a callback
        // already stored for that userSn.
        val deviceBean = APDeviceManager.INSTANCE.getApDeviceInfoByCurrentWifi()
        if (deviceBean != null) {
            BindPermissionHelper.requestLocationService(
                activity,
                object : PageStep.StepResultCallback {
                    override fun onStepResult(step: PageStep, result: PageStep.PageStepResult) {

                        if (result == PageStep.PageStepResult.Failed) {
                            LogUtils.d(
                                TAG,
                                "loginApDeviceWhenWifiOnConnected---requestLocationService---fail"
                            )
                            ToastUtils.showShort(R.string.please_open_location_service)

                        } else if (step is ServicePageStep) {
                            // Passes this same callback, so the permission result re-enters
                            // onStepResult and, if it succeeds, falls through to the login branch.
                            BindPermissionHelper.requestLocationPermission(activity, this)
                        } else {
                            LogUtils.d(TAG, "to really loginApDeviceWhenWifiOnConnected--")
                            loginApDeviceWhenWifiOnConnected(
                                deviceBean.serialNumber, deviceBean.userSn, null
                            )
                        }
                    }

                }
            )
        } else {
            LogUtils.d(TAG, "loginApDeviceWhenWifiOnConnected---deviceBean is null")
        }
    }

    internal fun loginApDeviceWhenWifiOnConnected(
        serialNumber: String,
        userSn: String,
        callback: WeakReference<Callback>?
    ) {
        LogUtils.e(TAG, "loginApDeviceWhenWifiOnConnected-----")
        // The lookup only validates. The method returns early only when a device is found with an
        // empty SSID. When no device is found, the login is still sent.
        var apDeviceInfo = APDeviceManager.INSTANCE.getApDeviceInfoByCurrentWifi()
        LogUtils.e(
            TAG,
            "aplist----loginApDeviceWhenWifiOnConnected---value:" + JSON.toJSONString(apDeviceInfo)
        )

        apDeviceInfo?.let {
            if (it.apDeviceSSID!!.isEmpty()) {
                LogUtils.e(TAG, "aplist----loginApDeviceWhenWifiOnConnected-----ssid is error")
                return
            }
        } ?: kotlin.run {
            LogUtils.e(TAG, "aplist----loginApDeviceWhenWifiOnConnected---not has this device")
        }

        // A null callback leaves any existing entry for userSn in place.
        callback?.let { mCallbackMap[userSn] = it }
        commandLoginFromDevice(userSn)
    }


    /**
     * Sends the login with connectWifiWithBSSID turned off. Replies are routed to whatever
     * callback the map holds when they arrive, not when the message was sent.
     */
    fun commandLoginFromDevice(userSn: String) {
        APSocketManager.INSTANCE.sendLoginMessage(
            SocketMessageConfig.defaultConfig(userSn).apply { connectWifiWithBSSID = false },
            object : APSocketManager.Callback {
                override fun onSuccessMessage(result: BaseResponseData, message: String) {
                    LogUtils.d(TAG, "commandLoginFromDevice----login success")
                    INSTANCE.mCallbackMap[userSn]?.get()?.onLoginSuccess(userSn)
                }

                override fun onFailed(requestData: BaseRequestData, message: APSocketManager.Message) {
                    LogUtils.d(TAG, "commandLoginFromDevice----login onFailed")
                    INSTANCE.mCallbackMap[userSn]?.get()?.onLoginFail(userSn)

                }
            })
    }

    fun commandGetDeviceInfoFromDevice(userSn: String) {
        // Device info is requested only over an already logged-in local socket; otherwise nothing
        // is sent and no listener is added.
        if (!LocalWebSocketClient.INSTANCE.isLogined(userSn)) {
            LogUtils.e(TAG, "getDeviceInfoFromDevice----- not isLogined")
            return
        }

        // The listener is registered under the REQUEST_GET_INFO key before the request is sent, so
        // the reply has a handler when it comes back.
        LocalWebSocketClient.INSTANCE.addListener(APRequestKey.REQUEST_GET_INFO.nameValue,
            object : LocalWebSocketClient.Callback<BaseResponseData>() {
                override fun onSuccessMessage(result: BaseResponseData, message: String) {
                    if (result.isSuccess) {
                        LogUtils.d(TAG, "get ap deviceinfo from devcie success:" + message)
                        // The reply's "info" object is parsed into a DeviceBean. It is merged into
                        // local storage, and the stored copy is read back and posted for player
                        // views.
                        var deviceBean = JSON.parseObject(
                            JSONObject.parseObject(message).get("info").toString(),
                            DeviceBean::class.java
                        )
                        APDeviceManager.INSTANCE.apply {
                            updateAPDeviceFromDevcieToLocal(deviceBean)
                            var localDevice = getLocalApDeviceInfo(deviceBean.userSn);
                            localDevice?.let {
                                RxBus.getDefault()
                                    .post(it, "EVENT_REFRESH_DEVICE_PLAYER_VIEW")
                            }
                        }
                    } else {
                        LogUtils.d(TAG, "get ap device info fail")
                    }
                }

                // Failures are ignored; no callback or event is raised.
                override fun onFailed() {
                }


            })
        // The request goes out only after the listener above is in place.
        APDeviceInfoMessage().apply {
            LocalWebSocketClient.INSTANCE.sendMessage(this)
        }
    }


    /**
     * Each result carries the userSn it belongs to, so one callback can serve several devices.
     * onLoginTimeout arrives on an executor thread.
     */
    interface Callback {
        fun onLoginSuccess(userSn: String)
        fun onLoginFail(userSn: String)
        fun onLoginTimeout(userSn: String)
    }
}

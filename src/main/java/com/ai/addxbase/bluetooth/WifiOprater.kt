package com.ai.addxbase.bluetooth

import android.os.Build
import android.os.Handler
import android.os.Looper
import com.belvovia.common.utils.LogUtils

/**
 * Joins a device hotspot through WifiTools and tells the listener on the main thread how it went.
 */
class WifiOprater {

    private val mHandler = Handler(Looper.getMainLooper())

    interface ConnectListener {
        fun onConnected()
        fun onConnectFailed()
        fun onUnavailable()
    }

    /**
     * WifiTools reports 1 when the network is available, 0 when it is lost and 2 when it can't
     * be had (on Android Q and later the request found no such network; before Q enabling it
     * failed).
     */
    @JvmOverloads
    fun connect(ssid: String, password: String?, listener: ConnectListener?, needMacAddress: Boolean = true) {
        LogUtils.d(TAG, "connect ssid $ssid")
        WifiTools.instance.requestNetwork(needMacAddress, ssid, password ?: "") { state ->
            mHandler.post {
                when (state) {
                    1 -> listener?.onConnected()
                    0 -> listener?.onConnectFailed()
                    else -> if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) listener?.onUnavailable() else listener?.onConnectFailed()
                }
            }
        }
    }

    /**
     * Leaves the device hotspot: drops the network request and the process binding.
     */
    fun releaseNetWork() {
        WifiTools.instance.releaseNetworkIfCan()
    }

    /**
     * Lets the phone return to the network it used before the hotspot.
     */
    fun enableOldNetWork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            WifiTools.instance.releaseNetworkIfCan()
        } else {
            WifiTools.instance.removeOldNetworkId()
        }
    }

    /**
     * Unbinds the process from the hotspot network (bound since Android M), keeping the request.
     */
    fun unbindNetworkAfterM() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            WifiTools.instance.connectivityManager.bindProcessToNetwork(null)
        }
    }

    companion object {
        private const val TAG = "WifiOprater"

        private val sInstance: WifiOprater by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { WifiOprater() }

        @JvmStatic
        fun getInstance(): WifiOprater = sInstance
    }
}

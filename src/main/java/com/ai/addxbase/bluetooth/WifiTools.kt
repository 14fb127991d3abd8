/*
 * Connects the app to a given Wi-Fi network, normally a device's own access point, and releases it
 * again. On Android Q and later it files a ConnectivityManager network request without the
 * internet capability and binds the whole process to that network once it appears. Earlier
 * versions build a WifiConfiguration and add and enable it through WifiManager. The single shared
 * instance keeps the current callback and the legacy network id between calls, so
 * releaseNetworkIfCan and removeOldNetworkId undo what the last request set up. Callers receive
 * state 1 for available, 0 for lost and 2 for failed.
 */
package com.ai.addxbase.bluetooth

import android.content.Context
import android.net.ConnectivityManager
import android.net.LinkProperties
import android.net.MacAddress
import android.net.Network
import android.net.NetworkCapabilities
import android.net.NetworkRequest
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSpecifier
import android.os.Build
import android.os.PatternMatcher
import android.text.TextUtils
import com.belvovia.common.utils.LogUtils
import com.ai.addxbase.contentprovider.MyApp
import kotlin.LazyThreadSafetyMode

class WifiTools {

    /**
     * Replaced on each request. After requestNetwork's onLost or onUnavailable it still holds a
     * callback that is no longer registered.
     */
    var networkCallback: ConnectivityManager.NetworkCallback? = null //请求wifi使用到的bind对象

    companion object {
        /**
         * Created lazily, once, under a lock; every caller shares its callback and network id
         * state.
         */
        val instance: WifiTools by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            WifiTools()
        }
    }

    private val context = MyApp.instance
    /**
     * The network id added by the pre-Q path. It is set only when enableNetwork succeeds and is
     * cleared at the start of each requestNetwork.
     */
    private var mNetworkId: Int? = null

    private val wifiManager by lazy {
        context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
    }

    val connectivityManager by lazy {
        context.applicationContext.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    }
    var listCallback = ArrayList<ConnectivityManager.NetworkCallback>()


    /**
     * Builds the configuration for the pre-Q path. As a side effect it may delete a saved network
     * with the same SSID.
     */
    private fun createWifiConfig(ssid: String, password: String): WifiConfiguration {

        // Only the password decides the type: an empty password gives NO_PASS, any other gives
        // WPA.
        val type = if (TextUtils.isEmpty(password)) WifiCapability.WIFI_CIPHER_NO_PASS else WifiCapability.WIFI_CIPHER_WPA

        val config = WifiConfiguration().apply {
            allowedAuthAlgorithms.clear()
            allowedGroupCiphers.clear()
            allowedKeyManagement.clear()
            allowedPairwiseCiphers.clear()
            allowedProtocols.clear()
            // WifiConfiguration expects the SSID wrapped in double quotes, so abc becomes "abc".
            // The match below uses the same quoted form.
            SSID = "\"" + ssid + "\""
        }

        // 仅当恰好有一个同名配置时才移除
        var tempConfig: WifiConfiguration? = null
        var hasGain = false
        // Example: saved networks A, B, A with ssid A. The first A sets hasGain, the second clears
        // tempConfig and stops the loop, so nothing is removed. A single A would be removed and
        // the list saved.
        for (existingConfig in wifiManager.getConfiguredNetworks()) {
            if (existingConfig.SSID == "\"" + ssid + "\"") {
                if (!hasGain) {
                    hasGain = true
                    tempConfig = existingConfig
                } else {
                    tempConfig = null
                    break
                }
            }
        }

        tempConfig?.let {
            wifiManager.removeNetwork(it.networkId)
            wifiManager.saveConfiguration()
        }

        if (type == WifiCapability.WIFI_CIPHER_NO_PASS) {
            config.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        } else if (type == WifiCapability.WIFI_CIPHER_WEP) {
            config.apply {
                hiddenSSID = true
                wepKeys[0] = "\"" + password + "\""
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.SHARED)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                wepTxKeyIndex = 0
            }
        } else if (type == WifiCapability.WIFI_CIPHER_WPA) {
            config.apply {
                // The passphrase is quoted as an ASCII key. TKIP and CCMP are both allowed for
                // group and pairwise ciphers, so either cipher is accepted.
                preSharedKey = "\"" + password + "\""
                hiddenSSID = true
                allowedAuthAlgorithms.set(WifiConfiguration.AuthAlgorithm.OPEN)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP)
                allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP)
                allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP)
                allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP)
                status = WifiConfiguration.Status.ENABLED
            }
        }
        return config
    }

    /**
     * Maps a scan-result capabilities string to a type by substring, checked in order. Anything
     * without "WEB" or "PSK" falls back to NO_PASS; for example, "[WPA2-PSK-CCMP]" gives WPA.
     */
    private fun getCipherType(capabilities: String): WifiCapability {
        return when {
            capabilities.contains("WEB") -> {
                WifiCapability.WIFI_CIPHER_WEP
            }
            capabilities.contains("PSK") -> {
                WifiCapability.WIFI_CIPHER_WPA
            }
            capabilities.contains("WPS") -> {
                WifiCapability.WIFI_CIPHER_NO_PASS
            }
            else -> {
                WifiCapability.WIFI_CIPHER_NO_PASS
            }
        }
    }

    /**
     * Undoes the pre-Q path: it removes the network added by the last successful requestNetwork,
     * if any, then asks WifiManager to reconnect. mNetworkId is not cleared here.
     */
    fun removeOldNetworkId() {
        mNetworkId?.let {
            wifiManager.removeNetwork(it)
        }

        wifiManager.reconnect()
    }

    fun requestNetwork(needMacAddress: Boolean, ssid: String, pwd: String, onStateChange: (newState: Int) -> Unit) {
        // Cleared first so a failed or Q+ request leaves no stale id for removeOldNetworkId.
        mNetworkId = null

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

            val specifier = WifiNetworkSpecifier.Builder().apply {

                setSsid(ssid)

                // A stored BSSID pins the request to one access point only when needMacAddress is
                // true and a value was saved for this SSID. The stored string must be a valid MAC
                // address or fromString throws.
                val macAddress = BindSharePrefrence.INSTANCE.getWifiBssid(ssid)
                if (macAddress.isNotEmpty() && needMacAddress) {
                    LogUtils.d("WifiTools", "match macaddress success")
                    setBssid(MacAddress.fromString(macAddress))
                }

                // With an empty password no passphrase is set, so the request targets an open
                // network.
                if (!TextUtils.isEmpty(pwd)) {
                    setWpa2Passphrase(pwd)
                }

            }.build()
            // Dropping NET_CAPABILITY_INTERNET lets the system satisfy the request with a network
            // that has no internet access, such as a device access point.
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build()
            // Unregisters the previous callback and unbinds the process before the field is
            // replaced, so the earlier request does not stay registered.
            releaseNetworkIfCan()
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // Binding routes the process's network traffic over this network until it is
                    // unbound. The boolean result is only logged.
                    LogUtils.d("WifiTools", "bindProcessToNetwork " + connectivityManager.bindProcessToNetwork(network) + "  Thead = " + Thread.currentThread().name)
                    onStateChange(1)
                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    LogUtils.d("WifiTools", "onLost")
                    // On loss or failure the callback unbinds the process and unregisters itself,
                    // but the networkCallback field keeps pointing at it.
                    connectivityManager.bindProcessToNetwork(null)
                    connectivityManager.unregisterNetworkCallback(this)
                    onStateChange(0)

                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    connectivityManager.bindProcessToNetwork(null)
                    connectivityManager.unregisterNetworkCallback(this)
                    onStateChange(2)
                    LogUtils.d("WifiTools", "onUnavailable")

                }

                override fun onBlockedStatusChanged(network: Network, blocked: Boolean) {
                    super.onBlockedStatusChanged(network, blocked)
                    LogUtils.d("WifiTools", "onBlockedStatusChanged blocked $blocked")
                }

                override fun onCapabilitiesChanged(network: Network, networkCapabilities: NetworkCapabilities) {
                    super.onCapabilitiesChanged(network, networkCapabilities)
                    LogUtils.d("WifiTools", "onCapabilitiesChanged networkCapabilities $networkCapabilities")
                }

                override fun onLinkPropertiesChanged(network: Network, linkProperties: LinkProperties) {
                    super.onLinkPropertiesChanged(network, linkProperties)
                    LogUtils.d("WifiTools", "onLinkPropertiesChanged linkProperties $linkProperties")
                }

                override fun onLosing(network: Network, maxMsToLive: Int) {
                    super.onLosing(network, maxMsToLive)
                    LogUtils.d("WifiTools", "onLosing maxMsToLive $maxMsToLive")
                }

            }
            // Results arrive asynchronously on the callback; this call returns at once.
            connectivityManager.requestNetwork(request, networkCallback!!)
        } else {

            val wifiConfig = createWifiConfig(ssid, pwd)
            // addNetwork returns -1 when the configuration is rejected. Passing true to
            // enableNetwork disables the other configured networks so the device tries this one.
            val netId = wifiManager.addNetwork(wifiConfig)
            if (wifiManager.enableNetwork(netId, true)) {
                LogUtils.d("WifiTools", "requestNetworkAfter 2")
                onStateChange(1)
                // The id is kept so removeOldNetworkId can delete this network later. State 1 here
                // means the network was enabled, not that a connection already exists.
                mNetworkId = netId

            } else {
                LogUtils.d("WifiTools", "requestNetworkAfter 3")
                onStateChange(2)

            }
        }


    }

    fun releaseNetworkIfCan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // unregisterNetworkCallback throws IllegalArgumentException for a callback that is not
            // registered. That happens after requestNetwork's onLost or onUnavailable already
            // unregistered it, and the catch ignores it.
            try {
                networkCallback?.let {
                    connectivityManager.unregisterNetworkCallback(it)

                }
            } catch (e: Exception) {

            }
            //解除当前进程的网络绑定
            connectivityManager.bindProcessToNetwork(null)
        } else {
            // Below Q there is no callback to release. Disconnecting and then reconnecting drops
            // the current network and lets WifiManager connect again.
            wifiManager.disconnect()
            wifiManager.reconnect()
        }

    }

    /**
     * Does nothing below Q. The callback is kept in the networkCallback field, so releaseNetworkIfCan
     * unregisters it.
     */
    fun requestOldNetwork() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val specifier = WifiNetworkSpecifier.Builder().apply {
                // Matches any SSID that starts with "addx", with no password or BSSID set.
                setSsidPattern(PatternMatcher("addx", PatternMatcher.PATTERN_PREFIX))
            }.build()
            val request = NetworkRequest.Builder().addTransportType(NetworkCapabilities.TRANSPORT_WIFI).removeCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET).setNetworkSpecifier(specifier).build()

            releaseNetworkIfCan()
            // Unlike the callback in requestNetwork, these handlers neither unregister themselves
            // nor report a state to a caller.
            networkCallback = object : ConnectivityManager.NetworkCallback() {
                override fun onAvailable(network: Network) {
                    super.onAvailable(network)
                    // The process is bound to the network here, and onLost below unbinds it.
                    LogUtils.d("WifiTools", "bindProcessToNetwork " + connectivityManager.bindProcessToNetwork(network) + "  Thead = " + Thread.currentThread().name)

                }

                override fun onLost(network: Network) {
                    super.onLost(network)
                    LogUtils.d("WifiTools", "onLost")
                    connectivityManager.bindProcessToNetwork(null)

                }

                override fun onUnavailable() {
                    super.onUnavailable()
                    LogUtils.d("WifiTools", "onUnavailable")

                }
            }
            connectivityManager.requestNetwork(request, networkCallback!!)
        }
    }
}

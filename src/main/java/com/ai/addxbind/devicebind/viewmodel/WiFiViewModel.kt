/*
 * Two receivers write into one LiveData as pairs of State and payload. The state receiver reports
 * only the fully on and fully off states. The scan receiver reports a deduplicated,
 * strongest-first network list while isListenScan is true. The two registrations are separate
 * calls, and unRegisterWifiBroadcast removes both.
 */
package com.ai.addxbind.devicebind.viewmodel

import android.app.Application
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.WifiManager
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.ai.addx.model.WiFiBean

/**
 * Turns the phone's Wi-Fi broadcasts into states for the choose-Wi-Fi page: Wi-Fi switched on or
 * off, and, while listening, each finished scan with the networks it found.
 */
class WiFiViewModel(application: Application) : AndroidViewModel(application) {

    enum class State {
        LOCATION_PERMISSION_GRANT, LOCATION_SERVICE_DISABLE, LOCATION_PERMISSION_DENIED,
        WIFI_DISABLED, WIFI_ENABLE, WIFI_SCAN_FINISH
    }

    /**
     * The second value is null for Wi-Fi on or off, and an ArrayList of WiFiBean after a scan.
     */
    val liveData = MutableLiveData<Pair<State?, Any?>>()

    /**
     * Starts true, so scans are reported as soon as the scan receiver is registered. False mutes
     * them without unregistering.
     */
    @Volatile
    private var isListenScan = true

    private val wifiStateReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Enabling, disabling and unknown states match no branch, so the value is left
            // unchanged.
            when (intent.getIntExtra(WifiManager.EXTRA_WIFI_STATE, WifiManager.WIFI_STATE_UNKNOWN)) {
                WifiManager.WIFI_STATE_ENABLED -> liveData.value = Pair(State.WIFI_ENABLE, null)
                WifiManager.WIFI_STATE_DISABLED -> liveData.value = Pair(State.WIFI_DISABLED, null)
            }
        }
    }

    private val scanReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            if (isListenScan) {
                liveData.value = Pair(State.WIFI_SCAN_FINISH, scanResults(context))
            }
        }
    }

    fun setIsListenScan(listen: Boolean) {
        isListenScan = listen
    }

    fun registerWiFiConnectionBroadcast(context: Context) {
        context.registerReceiver(wifiStateReceiver, IntentFilter(WifiManager.WIFI_STATE_CHANGED_ACTION))
    }

    fun registerWiFiBroadcast(context: Context) {
        context.registerReceiver(scanReceiver, IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION))
    }

    fun unRegisterWifiBroadcast(context: Context) {
        for (receiver in arrayOf(wifiStateReceiver, scanReceiver)) {
            try {
                // Unregistering a receiver that was never registered throws. Each receiver is
                // tried on its own so the other is still removed.
                context.unregisterReceiver(receiver)
            } catch (e: IllegalArgumentException) {
                // not registered
            }
        }
    }

    /**
     * One entry per network name, the strongest signal kept; hidden networks are left out.
     */
    private fun scanResults(context: Context): ArrayList<WiFiBean> {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager
        val byName = LinkedHashMap<String, WiFiBean>()
        // A null result list counts as no networks.
        for (result in wifiManager.scanResults ?: emptyList()) {
            val ssid = result.SSID
            if (ssid.isNullOrEmpty()) continue
            val known = byName[ssid]
            // Levels are in dBm. If the same name is seen at -70 and then at -45, the -45 entry
            // replaces it.
            if (known == null || known.signal < result.level) {
                byName[ssid] = WiFiBean().apply {
                    this.ssid = ssid
                    this.signal = result.level
                    // Frequencies are in MHz: 2437 gives false and 5180 gives true.
                    this.is5G = result.frequency > 4900
                    this.frequency = result.frequency
                }
            }
        }
        // Sorting replaces the first-seen order, so the strongest network comes first.
        return ArrayList(byName.values.sortedByDescending { it.signal })
    }
}

/*
 * Finds bind-ready devices on the local network through DNS-SD discovery of the "_a4xbind._tcp"
 * service and reports them to one listener. Each found service goes into a queue that resolves one
 * at a time; the "res" TXT attribute of a resolved service is parsed as JSON into UdpDevice and
 * stored in a map keyed by sn. Unknown serials are stored and reported as new only after a network
 * icon lookup succeeds, while known serials only report changes to their net flags. Parsing and
 * lookups run on an IO coroutine scope that is replaced on each discovery start; release cancels
 * it and stops discovery.
 */
package com.ai.addxbind.devicebind.bluetooth

import android.content.Context
import android.net.nsd.NsdManager
import android.net.nsd.NsdServiceInfo
import com.belvovia.common.utils.LogUtils
import com.ai.addx.model.request.FindIconEntry
import com.ai.addxbase.ScopeHelper
import com.ai.addxbase.contentprovider.MyApp
import com.ai.addxbind.devicebind.utils.GlobalViewTest
import com.ai.addxnet.Request
import com.alibaba.fastjson.JSON
import com.bugsnag.android.Bugsnag
import java.io.Serializable
import java.nio.charset.StandardCharsets
import java.util.ArrayDeque
import java.util.HashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch

class UdpManager {

    /**
     * Keyed by sn and written from IO coroutines, so every access locks on the map itself rather
     * than on the manager.
     */
    private val mDataList = HashMap<String, UdpDevice>()
    var state = ConnectState.NORMAL
    private var scope: CoroutineScope? = null
    private var nsdManager: NsdManager? = null
    private var mListener: OnChangeListener? = null
    private var isDiscovering = false
    private var currentListener: NsdManager.DiscoveryListener? = null
    /**
     * Holds found services waiting their turn, so only one resolve request is outstanding at a
     * time.
     */
    private val pendingResolves = ArrayDeque<NsdServiceInfo>()
    private var isResolving = false

    interface OnChangeListener {
        fun onSearchUDPData(result: UdpDevice)
        fun onSearchUDPDataChange(result: UdpDevice)
    }

    /**
     * Filled by fastjson from the TXT JSON by property name; net is a bit mask read by the four
     * checks below.
     */
    class UdpDevice : Serializable {
        var magic: String? = null
        var sn: String? = null
        var ip: String? = null
        var port: String? = null
        var wiredMac: String? = null
        var wirelessMac: String? = null
        var net: Int? = null
        var customModel: String? = null
        var localIcon: String? = null

        override fun toString(): String {
            return " sn " + sn +
                " ip " + ip +
                " port " + port +
                " net " + net +
                " net " + net +
                " isNetoworkEnabled() " + isNetoworkEnabled() +
                " cableEnabled() " + cableEnabled() +
                " magic " + magic +
                " wiredMac " + wiredMac +
                " wirelessMac " + wirelessMac +
                " customModel " + customModel
        }

        /**
         * Tests bit 3 (value 8); for example, net = 9 is true here and in surpportWireLess, and
         * false in both cable checks.
         */
        fun isNetoworkEnabled(): Boolean {
            return net != null && net!! and ((1 shl 3)) == ((1 shl 3))
        }

        /**
         * Tests bit 0 (value 1).
         */
        fun surpportWireLess(): Boolean {
            return net != null && net!! and ((1 shl 0)) == ((1 shl 0))
        }

        /**
         * Tests bit 1 (value 2).
         */
        fun supportCable(): Boolean {
            return net != null && net!! and ((1 shl 1)) == ((1 shl 1))
        }

        /**
         * Tests bit 2 (value 4).
         */
        fun cableEnabled(): Boolean {
            return net != null && net!! and ((1 shl 2)) == ((1 shl 2))
        }
    }

    companion object {
        /**
         * Created once under a lock, so every caller shares the same listener, device map and
         * discovery state.
         */
        private val INSTANCE by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { UdpManager() }

        fun get(): UdpManager = INSTANCE
    }

    /**
     * Each call replaces the listener, but discovery is started only when none is running.
     */
    @Synchronized
    fun startSearchInternal(listener: OnChangeListener) {
        mListener = listener
        LogUtils.d("UdpSearcher", "startSearchInternal UdpSearcher start ${state}")
        if (!isDiscovering)
            discoverService()
    }

    private fun discoverService() {
        LogUtils.d("UdpSearcher", "starded discovering")
        // Cancelling the old scope drops pending parsing and lookups from an earlier search before
        // a fresh IO scope takes over.
        scope?.cancel()
        scope = CoroutineScope(Dispatchers.IO)
        nsdManager = MyApp.instance.applicationContext.getSystemService(Context.NSD_SERVICE) as NsdManager
        // Set first so stopDiscover really stops any previous listener; it clears the flag, which
        // is why it is set again afterwards.
        isDiscovering = true
        stopDiscover(currentListener)
        isDiscovering = true
        val newListener = discoveryListener()
        currentListener = newListener
        nsdManager?.discoverServices("_a4xbind._tcp", NsdManager.PROTOCOL_DNS_SD, newListener)
    }

    private fun discoveryListener() = object : NsdManager.DiscoveryListener {

        override fun onDiscoveryStarted(regType: String) {
            LogUtils.d("UdpSearcher", "Service discovery started")
        }

        override fun onServiceFound(service: NsdServiceInfo) {
            service.serviceType
            LogUtils.d("UdpSearcher", "Service discovery success $service")
            // Resolution is queued rather than started here so overlapping finds do not issue
            // parallel resolve requests.
            enqueueResolve(service)
        }

        override fun onServiceLost(service: NsdServiceInfo) {
            LogUtils.e("UdpSearcher", "service lost: $service")
        }

        override fun onDiscoveryStopped(serviceType: String) {
            LogUtils.i("UdpSearcher", "Discovery stopped: $serviceType")
        }

        override fun onStartDiscoveryFailed(serviceType: String, errorCode: Int) {
            LogUtils.e("UdpSearcher", "Discovery failed: Error code:$errorCode")
            // The platform has already dropped a listener whose start failed, so stopping it would
            // throw and keep isDiscovering set; clearing it lets the next start search again.
            if (currentListener == this) {
                currentListener = null
                isDiscovering = false
            }
        }

        override fun onStopDiscoveryFailed(serviceType: String, errorCode: Int) {
            LogUtils.e("UdpSearcher", "Discovery failed: Error code:$errorCode")
            // Retries stopping this listener; this has an effect only while isDiscovering is still
            // set.
            stopDiscover(this)
        }
    }

    @Synchronized
    private fun enqueueResolve(service: NsdServiceInfo) {
        pendingResolves.add(service)
        // Starts the chain only when idle; otherwise the resolve callback pulls this entry later.
        if (!isResolving) resolveNext()
    }

    @Synchronized
    private fun resolveNext() {
        // On an empty queue poll gives null, which leaves isResolving false so the next enqueue
        // restarts the chain.
        val next = pendingResolves.poll()
        isResolving = next != null
        if (next != null) nsdManager?.resolveService(next, resolveListener())
    }

    /**
     * A fresh listener per request, because each resolve call gets its own callback object.
     */
    private fun resolveListener(): NsdManager.ResolveListener {
        return object : NsdManager.ResolveListener {
            override fun onResolveFailed(serviceInfo: NsdServiceInfo, errorCode: Int) {
                LogUtils.e("UdpSearcher", "Resolve failed: $errorCode")
                resolveNext()
            }

            override fun onServiceResolved(serviceInfo: NsdServiceInfo) {
                LogUtils.e("UdpSearcher", "Resolve Succeeded. $serviceInfo")
                // The next queued service starts resolving before this result is parsed, so a
                // failure while parsing cannot stall the queue.
                resolveNext()
                serviceInfo.attributes?.let {
                    // A missing "res" key yields an empty string, which skips parsing entirely.
                    val txtRecordSize = it["res"]?.let { res -> String(res, StandardCharsets.UTF_8) } ?: ""
                    LogUtils.e("UdpSearcher", "Resolve Succeeded txtRecordSize. $txtRecordSize")
                    if (txtRecordSize.isNotEmpty()) {
                        try {
                            resolveTxt(txtRecordSize)
                        } catch (e: Exception) {
                        }
                    }
                }
            }
        }
    }

    private fun resolveTxt(message: String) {
        // Before discovery has started, scope is null and nothing is parsed.
        scope?.launch {
            try {
                LogUtils.d("UdpSearcher", "message  $message")
                val udpDevice = JSON.parseObject(message, UdpDevice::class.java)
                // Records whose magic field does not match this marker are dropped silently.
                if (udpDevice.magic != "aaffxx") return@launch

                // Known serials only update net flags; unknown ones go through the icon lookup
                // below.
                if (synchronized(mDataList) { mDataList.containsKey(udpDevice.sn) }) {
                    // Override network flags from test settings
                    if (GlobalViewTest.get().isEnabled()) {
                        val test = GlobalViewTest.get()
                        // Builds the mask from test switches using the same bits as the UdpDevice
                        // checks; for example, wire support plus net enable gives 1 or 8 = 9.
                        var cmd = 0
                        cmd = cmd or if (test.isWireSupport()) 1 else 0
                        cmd = cmd or if (test.isCableSupport()) 2 else 0
                        cmd = cmd or if (test.isCableEnable()) 4 else 0
                        cmd = cmd or if (test.isNetEnable()) 8 else 0
                        udpDevice.net = cmd
                    }
                    // change network state
                    val existDevice = synchronized(mDataList) { mDataList[udpDevice.sn] }
                    val oldState = existDevice?.net
                    val newState = udpDevice.net
                    // The stored object is mutated in place, and the change callback fires only
                    // when the flags differ.
                    if (existDevice != null && oldState != newState) {
                        existDevice.net = newState
                        launch(ScopeHelper.main()) {
                            mListener?.onSearchUDPDataChange(existDevice)
                        }
                    }
                } else {
                    // find device icon by sn
                    try {

                        // A blocking call, acceptable here because it runs on the IO dispatcher; a
                        // failure leaves the device unstored, so a later announcement retries.
                        val foundDeviceList = Request.get().queryFoundDeviceInfo(FindIconEntry().also { entry ->
                            entry.userSns = arrayListOf(udpDevice.sn!!)
                        }).execute()
                        if (foundDeviceList.isSuccessful) {
                            val foundDeviceResponse = foundDeviceList.body()
                            val data = foundDeviceResponse?.data?.devices
                            if (data != null && data.isNotEmpty()) {
                                udpDevice.localIcon = data[0].icon
                                // Two concurrent lookups for the same sn can both reach here; the
                                // locked check-and-insert lets only one of them report it as new.
                                val isNew = synchronized(mDataList) {
                                    if (mDataList.containsKey(udpDevice.sn!!)) false
                                    else { mDataList[udpDevice.sn!!] = udpDevice; true }
                                }
                                if (isNew) launch(ScopeHelper.main()) {
                                    mListener?.onSearchUDPData(udpDevice)
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }
            } catch (e: Exception) {
                // not udp sn and ignore
                LogUtils.d("UdpSearcher", "not a4x device $message", e)
            }
        }
    }

    /**
     * Keeps the device map, so devices found earlier are treated as known when a later search
     * finds them again.
     */
    fun release() {
        try {
            scope?.cancel("release by user")
        } catch (e: Exception) {
            LogUtils.e("UdpSearcher", "scope release by user")
        }
        stopDiscover(currentListener)
    }

    /**
     * With a null listener this only clears the flag; if stopping throws, the error goes to
     * Bugsnag and isDiscovering stays true.
     */
    private fun stopDiscover(listener: NsdManager.DiscoveryListener? = null) {
        if (isDiscovering) {
            try {
                if (listener != null) {
                    nsdManager?.stopServiceDiscovery(listener)
                    if (currentListener == listener) {
                        currentListener = null
                    }
                }
                isDiscovering = false
            } catch (e: Exception) {
                Bugsnag.notify(e)
            }
            LogUtils.e("UdpSearcher", "release discovery")
        }
    }

    /**
     * Clearing first means devices found in the next search are reported through onSearchUDPData
     * again.
     */
    fun clearDataAndRelease() {
        synchronized(mDataList) { mDataList.clear() }
        release()
    }

    enum class ConnectState {
        CONNECTING, CONNECTED, NORMAL
    }
}

/*
 * Finds a device's open Wi-Fi access point, joins it and gets the device's serial number and token
 * through EspDeviceHelper. searchDeviceWifi checks location and Wi-Fi, registers a one-shot
 * receiver for scan results and then starts a scan. onScanResult keeps networks whose SSID has the
 * device prefix and asks the user to pick one if there are several. connectToWiFiByUser then polls
 * the current connection with checkWifiInfo, and handleCheckResult either joins the network or
 * passes control to connectToDevice. Each stage is reported to the listener as an
 * EspDeviceBindingState, and pause must be called to stop the poll and the pending receiver.
 */
package com.melsatra.client.ui.device.add.business

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.wifi.ScanResult
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.provider.Settings
import androidx.annotation.IntDef
import androidx.core.content.ContextCompat
import com.melsatra.android.activity.BaseCommonActivity
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.ContextUtils
import com.melsatra.mynetvue4.utils.GpsUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.dialog.CommonSelectDialog
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.net.InetAddress
import java.nio.ByteOrder
import java.util.ArrayList
import java.util.concurrent.TimeUnit
import kotlin.annotation.AnnotationRetention
import org.slf4j.LoggerFactory

/**
 * The activity is kept only through a weak reference, and the flow object collects the results:
 * the last network id, the serial number and the token.
 */
class EspDeviceConnector(
    activity: BaseCommonActivity,
    private val flow: FlowConfig,
    private val listener: EspDeviceStateListener? = null
) {
    companion object {
        private val LOG = LoggerFactory.getLogger("EspDeviceConnector")
        private const val SSID_PREFIX = "renviza_"
        const val CONNECT_DEVICE_STATE_UNKNOWN = 0
        const val CONNECT_DEVICE_STATE_SUCCESS = 1
        const val CONNECT_DEVICE_STATE_FAILED = -1

        /**
         * interval(0, 5 s) with take(4) checks the connection at 0, 5, 10 and 15 seconds, and the
         * rounds are numbered 1 to 4.
         */
        const val RETRY_INTERVAL_IN_SECONDS = 5
        const val MAX_RETRY = 4

        /**
         * These result codes of checkWifiInfo are limited to these values by the CheckWiFiResult
         * annotation, and handleCheckResult branches on them.
         */
        private const val NO_WIFI_CONNECTED = 0
        private const val GET_IP_ADDRESS_FAILED = 1
        private const val BSSID_NOT_MATCHED = 2
        private const val IP_NOT_MATCHED = 3
        private const val CONNECTED_TO_ESP_WIFI = 4
    }

    @IntDef(NO_WIFI_CONNECTED, GET_IP_ADDRESS_FAILED, BSSID_NOT_MATCHED, IP_NOT_MATCHED, CONNECTED_TO_ESP_WIFI)
    @Retention(AnnotationRetention.SOURCE)
    private annotation class CheckWiFiResult
    private val wifiManager: WifiManager = ContextUtils.getSystemService(activity, Context.WIFI_SERVICE) as WifiManager
    /**
     * Every UI step calls get() and stops when it returns null or the activity is finishing, so a
     * closed screen is not reopened.
     */
    private val reference: WeakReference<BaseCommonActivity> = WeakReference(activity)
    private val espDeviceHelper: EspDeviceHelper = EspDeviceHelper()
    private var connectState: Int = 0
    /**
     * This holds the running connection poll; it is replaced on each connect attempt and disposed
     * on pause and on success.
     */
    private var wifiConnectionChecker: Disposable? = null
    /**
     * The receiver is non-null only while scan results are awaited, and clearing it to null keeps
     * it from being unregistered twice.
     */
    private var wifiReceiver: BroadcastReceiver? = null

    /**
     * The current network id is stored unless the phone is already on a device network, so
     * resumeWiFi can return to it; a missing connection info gives -1.
     */
    init {
        val info = wifiManager.connectionInfo
        val ssid = NetworkUtils.getWifiSsid(activity)!!
        if (!ssid.startsWith(SSID_PREFIX)) {
            val lastNetId = info?.networkId ?: -1
            flow.model?.withLastNetworkId(lastNetId)
            LOG.info("lastConnectedNetworkId:{}, connectState:{}, info:{}", lastNetId, connectState, info)
        }
    }

    fun pause() {
        RxJavaUtils.unsubscribe(wifiConnectionChecker)
        unregisterWifiReceiver()
    }

    fun resume() {
        searchDeviceWifi()
    }

    /**
     * Re-enables the last connected wi-fi network.
     */
    fun resumeWiFi() {
        // The id is -1 when no network was recorded.
        val id = flow.model?.lastNetworkId ?: -1
        NetworkUtils.enableNetwork(wifiManager, id,true)
    }

    fun release() {
        espDeviceHelper.release()
    }


    private fun registerWifiReceiver(context: Context) {
        // The receiver removes itself on the first broadcast, so each scan hands its results over
        // only once.
        wifiReceiver = object : BroadcastReceiver() {
            override fun onReceive(context: Context, intent: Intent) {
                unregisterWifiReceiver()
                onScanResult(wifiManager.scanResults)
            }
        }
        val filter = IntentFilter(WifiManager.SCAN_RESULTS_AVAILABLE_ACTION)
        // From API 33 on, registerReceiver needs an explicit export flag.
        if (Build.VERSION.SDK_INT >= 33) context.registerReceiver(wifiReceiver, filter, Context.RECEIVER_EXPORTED)
        else context.registerReceiver(wifiReceiver, filter)
    }

    private fun unregisterWifiReceiver() {
        val context = reference.get()
        // If the activity is gone, the receiver reference is kept and only a warning is logged.
        if (context != null && wifiReceiver != null) {
            context.unregisterReceiver(wifiReceiver)
            wifiReceiver = null
        } else {
            LOG.warn("ignored: context:{}, wifiReceiver:{}", context, wifiReceiver)
        }
    }

    internal fun searchDeviceWifi() {
        val activity = reference.get()
        if (activity == null || activity.isFinishing) {
            LOG.warn("ignored: activity:{}", activity)
            return
        }

        // CONNECTING is sent before the checks, so the listener shows loading even when a dialog
        // follows.
        onLoading()
        // get gps state
        if ((!GpsUtils.getGpsState(activity) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)) {
            showEnableGpsDialog(activity)
        } else if (!wifiManager.isWifiEnabled) {
            showOpenWifiDialog(activity)
        } else {
            try {
                // The receiver is registered before startScan so that an early broadcast is not
                // missed, and it is removed again if the scan cannot start.
                registerWifiReceiver(activity)
                val ret = wifiManager.startScan()
                if (!ret) {
                    LOG.error("start wifi scanning failed")
                    unregisterWifiReceiver()
                    listener?.onEspBindingStateChanged(EspDeviceBindingState.FAILED_TO_SCAN_WIFI)
                }
            } catch (ex: Exception) {
                LOG.error(Throwables.getStackTraceAsString(ex))
                unregisterWifiReceiver()
                listener?.onEspBindingStateChanged(EspDeviceBindingState.FAILED_TO_SCAN_WIFI)
            }
        }
    }

    private fun onScanResult(results: List<ScanResult>?) {
        // Networks with a null or empty SSID are skipped. For example, "renviza_01" is kept and
        // "home" is dropped.
        val matches = ArrayList<ScanResult>()
        results?.let {
            for (result in it) {
                if (StringUtils.isNullOrEmpty(result.SSID)) {
                    continue
                }
                if (result.SSID.startsWith(SSID_PREFIX)) {
                    matches.add(result)
                }
            }
        }

        LOG.debug("results: {}", results)
        if (matches.size > 1) { // 多个设备
            showSelectDialog(matches)
        } else if (matches.size == 1) { // 1个ESP设备
            LOG.info("one device found: {}", matches[0])
            connectToWiFiByUser(matches[0])
        } else {
            LOG.info("no device found")
            listener?.onEspBindingStateChanged(EspDeviceBindingState.NO_ESP_DEVICE_FOUND)
        }
    }

    private fun showSelectDialog(matches: ArrayList<ScanResult>) {
        val activity = reference.get()
        if (activity == null || activity.isFinishing) {
            LOG.warn("ignored: activity:{}", activity)
            return
        }

        val list = ArrayList<String>()
        for (match in matches) {
            list.add(match.SSID)
        }
        LOG.info("more than one device found: {}", list)
        // The index from the dialog matches the matches list because the names were added in the
        // same order.
        CommonSelectDialog.create(activity, R.string.AddDevPlugConnectDevice_SelectDialog_Title, list) {
            connectToWiFiByUser(matches[it])
        }.show(activity, "select-a-device")
    }

    private fun showEnableGpsDialog(context: Context) {
        // Cancel reports CANCEL. Confirm opens the location settings only, so the search must be
        // started again through resume.
        NVDialogFragment.create(context, R.string.MIR_AddDevice_Text_RequireGPSPermission)
            .addButton(textId = R.string.dialog_cancel, onButtonClick = { _, _, _ -> cancel() })
            .addButton(textId = R.string.dialog_confirm, onButtonClick = { _, _, _ ->
                // open the system location settings
                context.startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
            })
            .show(context, "trun-on-gps"
        )
    }

    private fun showOpenWifiDialog(context: Context) {
        NVDialogFragment.create(context, R.string.devsettings_wifi_open_dialog)
            .addButton(textId = R.string.dialog_cancel, onButtonClick = { _, _, _ -> cancel() })
            .addButton(textId = R.string.dialog_confirm, onButtonClick = { _, _, _ ->
                wifiManager.isWifiEnabled = true
                val timerTask: (Long) -> Unit = {
                    // Restart Wi-Fi scanning shortly after enabling Wi-Fi
                    searchDeviceWifi()
                }
                Observable.timer(1, TimeUnit.SECONDS).subscribe(timerTask)
            })
            .show(context, "confirm-connect-wifi")
    }

    private fun connectToWiFiByUser(wifi: ScanResult) {
        // Any earlier poll is disposed first, so only one poll runs at a time.
        RxJavaUtils.unsubscribe(wifiConnectionChecker)
        val timer = Observable.interval(0, RETRY_INTERVAL_IN_SECONDS.toLong(), TimeUnit.SECONDS)
            .take(MAX_RETRY.toLong())
        // interval counts from 0, so round + 1 gives 1 to 4. An error in the stream is reported as
        // a timeout.
        wifiConnectionChecker =timer.subscribe(
            { round ->
                val ret = checkWifiInfo(wifi.BSSID)
                handleCheckResult(wifi, MAX_RETRY.toLong(), round + 1, ret)
            },
            { throwable ->
                LOG.warn("wait connect to device's wifi interrupted", throwable)
                onTimeout()
            }
        )
    }

    private fun handleCheckResult(wifi: ScanResult, maxRound: Long, round: Long, ret: Int) {
        LOG.warn("round: {}/{}, ret:{}", round, maxRound, ret)
        when (ret) {
            // When there is no connection or the wrong access point, the device network is joined,
            // except on the last round, where there is no later check to see the result.
            NO_WIFI_CONNECTED, BSSID_NOT_MATCHED -> {
                if (round >= maxRound) {
                    LOG.warn("ignore enableNetwork on the max round!")
                } else {
                    enableNetwork(wifi, round, maxRound)
                }
            }
            GET_IP_ADDRESS_FAILED -> {
                // When the IP cannot be read, the helper is started without the immediately flag.
                connectToDevice(round, maxRound, false)
                // Returning here skips the timeout check below, because connectToDevice reports a
                // timeout itself on the last round.
                return
            }
            IP_NOT_MATCHED ->
                LOG.warn("invalid result on a wifi check: {}/{}", round, maxRound)
            CONNECTED_TO_ESP_WIFI -> {
                connectToDevice(round, maxRound, true)
                return
            }
            else ->
                LOG.warn("invalid result on a wifi check: {}/{}", round, maxRound)
        }

        // For example, a BSSID mismatch on round 4 of 4 ends in CONNECT_TIMEOUT.
        if (round >= maxRound) {
            onTimeout()
        }
    }

    private fun connectToDevice(round: Long, maxRound: Long, immediately: Boolean) {
        // The callbacks are progress, success with a result array and error. The poll is stopped
        // only on success, so later rounds can call this again while an earlier attempt is
        // running.
        espDeviceHelper.connect(round, maxRound, immediately, {
            LOG.debug("try connect to iot esp device {}/{}...", round, maxRound)
        }, { res ->
            RxJavaUtils.unsubscribe(wifiConnectionChecker)
            // The result holds the serial number at index 0 and the token at index 1.
            val sn = res[0]
            val token = res[1]
            LOG.info("esp device connected: sn:{}, token:{}", sn, token)
            flow.withSerialNumber(sn).withToken(token)
            listener?.onEspBindingStateChanged(EspDeviceBindingState.CONNECTED)
        }, {
            LOG.error("resume network({}/{}), err:{}", round, maxRound, Throwables.getStackTraceAsString(it))
            if (round >= maxRound) {
                onTimeout()
            }
        })
    }

    private fun enableNetwork(wifi: ScanResult, round: Long, maxRound: Long) {
        val configuration = WifiConfiguration()
        // The SSID is given in double quotes and KeyMgmt.NONE makes it an open network; the BSSID
        // ties the configuration to the chosen device.
        configuration.SSID = java.lang.String.format("\"%s\"", wifi.SSID)
        configuration.BSSID = wifi.BSSID
        configuration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        val id = wifiManager.addNetwork(configuration)
        LOG.debug("addNetwork({}/{}): id={}, config:{}", round, maxRound, id, configuration)
        // addNetwork returns -1 when the configuration is rejected, and then nothing is enabled.
        if (id != -1) {
            val ret = wifiManager.enableNetwork(id, true)
            LOG.debug("enableNetwork({}/{}): id={}, ret={}", round, maxRound, id, ret)
        } else {
            LOG.warn("network invalid({}/{}), id=-1", round, maxRound)
        }
    }

    @CheckWiFiResult
    private fun checkWifiInfo(bssid: String?): Int {
        val info = wifiManager.connectionInfo
        if (info == null) {
            LOG.warn("ignore with null wifi info")
            return NO_WIFI_CONNECTED
        }
        val ssid = info.ssid
        val connectedBssid = info.bssid
        LOG.info("connected(ssid:{}, bssid:{}), desired-bssid:{}", ssid, connectedBssid, bssid)
        // The BSSID is checked first, and a null desired BSSID counts as a mismatch.
        if (bssid == null || bssid != connectedBssid) {
            return BSSID_NOT_MATCHED
        }
        val ip = info.ipAddress
        val address = if (ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN) Integer.reverseBytes(ip).toLong() else ip.toLong()
        val ipString: String
        try {
            // the address's four bytes (BigInteger adds a sign byte from 128.x.x.x on, which no address has)
            val byteAddress = java.nio.ByteBuffer.allocate(4).putInt(address.toInt()).array()
            ipString = InetAddress.getByAddress(byteAddress).hostAddress!!
        } catch (ex: Exception) {
            LOG.error(Throwables.getStackTraceAsString(ex))
            return GET_IP_ADDRESS_FAILED
        }
        LOG.info("ip:{}", ipString)
        // Only an address whose text starts with "192.168.4" counts as the device network.
        return if (ipString.startsWith("192.168.4")) {
            CONNECTED_TO_ESP_WIFI
        } else {
            IP_NOT_MATCHED
        }
    }

    /**
     * A timeout comes from the last polling round, from an error in the poll, or from a helper
     * error on the last round.
     */
    private fun onTimeout() {
        listener?.onEspBindingStateChanged(EspDeviceBindingState.CONNECT_TIMEOUT)
    }

    private fun onLoading() {
        listener?.onEspBindingStateChanged(EspDeviceBindingState.CONNECTING)
    }

    private fun cancel() {
        listener?.onEspBindingStateChanged(EspDeviceBindingState.CANCEL)
    }

}

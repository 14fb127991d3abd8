/*
 * Counts down while searching the local network for a camera with a given serial number. The
 * constructor installs its own CountDownTask callback. On STARTED it launches NvCameraFinder with
 * the remaining seconds, and on COMPLETED or INTERRUPTED it stops both the search and the timer.
 * Every event is then passed on to the caller's callback. Each device found is reported with
 * whether its serial matched. A match sets foundDevice, which start clears, so hasFoundDevice
 * reflects only the current run.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.client.discover.camera.INvCameraFinderCallback
import com.melsatra.client.discover.camera.NvCameraFinder
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.StringUtils
import java.util.concurrent.atomic.AtomicBoolean
import org.slf4j.LoggerFactory

class ConnectingRouterTask : CountDownTask {

    companion object {
        private val LOG = LoggerFactory.getLogger("ConnectingRouterTask")
    }

    private val serialNumber: String

    private var cameraFinder: NvCameraFinder? = null
    private val foundDevice = AtomicBoolean(false)
    private var callback: Callback? = null

    @JvmOverloads
    constructor(serialNumber: String,
                maxCountDown: Long = 2.toLong() * 60,
                minCountDown: Long = 5,
                callback: Callback? = null) : super(maxCountDown, minCountDown) {
        this.callback = callback
        // An empty serial is rejected because every match below compares against it.
        this.serialNumber = if (StringUtils.isNullOrEmpty(serialNumber)) throw IllegalArgumentException("sn cannot be null!") else serialNumber
        withCallback(object : CountDownTask.Callback {
            override fun countDown(state: CountDownState, remaining: Long) {
                when (state) {
                    CountDownState.STARTED -> startLanDiscovery(remaining.toInt())
                    CountDownState.RUNNING -> {
                    }
                    else -> {
                        // Calls the overridden stop, so the finder is halted along with the timer.
                        stop()
                    }
                }
                // Forwarded after the internal handling, so when the caller receives STARTED the
                // search is already running.
                this@ConnectingRouterTask.callback?.countDown(state, remaining)
            }
        })
    }

    override fun start() {
        foundDevice.set(false)
        super.start()
    }

    override fun stop() {
        cameraFinder?.stop()
        super.stop()
    }

    fun hasFoundDevice() = foundDevice.get()

    interface Callback : CountDownTask.Callback {
        fun onConnectingRouterResult(device: NVLocalDeviceNode, firstMatched: Boolean)
    }

    fun startLanDiscovery(maxTime: Int) {
        val finder = NvCameraFinder(object : INvCameraFinderCallback {

            override fun onSearchStart() {}

            override fun onDeviceFound(device: NVLocalDeviceNode) {
                LOG.debug("device: {}, {}", device.serialNumber, device.address)
                val matchedTarget = device.serialNumber == serialNumber
                // Fires for every discovered device, matching or not; the Boolean is true only for
                // the target serial.
                callback?.onConnectingRouterResult(device, matchedTarget)
                if (matchedTarget) {
                    EventTracker.matchLocalDiscoveredDevice(device)
                    if (!foundDevice.get()) {
                        foundDevice.set(true)
                    }
                }
            }

            override fun onSearchEnd() {
                LOG.info("search local devices finished.")
            }

            override fun onConfigSucc(deviceID: String, ssid: String) {

            }
        })
        // Stops any finder left from an earlier start before replacing it, so a restarted
        // countdown does not leave two searches running.
        cameraFinder?.stop()
        finder.startSearch(maxTime, null)
        cameraFinder = finder
    }
}

package com.melsatra.client.ui.device.add.business

import android.content.Context
import android.text.TextUtils
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Variant of the online check that, after the base check, also waits for the device node to report
 * the SSID it was configured with.
 */
class WiFiConfigTask(context: Context, serialNumber: String, wifiSSID: String, deviceIP: String?, debuggable: Boolean, callback: WiFiConfigCheckOnlineTask.Callback?)
    : WiFiConfigCheckOnlineTask(context, serialNumber, wifiSSID, deviceIP, debuggable, callback) {

    override fun checkOnline(serialNumber: String?, connectedSSID: String) {
        super.checkOnline(serialNumber, connectedSSID)
        val manager: DeviceNodeManager = NvManagers.SERVICE.node()
        // Looked up again after the remote reload, so a node the server has just registered can
        // still be found.
        var node: NVLocalDeviceNode? = manager.getNode(serialNumber)
        if (node == null) {
            // node not cached yet, reload the device list first
            NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all)
            node = manager.getNode(serialNumber)
        }
        if (!isDeviceOnline()) {
            //pre-task already failed... so can't be here
            return
        }
        if (node == null) {
            return
        }
        if (TextUtils.isEmpty(connectedSSID)) {
            LOG.warn("!!!!!!!!!!!!!!!!!!! Can't be here")
            node!!.refresh()
        } else {
            var formerTarget: String? = null
            var polls = 0L
            // Polls the node, sleeping one second only between refreshes so the first check
            // happens at once; the loop exits when the node's SSID equals connectedSSID, with
            // a null SSID compared as "", when the thread is interrupted, or after maxSeconds
            // polls, the task's countdown, so that interruptWhenOnline reports the timeout.
            do {
                if (formerTarget != null) {
                    try {
                        Thread.sleep(1000)
                    } catch (ignored: InterruptedException) {
                        Thread.currentThread().interrupt()
                        return
                    }
                }
                node!!.refresh()
                formerTarget = if (TextUtils.isEmpty(node.wifiSSID)) "" else node.wifiSSID
                //wait until the device node reports the configured wifi
            } while (formerTarget != connectedSSID && ++polls < maxSeconds)
        }
    }

    /**
     * When online, this always returns true after reporting: success only if the node's SSID
     * equals ssid; a missing node or empty SSID compares as "" and is reported as timeout.
     */
    override fun interruptWhenOnline(serialNumber: String?, ssid: String): Boolean {
        if (isDeviceOnline()) {
            val node = NvManagers.SERVICE.node().getNode(serialNumber)
            val realSSID = if (null != node && !TextUtils.isEmpty(node.wifiSSID)) node.wifiSSID else ""
            val success = realSSID == ssid
            val message = String.format("wifi config %s, ssid:dev:%s, cfg:%s\n", if (success) "success" else "timeout", realSSID, ssid)
            notifyTaskCompleted(success)
            LOG.warn("configured:{}, message: {}", success, message)
            publishDebugEvent(message)
            return true
        }
        return super.interruptWhenOnline(serialNumber, ssid)
    }

    companion object {

        private val LOG: Logger = LoggerFactory.getLogger("WiFiConfigTask")
    }
}

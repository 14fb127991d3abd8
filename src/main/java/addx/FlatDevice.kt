/*
 * Pairs one local device node with its cloud bean and copies bean state into the node. Either side
 * may be missing: isValid needs both, while anySN and name fall back from one side to the other.
 * updateNodeByBean pushes the online, sleep, name and time-zone state, then calls notifyChanged.
 */
package addx

import android.content.Context

import com.ai.addx.model.DeviceBean
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.json
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.api.device

import java.util.TimeZone

import org.slf4j.LoggerFactory

class FlatDevice(var node: NVLocalDeviceNode? = null, var bean: DeviceBean? = null) {
    val isValid: Boolean
        get() = node != null && bean != null

    /**
     * Returns the node serial when non-empty, otherwise the bean serial, which may be null.
     */
    val anySN: String?
        get() = node?.serialNumber?.takeIf { it.isNotEmpty() } ?: bean?.serialNumber

    /**
     * Returns the bean name when non-empty, otherwise the node's name-or-serial, otherwise an
     * empty string.
     */
    val name: String
        get() = bean?.deviceName?.takeIf { it.isNotEmpty() } ?: node?.deviceNameOrSN ?: ""

    /**
     * Derives the node's time-zone value and name from the phone's default zone, passing each
     * through check along with the node's current value.
     */
    fun updateNodeByDefault() {
        node?.apply {
            val deviceTimeZone = TimeZone.getDefault()
            timeZone = check(NvTimeZoneUtils.getDeviceTimeZoneValue(deviceTimeZone).toString(), timeZone)
            timezoneName = check(deviceTimeZone.id, timezoneName)
        }
    }

    fun updateNodeByBean(context: Context) {
        bean?.also {
            LOG.debug("bean:${it.json}")
            node?.apply {
                setOnline(it.isDeviceOnLine)
                sleepOn = it.isDeviceSleep
                // Copies the name and sends it to the device API only when the bean has a
                // different, non-empty name, so an empty cloud name never blanks the node.
                if (deviceName != it.deviceName && !it.deviceName.isNullOrEmpty()) {
                    deviceName = it.deviceName
                    device(context) {
                        update(this@apply.webEndpoint, this@apply.deviceID, it.deviceName)
                    }
                }
                // The only bean-side write: a bean with no time zone takes the node's zone name.
                if (it.timeZone.isNullOrEmpty()) {
                    it.timeZone = timezoneName
                }
                notifyChanged()
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("FlatDevice")
    }
}

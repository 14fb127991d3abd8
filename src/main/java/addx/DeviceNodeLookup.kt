/*
 * Looks up a device node by serial in a DeviceNodeManager, returning null when the manager has no
 * match.
 */
package addx

import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

internal class DeviceNodeLookup(private val nodeSN: String) : (DeviceNodeManager) -> NVLocalDeviceNode? {
    override fun invoke(manager: DeviceNodeManager): NVLocalDeviceNode? {
        return manager.getNode(nodeSN)
    }
}

/*
 * Looks up a local node by the serial given at construction and returns getNode's result, which
 * may be null.
 */
package addx

import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

internal class NodeLookup(
    private val nodeSN: String
) : Function1<DeviceNodeManager, NVLocalDeviceNode?> {
    override fun invoke(nodeManager: DeviceNodeManager): NVLocalDeviceNode? {
        return nodeManager.getNode(nodeSN)
    }
}

/*
 * Deletes a device node through a DeviceManager, passing the node's ID and web endpoint along with
 * the call type chosen at construction.
 */
package addx

import com.melsatra.client.api.DeviceManager
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

internal class DeleteDeviceAction(private val node: NVLocalDeviceNode, private val type: NVGetDevicesCallType) : (DeviceManager) -> Unit {
    override fun invoke(manager: DeviceManager) {
        manager.delete(node.deviceID, node.webEndpoint, type)
    }
}

/*
 * Stores a freshly loaded bean together with its node. An existing entry is reused, looked up by
 * nodeSN first and then by beanSN; if neither exists, a new FlatDevice is made.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

class UpdateBeanAction(
    private val nodeSN: String,
    private val beanSN: String,
    private val node: NVLocalDeviceNode,
    private val context: Context,
) : (DeviceBean) -> Unit {
    override fun invoke(bean: DeviceBean) {

        val theDevice = AddXUtils.devicesMap[nodeSN]
            ?: AddXUtils.devicesMap[beanSN]
            ?: FlatDevice(
                node,
                bean,
            )

        theDevice.node = node
        theDevice.bean = bean

        // The device is stored under both serials, so either key reaches the same object.
        AddXUtils.devicesMap[nodeSN] = theDevice
        AddXUtils.devicesMap[beanSN] = theDevice

        theDevice.updateNodeByBean(context)
    }
}

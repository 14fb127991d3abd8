/*
 * Joins a node's serialNumber and addXSn with a colon; for example, A1 and B2 give A1:B2.
 */
package addx

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

internal object NodesInfoFormatter : Function1<NVLocalDeviceNode, CharSequence> {
    override fun invoke(it: NVLocalDeviceNode): CharSequence {
        return it.serialNumber.toString() + ":" + it.addXSn.toString()
    }
}

/*
 * Bean-fetch callback for one node's device. It logs every result, and only when the request
 * succeeded with a non-null bean does it store the bean and copy its state into the node.
 */
package addx

import android.content.Context

import com.ai.addx.model.DeviceBean

internal class UpdateByOtherPlatformAction(private val nodeSN: String,private val device: FlatDevice, private val context: Context) : (DeviceBean?, Boolean) -> Unit {
    override fun invoke(bean: DeviceBean?, requestDone: Boolean) {
        AddXUtils.LOG.debug("nodeSN:$nodeSN" + ", requestDone:$requestDone, bean:$bean")
        if (requestDone && bean != null) {
            device.bean = bean
            device.updateNodeByBean(context)
        }
    }
}

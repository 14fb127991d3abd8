/*
 * Delivers a DeviceBean for a device, taking it from the shared devicesMap when one is cached and
 * fetching it otherwise.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean

internal class GetBeanAsyncAction(
    private val nodeSN: String,
    private val beanSN: String,
    private val context: Context,
    private val callback: (bean: DeviceBean) -> Unit
) : Function1<AddXTask, Unit> {
    override fun invoke(it: AddXTask) {
        // Both the fetch and the direct callback start while the devicesMap lock is still held.
        synchronized(AddXUtils.devicesMap) {
            var device = AddXUtils.devicesMap[nodeSN]
            if (device == null) {
                // Falls back to the beanSN key when no entry is stored under nodeSN.
                device = AddXUtils.devicesMap[beanSN]
            }
            val bean: DeviceBean? = device?.bean
            if (bean == null) {
                // With no cached bean, the callback is wrapped in GetSingleBeanCallback for the
                // fetch.
                AddXUtils.getSingleBean(context, beanSN, nodeSN, GetSingleBeanCallback(callback))
            } else {
                callback.invoke(bean)
            }
        }
    }
}

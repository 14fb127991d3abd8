/*
 * Adapts a one-argument device bean callback to a two-argument signature, dropping the
 * isNewCreated flag.
 */
package addx

import com.ai.addx.model.DeviceBean

internal class BeanCallbackAdapter(private val callback: (DeviceBean) -> Unit) : (DeviceBean, Boolean) -> Unit {
    override operator fun invoke(bean: DeviceBean, isNewCreated: Boolean) {
        callback(bean)
    }
}

/*
 * Finishes a single-bean request by handing the bean, possibly null, to the callback with success
 * true.
 */
package addx

import com.ai.addx.model.DeviceBean
import com.melsatra.android.utils.RxJavaUtils

internal class SingleBeanDoneAction(
    private val doubleCheckedBeanSN: String,
    private val callback: (bean: DeviceBean?, success: Boolean) -> Unit
) : Function1<DeviceBean?, Unit> {
    override fun invoke(bean: DeviceBean?) {
        // A null bean is only logged, so callers must null-check the bean even though success is
        // true.
        if (bean === null) {
            AddXUtils.LOG.error("getSingleBean($doubleCheckedBeanSN) failed")
        }
        // The callback is handed to RxJavaUtils.subscribeOnMain rather than being called directly.
        RxJavaUtils.subscribeOnMain {
            callback.invoke(bean, true)
        }
    }
}

/*
 * HTTP subscriber for one single-device request. A response is logged with its result and message,
 * and its data bean goes to onRequestDone. An error is forwarded to onRequestFailed after the base
 * class handles it.
 */
package addx

import com.ai.addx.model.DeviceBean
import com.ai.addx.model.response.GetSingleDeviceResponse
import com.ai.addxnet.HttpSubscriber

internal class SingleBeanSubscriber(
    private val doubleCheckedBeanSN: String,
    private val onRequestDone: (b: DeviceBean?) -> Unit,
    private val onRequestFailed: (e: Throwable) -> Unit
) : HttpSubscriber<GetSingleDeviceResponse>() {
    override fun doOnNext(response: GetSingleDeviceResponse?) {
        // A null response or null data gives a null bean, which still goes to onRequestDone rather
        // than the failure path.
        val newBean: DeviceBean? = response?.data
        AddXUtils.LOG.info(
            doubleCheckedBeanSN
                    + ": response?.result: "
                    + response?.result
                    + ", msg:"
                    + response?.msg
        )
        onRequestDone.invoke(newBean)
    }

    override fun doOnError(e: Throwable) {
        // The base handler runs first, then the error is forwarded.
        super.doOnError(e)
        onRequestFailed.invoke(e)
    }
}

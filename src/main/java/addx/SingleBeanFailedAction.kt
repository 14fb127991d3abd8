/*
 * Handles a failed single-bean request by logging both serials with the full stack trace. It then
 * passes the callback a null bean and success false through RxJavaUtils.subscribeOnMain.
 */
package addx

import com.ai.addx.model.DeviceBean
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables

internal class SingleBeanFailedAction(
    private val doubleCheckedBeanSN: String,
    private val nodeSN: String,
    private val callback: (beanForInvoke: DeviceBean?, success: Boolean) -> Unit
) : Function1<Throwable, Unit> {
    override fun invoke(e: Throwable) {
        AddXUtils.LOG.error(
            "Update SN(bean:$doubleCheckedBeanSN, node:${nodeSN}) failed, err:" +
                    "${Throwables.getStackTraceAsString(e)}"
        )
        // The false flag is what separates this case from SingleBeanDoneAction's null-bean result.
        RxJavaUtils.subscribeOnMain {
            callback.invoke(null, false)
        }
    }
}

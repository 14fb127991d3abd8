/*
 * Deferred action that fetches one device bean by its bean and node serial numbers, then hands the
 * result to a BeanLoadCallback, which runs startSetting and updateBean only when a usable bean
 * arrives.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean

class RequestBeanAndStartAction(
    private val context: Context,
    private val beanSN: String,
    private val nodeSN: String,
    private val startSetting: (DeviceBean) -> Unit,
    private val updateBean: (DeviceBean) -> Unit,
) : () -> Unit {
    override fun invoke() {
        AddXUtils.getSingleBean(
            context = context,
            beanSN = beanSN,
            nodeSN = nodeSN,
            callback = BeanLoadCallback(
                beanSN = beanSN,
                startSetting = startSetting,
                updateBean = updateBean,
                context = context,
            ),
        )
    }
}

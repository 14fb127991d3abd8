/*
 * Opens device settings for a node once its task runs. It builds the start and update actions up
 * front. If AddXUtils.devicesMap already holds a bean for beanSN, settings open directly from it;
 * otherwise the bean is fetched first.
 */
package addx

import android.content.Context
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

class ShowDeviceSettingsAction(
    private val nodeSN: String,
    private val shouldCheckSdkInitState: Boolean,
    private val context: Context,
    private val node: NVLocalDeviceNode,
    private val beanSN: String,
) : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        val startSetting = StartSettingAction(
            shouldCheckSdkInitState = shouldCheckSdkInitState,
            context = context,
            node = node,
        )
        val updateBean = UpdateBeanAction(
            nodeSN = nodeSN,
            beanSN = beanSN,
            node = node,
            context = context,
        )
        val requestBeanAndStart = RequestBeanAndStartAction(
            context = context,
            beanSN = beanSN,
            nodeSN = nodeSN,
            startSetting = startSetting,
            updateBean = updateBean,
        )

        (AddXUtils.devicesMap[beanSN]?.bean).let {

            // The return leaves invoke itself, so startSetting below runs only with a cached bean.
            it ?: kotlin.run {
                requestBeanAndStart()
                return
            }

            startSetting(it)
        }
    }
}

/*
 * Lists beans, syncs them into devicesMap on success, and reports the outcome through
 * handleCallback.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean

internal class ListBeansAction(
    private val context: Context,
    private val handleCallback: (Boolean) -> Unit
) : Function1<AddXTask, Unit> {
    override fun invoke(it: AddXTask) {
        AddXUtils.listBeans { beans: List<DeviceBean>, success: Boolean ->
            if (success) {
                val invalidDevices = ArrayList<String>()
                // invalidDevices is handed to the sync and is only logged afterwards.
                AddXUtils.syncDevicesMapByBeanList(context, beans, invalidDevices)
                AddXUtils.LOG.error("invalidDevices: $invalidDevices")
                // Success is reported before the OTA check starts, so the callback runs after
                // devicesMap has been synced.
                handleCallback.invoke(true)
                AddXUtils.startOtaCheck(context)
            } else {
                AddXUtils.LOG.warn("listDevice failed")
                handleCallback.invoke(false)
            }
        }
    }
}

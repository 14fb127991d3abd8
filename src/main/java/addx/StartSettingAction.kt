/*
 * Opens the settings page for a bean, unless the SDK-init check is requested and fails; in that
 * case it goes back through AddXUtils.showDeviceSettings with the check flag set to false.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean
import com.ai.addxsettings.ADDXSettings
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

class StartSettingAction(
    private val shouldCheckSdkInitState: Boolean,
    private val context: Context,
    private val node: NVLocalDeviceNode,
) : (DeviceBean) -> Unit {
    override fun invoke(bean: DeviceBean) {
        if (shouldCheckSdkInitState && (!AddXUtils.checkIfSdkInitialized(bean))) {
            AddXUtils.showDeviceSettings(context, node, false)
        } else {
            ADDXSettings.startSetting(context, bean)
        }
    }
}

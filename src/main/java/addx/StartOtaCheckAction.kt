/*
 * Task action that asks the settings SDK to run its update-needed check for the bean, ignoring the
 * task argument.
 */
package addx

import android.content.Context

import com.ai.addx.model.DeviceBean
import com.ai.addxsettings.ADDXSettings

internal class StartOtaCheckAction(private val context: Context, private val bean: DeviceBean) : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        ADDXSettings.startNeedOtaCheck(context, bean)
    }
}

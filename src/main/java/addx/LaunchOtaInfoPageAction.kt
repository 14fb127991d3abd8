/*
 * Opens the ADDXSettings OTA info page for the context and bean captured at construction; the task
 * argument is not read.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean
import com.ai.addxsettings.ADDXSettings

internal class LaunchOtaInfoPageAction(
    private val context: Context,
    private val bean: DeviceBean
) : Function1<AddXTask, Unit> {
    override fun invoke(it: AddXTask) {
        ADDXSettings.launchOTAInfoPage(context, bean)
    }
}

/*
 * Logs the activity, has the settings SDK fetch and show all request QR dialogs on it, then runs
 * the optional follow-up.
 */
package addx

import android.app.Activity
import com.ai.addxsettings.ADDXSettings

internal class ShowQrDialogAction(private val activity: Activity, private val then: (() -> Unit)?) : (AddXTask) -> Unit {
    override fun invoke(task: AddXTask) {
        AddXUtils.LOG.info("activity: class: ${activity::class.java.simpleName}, object:$activity")
        ADDXSettings.getAndShowAllRequestQrDialog(activity)
        then?.invoke()
    }
}

/*
 * Confirm handler that records the bean's serial number in AddXUtils.forceOtaRecords, then starts
 * an OTA check with the captured context rather than the one passed in.
 */
package addx

import android.content.Context
import com.ai.addx.model.DeviceBean
import com.melsatra.android.dialog.NVDialogFragment

class ForceOtaConfirmAction(
    private val bean: DeviceBean,
    private val context: Context,
) : (NVDialogFragment, Context) -> Unit {
    override fun invoke(dialog: NVDialogFragment, context: Context) {
        AddXUtils.forceOtaRecords.add(bean.serialNumber)
        AddXUtils.startOtaCheck(this@ForceOtaConfirmAction.context)
    }
}

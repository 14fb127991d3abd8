/*
 * Dialog click handler that starts an OTA check for the captured device bean; the dialog, view and
 * content arguments are not used.
 */
package addx

import android.content.Context
import android.view.View
import com.ai.addx.model.DeviceBean
import com.melsatra.android.dialog.NVDialogFragment

class ForceOtaCheckAction(
    private val context: Context,
    private val bean: DeviceBean,
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, view: View, content: String?) {
        AddXUtils.startOtaCheck(context, bean)
    }
}

/*
 * Handles a tap on one entry of the add-device popup: it closes the popup, then picks a flow from
 * the entry's string key, either binding a new device or scanning a shared-device QR code.
 */
package addx

import android.content.Context
import android.view.View
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.window.CommonPopupWindow
import kotlin.Pair

class AddDeviceClickDelegate(
    private val window: CommonPopupWindow<Pair<String, Int>>,
    private val branch: Pair<String, Int>,
    private val context: Context,
    private val source: String,
) : ClickDelegate() {
    override fun performClick(v: View) {
        window.dismiss()
        // Any key other than the two handled here opens nothing and is only logged.
        when (branch.first) {
            "AddNewDevice" -> AddXUtils.bindDevice(
                context = context,
                source = source,
            )
            "AddSharedDevice" -> AddXUtils.scanSharedQRPage(
                context = context,
            )
            else -> AddXUtils.LOG.error("No such branch:${branch.first}")
        }
    }
}

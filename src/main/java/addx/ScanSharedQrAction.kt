/*
 * Opens the friend QR scanner for a result under requestCode; context must be an Activity, or the
 * cast throws ClassCastException.
 */
package addx

import android.app.Activity
import android.content.Context
import com.ai.addxsettings.ADDXSettings

class ScanSharedQrAction(
    private val context: Context,
    private val requestCode: Int,
) : (AddXTask) -> Unit {
    override fun invoke(it: AddXTask) {
        ADDXSettings.launchScanFriendQRPageForResult(context as Activity, requestCode)
    }
}

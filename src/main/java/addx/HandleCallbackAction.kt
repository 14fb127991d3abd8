package addx

import android.app.Activity
import android.content.Context

internal class HandleCallbackAction(
    private val context: Context
) : Function1<Boolean, Unit> {
    override fun invoke(success: Boolean) {
        // The success flag is ignored; this repeats until the invite check completes once.
        if (!AddXUtils.hasCheckedInviteList && AddXUtils.devicesMap.isNotEmpty()) {
            // The dialog is only shown once at least one device has a bean.
            if (AddXUtils.devicesMap.values.all { it.bean == null }) {
                return
            }
            if (context is Activity) {
                AddXUtils.getAndShowAllRequestQrDialog(context) {
                    // Set only on completion, so a non-Activity context leaves it for next time.
                    AddXUtils.hasCheckedInviteList = true
                }
            }
        }
    }
}

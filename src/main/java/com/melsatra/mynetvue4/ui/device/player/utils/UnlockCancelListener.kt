/*
 * Cancel callback for the doorbell unlock dialog that only logs an analytics click event for the
 * cancelled unlock and sends nothing to the device.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils

internal class UnlockCancelListener(
        private val context: Context
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, v: View, title: String?) {
        FirebaseUtils.logEventClick(context, "doorbell", "unlock_cancel", "unlock_cancel", "doorbell")
    }
}

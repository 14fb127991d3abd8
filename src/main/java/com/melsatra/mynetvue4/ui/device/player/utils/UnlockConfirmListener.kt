/*
 * Confirm callback for the doorbell unlock dialog that first logs an analytics click event and
 * then asks SimpleCameraControl to unlock the given device through the listener's context.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl

internal class UnlockConfirmListener(
        private val context: Context,
        private val device: NVLocalDeviceNode
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialog: NVDialogFragment, v: View, title: String?) {
        FirebaseUtils.logEventClick(context, "doorbell", "unlock_confirm", "unlock_confirm", "doorbell")
        SimpleCameraControl.unlock(context, device)
    }
}

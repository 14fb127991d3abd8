/*
 * Callback for the offline dialog's documents action that opens the device-offline help documents
 * for the node's serial number under the offline dialog title, then finishes the host activity if
 * the dialog is not cancelable.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.mynetvue4.R

internal class OfflineDialogDocumentsListener(
        private val context: Context,
        private val node: NVLocalDeviceNode?,
        private val cancelable: Boolean
) : (NVDialogFragment, View, String?) -> Unit {
    override fun invoke(dialogFragment: NVDialogFragment, v: View, documents: String?) {
        // A null node falls back to the serial "-", so the documents still open.
        AddDeviceUtils.showDeviceOfflineDocuments(context, node?.serialNumber ?: "-", context.getString(R.string.Home_Dialog_Offline_Title))
        if (!cancelable) (context as Activity).finish()
    }
}

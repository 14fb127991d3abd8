/*
 * Handles the skip step. It always dismisses the dialog and reports a null target with the reason
 * "IGNORED", whatever is selected. SelectChatTargetHandler then passes that null on to startChat.
 */
package com.melsatra.client.ui.device.dialog

import android.content.Context
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceIgnoreHandler(
        private val context: Context,
        private val selectChatTarget: (String?, String) -> Unit
) : Function2<NVDialogFragment, ViewSelectSupportRelatedDeviceBinding, Unit> {
    override fun invoke(dlg: NVDialogFragment, v: ViewSelectSupportRelatedDeviceBinding) {
        dlg.dismiss(context)
        selectChatTarget.invoke(null, "IGNORED")
    }
}

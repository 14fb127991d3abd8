/*
 * Handles the confirm step of related-device selection. While selectedDevice is null or empty it
 * returns early, so the dialog stays open. Otherwise it dismisses the dialog and reports the
 * stored serial with the reason "SELECTED". The stored serial is the one SelectedDeviceUpdater
 * sets when an item is checked.
 */
package com.melsatra.client.ui.device.dialog

import android.content.Context
import android.text.TextUtils
import androidx.databinding.ObservableField
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceConfirmHandler(
        private val selectedDevice: ObservableField<String>,
        private val context: Context,
        private val selectChatTarget: (String?, String) -> Unit
) : Function2<NVDialogFragment, ViewSelectSupportRelatedDeviceBinding, Unit> {
    override fun invoke(dlg: NVDialogFragment, v: ViewSelectSupportRelatedDeviceBinding) {
        if (TextUtils.isEmpty(selectedDevice.get())) {
            return
        }
        dlg.dismiss(context)
        selectChatTarget.invoke(selectedDevice.get(), "SELECTED")
    }
}

/*
 * A button-click handler in the (dialog, view, text) shape. It ignores the view and text and
 * cancels the related-device DialogFlow for the clicked dialog.
 */
package com.melsatra.client.ui.device.dialog

import android.view.View
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceCancelHandler(
    private val flow: DialogFlow<ViewSelectSupportRelatedDeviceBinding>
) : Function3<NVDialogFragment, View, String?, Unit> {
    override fun invoke(d: NVDialogFragment, v: View, string: String?) {
        flow.cancel(d)
    }
}

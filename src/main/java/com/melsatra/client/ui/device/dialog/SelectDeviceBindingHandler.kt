/*
 * Adapts DialogFlow.handleViewBinding to the (NVDialogFragment, ViewDataBinding) -> Unit shape of
 * a dialog binding callback. This way the related-device selection flow receives the inflated view
 * binding when the dialog content is bound.
 */
package com.melsatra.client.ui.device.dialog

import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceBindingHandler(
        private val flow: DialogFlow<ViewSelectSupportRelatedDeviceBinding>
) : Function2<NVDialogFragment, ViewDataBinding, Unit> {
    override fun invoke(dialog: NVDialogFragment, viewBinding: ViewDataBinding) {
        flow.handleViewBinding(dialog, viewBinding)
    }
}

/*
 * Binding callback for the recording result dialog that passes the fragment and the generic
 * ViewDataBinding unchanged to the DialogFlow's handleViewBinding, leaving all view setup to the
 * flow.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding

internal class RecordingResultBinder(
        private val dialogFlow: DialogFlow<NvUiCameraPlayerRecordingResultDialogBinding>
) : (NVDialogFragment, ViewDataBinding) -> Unit {
    override fun invoke(f: NVDialogFragment, binding: ViewDataBinding) {
        dialogFlow.handleViewBinding(f, binding)
    }
}

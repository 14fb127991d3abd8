/*
 * Binding callback for the snapshot result dialog that shows the captured bitmap in its image
 * view; the generic binding is cast, so it must be a snapshot result dialog binding.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.graphics.Bitmap
import androidx.databinding.ViewDataBinding
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBinding

internal class SnapshotResultBinder(
        private val bitmap: Bitmap
) : (NVDialogFragment, ViewDataBinding) -> Unit {
    override fun invoke(dialogFragment: NVDialogFragment, viewDataBinding: ViewDataBinding) {
        (viewDataBinding as NvUiCameraPlayerSnapshotResultDialogBinding).imageView.setImageBitmap(bitmap)
    }
}

/*
 * Share action for the recording result dialog that shares the video at the document's URI
 * together with the preview bitmap the metadata binder stored in the image view's tag.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.graphics.Bitmap
import androidx.documentfile.provider.DocumentFile
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding
import com.melsatra.mynetvue4.ui.window.SharingWindow

internal class RecordingResultShareListener(
        private val activity: BaseActivity,
        private val doc: DocumentFile
) : (NVDialogFragment, NvUiCameraPlayerRecordingResultDialogBinding) -> Unit {
    override fun invoke(f: NVDialogFragment, binding: NvUiCameraPlayerRecordingResultDialogBinding) {
        val tag = binding.imageView.tag
        // If no frame was extracted, the tag is not a Bitmap and the share is skipped without any
        // message.
        if (tag is Bitmap) {
            SharingWindow.shareVideo(activity, tag, doc.uri, null)
        }
    }
}

/*
 * Fills the recording result dialog from the saved video by reading a frame and the duration from
 * the file's metadata, then showing the frame and the formatted duration in the binding. If
 * reading the metadata throws, the duration passed in seconds is formatted instead.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import androidx.documentfile.provider.DocumentFile
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBinding

internal class RecordingResultMetadataBinder(
        private val activity: BaseActivity,
        private val doc: DocumentFile,
        private val duration: Int
) : (NVDialogFragment, NvUiCameraPlayerRecordingResultDialogBinding) -> Unit {
    override fun invoke(f: NVDialogFragment, binding: NvUiCameraPlayerRecordingResultDialogBinding) {
        var durationStr: String
        var frame: Bitmap? = null

        val retriever = MediaMetadataRetriever()
        try {
            retriever.setDataSource(activity, doc.uri)
            frame = retriever.frameAtTime
            val md = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // METADATA_KEY_DURATION is in milliseconds, and a missing value becomes 1 ms rather
            // than failing. A non-numeric value makes toLong throw, which sends control to the
            // fallback below.
            durationStr = NvDateTimeUtils.formatTimestamp((md ?: "1").toLong())
        } catch (e: Exception) {
            // Fall back to the recorded duration in seconds
            durationStr = NvDateTimeUtils.formatTimestamp(duration * 1000L)
            PlayerDialogs.LOG.info("handleMediaRecorderResult: {}", Throwables.getStackTraceAsString(e))
        }

        // The frame stays null when setDataSource or frameAtTime fails, and the image view is then
        // left unchanged.
        if (frame != null) {
            binding.imageView.setImageBitmap(frame)
            // The bitmap is also stored in the view's tag so the share listener can read it back
            // later.
            binding.imageView.tag = frame
        }

        binding.setDuration(durationStr)
        // The retriever is released only after both paths have run, since the catch covers the
        // metadata reads but not this call.
        retriever.release()
    }
}

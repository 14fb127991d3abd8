package com.melsatra.mynetvue4.ui.hover.applaunch

import android.content.Context
import android.widget.Toast
import com.melsatra.mynetvue4.common.log.UploadLogTask

/**
 * Tells with a toast how the log upload that the hover menu started ended.
 */
class UploadLogCallback(private val context: Context) : UploadLogTask.Callback {
    override fun uploadError(e: Throwable) {
        Toast.makeText(context, "Log upload failed: ${e.message}", Toast.LENGTH_SHORT).show()
    }

    override fun uploadSuccess() {
        Toast.makeText(context, "Logs uploaded", Toast.LENGTH_SHORT).show()
    }
}

/*
 * Error callback for end: logs the failure's stack trace and still starts uploading saved reports.
 */
package com.melsatra.client.ui.device.add.stats

import android.content.Context
import com.melsatra.client.utils.Throwables

internal class LogEndErrorAndUpload(private val context: Context) : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        EventTracker.LOG.error(Throwables.getStackTraceAsString(p1))
        EventTracker.uploadReports(context)
    }
}

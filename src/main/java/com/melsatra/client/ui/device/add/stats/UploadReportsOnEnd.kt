/*
 * End success callback: starts uploading saved reports with the captured context.
 */
package com.melsatra.client.ui.device.add.stats

import android.content.Context

internal class UploadReportsOnEnd(private val context: Context) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        EventTracker.uploadReports(context)
    }
}

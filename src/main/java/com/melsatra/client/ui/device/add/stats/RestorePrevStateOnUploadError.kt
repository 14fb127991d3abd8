/*
 * Upload error callback: restores state from prevSate, then logs the stack trace.
 */
package com.melsatra.client.ui.device.add.stats

import com.melsatra.client.utils.Throwables

internal object RestorePrevStateOnUploadError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        EventTracker.state = EventTracker.prevSate
        EventTracker.LOG.error(Throwables.getStackTraceAsString(p1))
    }
}

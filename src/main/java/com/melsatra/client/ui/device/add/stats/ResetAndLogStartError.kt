/*
 * Error callback for start: returns the tracker to IDLE and logs why the report could not be
 * created.
 */
package com.melsatra.client.ui.device.add.stats

import com.melsatra.client.utils.Throwables

internal object ResetAndLogStartError : (Throwable) -> Unit {
    override fun invoke(p1: Throwable) {
        EventTracker.state = EventTracker.State.IDLE
        EventTracker.LOG.error("Failed to create report: ${Throwables.getStackTraceAsString(p1)}")
    }
}

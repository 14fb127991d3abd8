/*
 * Start success callback: sets IDLE, then flushes queued events into the new report.
 */
package com.melsatra.client.ui.device.add.stats

internal object ResetStateOnStart : (StatsReport) -> Unit {
    override fun invoke(p1: StatsReport) {
        EventTracker.state = EventTracker.State.IDLE
        EventTracker.consume()
    }
}

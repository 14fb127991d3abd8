/*
 * Upload success callback: sets the tracker's state back to prevSate.
 */
package com.melsatra.client.ui.device.add.stats

internal object RestorePrevStateOnUpload : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        EventTracker.state = EventTracker.prevSate
    }
}

/*
 * Folds a category's labelBits into the shared mask by bitwise OR; for example, a mask of 1 with
 * labelBits 4 becomes 5.
 */
package com.melsatra.client.packet.rest.api

import java.util.concurrent.atomic.AtomicInteger

internal object LabelBitsMerger : (AtomicInteger, DeviceEventCategory) -> Unit {
    override fun invoke(maskAtomic: AtomicInteger, category: DeviceEventCategory) {
        maskAtomic.set(maskAtomic.get() or category.labelBits)
    }
}

/*
 * Holds the page-level bound state for the motion detail screen: debug text, the empty and
 * web-error flags, indicator visibility and the item count.
 */
package com.melsatra.mynetvue4.ui.history.event

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class MotionDetailModel() : EventDetailModel() {
    @JvmField
    val debugInfo = ObservableField<String>("")
    @JvmField
    val debugInfoVisible = ObservableBoolean(false)
    @JvmField
    val emptyList = ObservableBoolean(false)
    @JvmField
    val showIndicator = ObservableBoolean(false)
    @JvmField
    val webError = ObservableBoolean(false)
    @JvmField
    val total = ObservableInt(0)
    var isWaterMarkEnabled = false

    /**
     * A total of 0 sets both emptyList and showIndicator, while a negative total sets only
     * emptyList. Every call clears webError.
     */
    fun reset(total: Int) {
        emptyList.set(total <= 0)
        showIndicator.set(total == 0)
        webError.set(false)
        this.total.set(total)
    }
}

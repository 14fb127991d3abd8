/*
 * Holds observable screen state for the history home, so bound layouts update whenever a value is
 * set.
 */
package com.melsatra.mynetvue4.ui.history

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

class HistoryHomeModel {

    @JvmField var month = ObservableField("")

    @JvmField var inEditMode = ObservableBoolean(false)

    @JvmField var showType = ObservableBoolean(false)

    @JvmField var showCalendar = ObservableBoolean(false)

    @JvmField var editable = ObservableBoolean(false)

    @JvmField var hasPreviousMonth = ObservableBoolean(false)

    @JvmField var hasNextMonth = ObservableBoolean(false)

    /**
     * Flips showType. Opening the category list also closes the calendar; closing the list leaves
     * the calendar unchanged. Example: showType false and showCalendar true become true and false.
     */
    fun toggleCategoryList() {
        val cur = showType.get()
        showType.set(!cur)
        if (!cur) {
            showCalendar.set(false)
        }
    }

    /**
     * The navigation flags are set before month, so any observer reacting to month already reads
     * the new flags.
     */
    fun selectMonth(month: String, hasPrevious: Boolean, hasNext: Boolean) {
        this.hasPreviousMonth.set(hasPrevious)
        this.hasNextMonth.set(hasNext)
        this.month.set(month)
    }

}

package com.ai.addxsettings.view.picker

import android.content.Context
import android.util.AttributeSet
import android.widget.NumberPicker

/**
 * A scrolling wheel of choices. Cyclic wheels wrap from the last item to the first.
 */
class WheelView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : NumberPicker(context, attrs) {

    fun interface OnItemSelectedListener {
        fun onItemSelected(index: Int)
    }

    init {
        descendantFocusability = FOCUS_BLOCK_DESCENDANTS
        wrapSelectorWheel = false
    }

    var adapter: ArrayWheelAdapter<*>? = null
        set(value) {
            field = value
            val count = value?.itemsCount ?: 0
            // The shown texts must be cleared before the range shrinks, and set after it grows.
            displayedValues = null
            minValue = 0
            maxValue = maxOf(0, count - 1)
            displayedValues = if (count == 0) arrayOf("") else Array(count) { value!!.getItem(it).toString() }
        }

    var currentItem: Int
        get() = value
        set(index) {
            value = index
        }

    var isCyclic: Boolean
        get() = wrapSelectorWheel
        set(cyclic) {
            wrapSelectorWheel = cyclic
        }

    fun setOnItemSelectedListener(listener: OnItemSelectedListener) {
        setOnValueChangedListener { _, _, newVal -> listener.onItemSelected(newVal) }
    }
}

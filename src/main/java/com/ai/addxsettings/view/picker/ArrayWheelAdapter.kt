package com.ai.addxsettings.view.picker

/**
 * The items of a wheel, shown by their text.
 */
class ArrayWheelAdapter<T>(private val items: List<T>) {

    val itemsCount: Int get() = items.size

    fun getItem(index: Int): T = items[index]
}

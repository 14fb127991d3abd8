/*
 * Reports whether two values differ. Collections are compared element by element in iteration
 * order, and objects by each selector's result. Equal inputs, including both null, count as the
 * same; exactly one null counts as different.
 */
package com.melsatra.sdk.utils.convert

object DiffTool {
    fun <T> isDifferent(a: Collection<T>?, b: Collection<T>?, diff: (T, T) -> Boolean = { x, y -> x != y}): Boolean {
        if (a == b) return false
        if (a == null && b != null || a != null && b == null) return true
        if (a == null || b == null || a.size != b.size) return true
        for (index in a.indices) {
            if (diff(a.elementAt(index), b.elementAt(index))) return true
        }
        return false
    }

    fun <T, F> isDifferent(a: T?, b: T?, list: Collection<T.() -> F>, diff: (F?, F?) -> Boolean = { x, y -> x != y}): Boolean {
        if (a == b) return false
        if (a == null && b != null || a != null && b == null) return true
        // With no selectors, unequal objects still count as the same.
        if (list.isEmpty()) return false
        for (function in list) {
            if (diff(a?.function(), b?.function())) return true
        }
        return false
    }
}

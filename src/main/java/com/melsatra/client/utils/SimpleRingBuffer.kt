/*
 * Fixed-capacity circular buffer that keeps the newest elements and overwrites the oldest once
 * full. elementCreator pre-fills every slot so writes can assign by index. head marks the oldest
 * element and tail the next write slot. Every operation locks on the backing list.
 */
package com.melsatra.client.utils

import kotlin.math.min

class SimpleRingBuffer <E>(size: Int, elementCreator: (Int) -> E) {
    private val data = ArrayList<E>(size).apply {
        for (idx in 0 until size) { add(elementCreator(idx)) }
    }
    private var tail = 0
    private var head = 0
    var size = 0
        private set

    fun append(e: E) {
        synchronized(data) {
            data[tail] = e
            tail = next(tail)
            if (size == data.size) {    // buffer full: the oldest element was overwritten
                head = next(head)
            }
            // For example, with capacity 3, four appends leave tail=1, head=1 and size=3, and the
            // buffer holds the 2nd to 4th elements.
            size = min(size + 1, data.size)
        }
    }

    fun foreach(reverse: Boolean = false, action: ((E) -> Unit)? = null): List<E> {
        return synchronized(data) {
            val result = mutableListOf<E>()
            val pick: (idx: Int, e: E) -> Unit = { _, e -> result.add(e); if (!reverse) { action?.invoke(e) } }
            // Before the first overwrite, head stays 0 and tail equals size, so a single range
            // covers everything.
            if (size < data.size) {
                for (idx in head until tail) {
                    pick(idx, data[idx])
                }
            } else {
                for (idx in head until data.size) {
                    pick(idx, data[idx])
                }
                for (idx in 0 until tail) {
                    pick(idx, data[idx])
                }
            }
            // In reverse mode the action waits until the list is reversed, so it sees the newest
            // element first.
            if (reverse) {
                result.reverse()
                action?.let {
                    result.forEach(action)
                }
            }
            result
        }
    }

    fun clear() {
        synchronized(data) {
            // Old objects stay in their slots; only the indices reset, and later appends overwrite
            // them.
            head = 0
            tail = 0
            size = 0
        }
    }

    private fun next(current: Int) = (current + 1) % data.size
}

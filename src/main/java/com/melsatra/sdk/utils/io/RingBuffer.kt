/*
 * Stores bytes in a fixed circular array: writes put a byte at tailIdx and reads take one from
 * headIdx, and both indices wrap modulo bufferSize. The bulk methods loop over writeByte and
 * readByte. They first clamp the count to remainSizeForWrite or remainSizeForRead, so they never
 * overrun. Usable capacity is bufferSize - 1.
 */
package com.melsatra.sdk.utils.io

import kotlin.math.min

private const val DEFAULT_BUFFER_SIZE = 1024

// One slot is always left free so that a full buffer can be told apart from an empty one.
class RingBuffer(private val bufferSize: Int = DEFAULT_BUFFER_SIZE) {
    private val buffer = ByteArray(bufferSize)
    private var headIdx = 0
    private var tailIdx = 0

    val isEmpty: Boolean
        get() = headIdx == tailIdx

    val isFull: Boolean
        get() = (tailIdx + 1) % bufferSize == headIdx

    fun clear() {
        buffer.fill(0)
        headIdx = 0
        tailIdx = 0
    }

    /**
     * Bytes waiting are the wrapped distance from head to tail, e.g. size 8, head 6, tail 2 gives
     * (2-6+8)%8 = 4.
     */
    fun remainSizeForRead(): Int = when {
        isFull -> bufferSize - 1
        isEmpty -> 0
        else -> (tailIdx - headIdx + bufferSize) % bufferSize
    }

    fun remainSizeForWrite(): Int = when {
        isFull -> 0
        isEmpty -> bufferSize - 1
        else -> bufferSize - 1 - (tailIdx - headIdx + bufferSize) % bufferSize
    }

    fun writeByte(byte: Byte): Boolean {
        if (isFull) return false
        buffer[tailIdx] = byte
        tailIdx = (tailIdx + 1) % bufferSize
        return true
    }

    /**
     * Bytes beyond the free space are dropped, and the return value is how many were copied.
     */
    fun writeByteArray(byteArray: ByteArray, offset: Int = 0, size: Int = byteArray.size - offset): Int {
        val dataSize = min(remainSizeForWrite(), size)
        if (dataSize > 0) {
            for (i in offset until offset + dataSize) {
                writeByte(byteArray[i])
            }
        }
        return dataSize
    }

    fun readByte(): Byte? {
        return if (!isEmpty) {
            val byte = buffer[headIdx]
            headIdx = (headIdx + 1) % bufferSize
            byte
        } else {
            null
        }
    }

    /**
     * An empty buffer yields null rather than an empty array, and a request larger than the stored
     * data returns only what is stored.
     */
    fun readByteArray(size: Int): ByteArray? {
        if (size == 0) {
            throw IllegalArgumentException("Size must be greater than 0.")
        }
        return if (!isEmpty) {
            val dataSize = min(remainSizeForRead(), size)
            val dataContent = ByteArray(dataSize)
            for (i in 0 until  dataSize) {
                dataContent[i] = readByte() ?: throw RuntimeException("Buffer data is incorrect.")
            }
            dataContent
        } else {
            null
        }
    }
}

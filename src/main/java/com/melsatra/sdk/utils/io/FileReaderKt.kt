/*
 * Reads the whole file at this path in 1024-byte chunks and decodes the bytes as UTF-8. Any
 * exception, including a failed open, turns into a null result.
 */
package com.melsatra.sdk.utils.io

import com.soywiz.kmem.ByteArrayBuilder

/**
 * 注意：此方法只能用来读取比较小的文本内容
 */
internal fun String.readFileToString(): String? {
    val builder = ByteArrayBuilder()
    return try {
        val reader = FileReader(this, true)
        try {
        val buffer = ByteArray(1024)
        do {
            val count = reader.read(buffer, buffer.size)
            if (count > 0) {
                builder.append(buffer, 0, count)
            }
        } while (count > 0)
        } finally {
        reader.close()
        }
        builder.toByteArray().decodeToString()
    } catch (e: Exception) {
        null
    }
}

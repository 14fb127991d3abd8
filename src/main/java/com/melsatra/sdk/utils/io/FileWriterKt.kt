/*
 * Writes a byte array to a path in one call and closes the writer even if the write throws.
 */
@file:JvmName("FileWriterKt")

package com.melsatra.sdk.utils.io

fun ByteArray.writeToFile(path: String, overwrite: Boolean = false) {
    val writer = FileWriter(path)
    writer.open(FileOptAttrs(false, overwrite, true))
    try {
        writer.write(this)
    } finally {
        writer.close()
    }
}

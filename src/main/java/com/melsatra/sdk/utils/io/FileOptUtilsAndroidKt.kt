/*
 * Implements the handle operations with java.io streams. innerOpen stores a FileInputStream or
 * FileOutputStream as the handle's pointer. close, read and write recover that pointer through
 * getFilePointerOrThrow, which turns a null handle or the wrong stream type into a
 * FileOperationException with the caller's error. For example, reading through a handle opened
 * writable throws ReadFailed.
 */
package com.melsatra.sdk.utils.io

import java.io.Closeable
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

internal fun FileOptUtils.innerOpen(file: File, attrs: FileOptAttrs): FileHandle {
    val stream: Closeable = if (attrs.readonly) {
        // The stream is opened by file.path, not absolutePath.
        FileInputStream(file.path)
    } else {
        // The append flag is !overwrite, so a writable open without overwrite appends to the
        // existing content.
        FileOutputStream(file.path, !attrs.overwrite)
    }

    return FileHandle(stream, attrs)
}

internal fun FileOptUtils.close(file: File, handle: FileHandle?): Boolean {
    handle.getFilePointerOrThrow<Closeable>(file, FileOperationError.CloseFailed)
        .close()
    // An IOException from close propagates to the caller, so true is returned only when closing
    // completes.
    return true
}

internal fun FileOptUtils.read(file: File, handle: FileHandle?, byteArray: ByteArray, size: Int): Int {
    val stream = handle.getFilePointerOrThrow<InputStream>(file, FileOperationError.ReadFailed)
    // Following the InputStream contract, this returns -1 at end of stream; size must not exceed
    // byteArray.size.
    return stream.read(byteArray, 0, size)
}

internal fun FileOptUtils.write(file: File, handle: FileHandle?, byteArray: ByteArray): Boolean {
    val stream = handle.getFilePointerOrThrow<OutputStream>(file, FileOperationError.WriteFailed)
    stream.write(byteArray)
    return true
}

private inline fun <reified T : Any> FileHandle?.getFilePointerOrThrow(
    file: File,
    error: FileOperationError,
): T {
    val pointer = this?.pointer
    val reason = if (null == pointer) {
        "File pointer cannot be null"
    } else {
        "File pointer type is mismatched(expected:${T::class.simpleName}, actual:${pointer::class.simpleName}"
    }
    // as? yields null both for a null pointer and for a mismatched type; the reason string
    // computed above tells the two cases apart.
    return (pointer as? T) ?: throw FileOperationException(error, "$reason, path: ${file.path}")
}

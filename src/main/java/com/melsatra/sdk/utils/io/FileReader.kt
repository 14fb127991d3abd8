/*
 * FileReader holds at most one FileHandle and expects the sequence open, read, close. open refuses
 * to run again until close has been called. close clears the handle even when closing fails, so
 * the file can always be reopened afterwards. With openOnInit, an open failure is only logged, and
 * the next read then throws ReadFailed because no handle exists.
 */
package com.melsatra.sdk.utils.io

import com.melsatra.sdk.logging.SDKLog

internal class FileReader private constructor(private val filePath: String, private val file: File, openOnInit: Boolean = false) {

    constructor(filePath: String, openOnInit: Boolean = false)
            : this(filePath, File(filePath), openOnInit)

    constructor(file: File, openOnInit: Boolean = false)
            : this(file.path, file, openOnInit)

    private var fileHandle: FileHandle? = null

    init {
        if (openOnInit) {
            try {
                open()
            } catch (e: Exception) {
                SDKLog.e { "Failed to open $filePath, ${e.stackTraceToString()}" }
            }
        }
    }

    /**
     * init[openOnInit = false] -> open() -> close()
     */
    @Throws(FileOperationException::class)
    fun open(attrs: FileOptAttrs = FileOptAttrs(readonly = true, overwrite = false, mkdirs = true)) {
        // The default attributes are readonly with mkdirs, so a missing file and its parent
        // directories are created instead of the open failing.
        if (null != this.fileHandle) throw FileOperationException(FileOperationError.OpenFailed, "Last FileHandle is not close yet, path:$filePath!")

        this.fileHandle = FileOptUtils.open(this.file, attrs)
    }

    /**
     * open() -> reading -> close()
     */
    fun close() {
        try {
            FileOptUtils.close(this.file, this.fileHandle)
        } catch (e: Exception) {
            SDKLog.w { "Failed to close $filePath, ${e.stackTraceToString()}" }
        } finally {
            // Clearing the handle in finally keeps a failed close from blocking later open calls.
            this.fileHandle = null
        }
    }

    /**
     * open() -> reading -> close()
     */
    @Throws(FileOperationException::class)
    fun read(byteArray: ByteArray, size: Int): Int {
        if (null == this.fileHandle) throw FileOperationException(FileOperationError.ReadFailed, "FileHandle cannot be null, path:$filePath!")

        return FileOptUtils.read(this.file, this.fileHandle!!, byteArray, size)
    }

    fun readSafely(byteArray: ByteArray, size: Int): Int {
        // -1 is returned on any exception, which callers cannot tell apart from end of stream.
        var count: Int = -1
        try {
            count = read(byteArray, size)
        } catch (e: Exception) {
            SDKLog.e { e.stackTraceToString() }
        }

        return count
    }
}

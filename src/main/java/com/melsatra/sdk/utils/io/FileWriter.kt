/*
 * Writes bytes to a file through a single handle that must be opened, written and then closed,
 * with each step delegated to FileOptUtils. Only one handle may be open at a time. Close always
 * clears the handle, so the writer can be reopened. Opening at construction is optional, and a
 * failure there is only logged.
 */
package com.melsatra.sdk.utils.io

import com.melsatra.sdk.logging.SDKLog

class FileWriter private constructor(
    private val filePath: String,
    private val file: File,
    openOnInit: Boolean = false
) {

    /**
     * This is declared before init so its initializer runs first; otherwise a handle opened in
     * init would be reset to null.
     */
    private var fileHandle: FileHandle? = null

    init {
        if (openOnInit) {
            try {
                open()
            } catch (e: Exception) {
                SDKLog.w { "Failed to open $filePath, ${e.stackTraceToString()}" }
            }

        }
    }

    constructor(filePath: String, openOnInit: Boolean = false): this(filePath, File(filePath), openOnInit)

    constructor(file: File, openOnInit: Boolean = false): this(file.path, file, openOnInit)

    fun open(attrs: FileOptAttrs = FileOptAttrs(false, false, true)) {
        // Opening again before close throws, and read-only attributes are rejected as well.
        if (fileHandle != null) {
            throw FileOperationException(FileOperationError.AlreadyOpen, "Last FileHandle is not close yet, path:$filePath!")
        }
        if (attrs.readonly) {
            throw FileOperationException(FileOperationError.OpenFailed, "Cannot open writer with readonly mode, path:$filePath!")
        }
        fileHandle = FileOptUtils.open(file, attrs)
    }

    fun close() {
        try {
            FileOptUtils.close(file, fileHandle)
        } catch (e: Exception) {
            SDKLog.w { "Failed to close $filePath, ${e.stackTraceToString()}" }
        } finally {
            // The handle is cleared even when close fails, so the next open is not blocked by
            // AlreadyOpen.
            fileHandle = null
        }

    }

    fun write(byteArray: ByteArray): Boolean {
        if (fileHandle == null) {
            throw FileOperationException(FileOperationError.WriteFailed, "FileHandle cannot be null, path:$filePath!")
        }
        // Throws when no handle is open; otherwise passes through the Boolean result of
        // FileOptUtils.write.
        return FileOptUtils.write(file, fileHandle!!, byteArray)
    }

}

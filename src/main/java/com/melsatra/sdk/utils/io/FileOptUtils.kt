/*
 * Prepares a file on disk and then delegates to the platform innerOpen. The existence check uses
 * the snapshot taken when the File was constructed. Each failed preparation step throws a
 * FileOperationException with its own error: OverwriteFailed, MakeDirsFailed or AccessDenied.
 */
package com.melsatra.sdk.utils.io

import com.melsatra.sdk.logging.SDKLog

object FileOptUtils {

    /**
     * Recreates an existing file when it is opened writable with overwrite, otherwise creates it
     * (and its parent directories when requested) before opening.
     */
    @Throws(FileOperationException::class)
    internal fun open(file: File, attrs: FileOptAttrs): FileHandle {
        if (file.exists) {
            if (!attrs.readonly && attrs.overwrite) {
                // Creation runs even when deletion fails, and both results appear in the error
                // message so the failing step can be identified.
                val deleted = file.delete()
                val recreated = file.createNewFile()
                if (!deleted || !recreated) {
                    throw FileOperationException(FileOperationError.OverwriteFailed, "Failed to override(deleted:$deleted, recreated:$recreated) file: ${file.path}!")
                }
            }
        } else {
            if (attrs.mkdirs) {
                // The parent is a fresh File, so its exists value reflects the disk at this
                // moment.
                val parent = file.getParent()
                if (!parent.exists) {
                    if (!parent.mkdirs()) {
                        throw FileOperationException(FileOperationError.MakeDirsFailed, "Make dirs failed: ${parent.path}!")
                    }
                    SDKLog.d { "mkdirs successfully: ${parent.path}" }
                }
            }
            // This branch also runs for readonly opens, so opening a missing file for reading
            // leaves an empty file behind. A creation failure is reported as AccessDenied.
            if (!file.createNewFile()) {
                throw FileOperationException(FileOperationError.AccessDenied, "Failed to create file: ${file.path}!")
            }
        }
        return innerOpen(file, attrs)
    }
}

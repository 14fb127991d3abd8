/*
 * Describes a request to write a file of a given MIME type and name under a user-chosen storage
 * tree, with callbacks for success, failure and cancel. createDocumentAfterOpen reuses an existing
 * entry with that name or creates a file, or makes a directory, under the given root. It then
 * opens a write descriptor and hands the entry and descriptor to onCreated; if either step fails
 * it logs and calls onFailedToOpen, if set.
 */
package com.melsatra.mynetvue4.provider

import androidx.documentfile.provider.DocumentFile
import com.melsatra.mynetvue4.base.BaseActivity
import java.io.FileDescriptor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

data class StorageRequest(
    var activity: BaseActivity?,
    val mime: String,
    val fileName: String,
    val onOpen: (activity: BaseActivity, storage: DocumentFile, request: StorageRequest) -> Unit,
    val onFailedToOpen: ((activity: BaseActivity, request: StorageRequest) -> Unit)? = null,
    val onCancel: ((activity: BaseActivity) -> Unit)? = null
) {
    fun createDocumentAfterOpen(
        activity: BaseActivity,
        root: DocumentFile,
        directory: Boolean = false,
        onCreated: (file: DocumentFile, fd: FileDescriptor) -> Unit
    ) {
        val file = if (directory) {
            root.createDirectory(fileName)
        } else {
            // A file already present under the same name is reused, and the "wt" open below
            // truncates it, so earlier content is replaced.
            root.findFile(fileName) ?: root.createFile(mime, fileName) // create or overwrite
        }
        if (null == file) {
            LOG.warn("create $fileName(dir:$directory) failed")
            onFailedToOpen?.invoke(activity, this)
            return
        }
        // Mode "wt" asks for write access with truncation; a null result or descriptor is treated
        // as a failure.
        val pfd = activity.contentResolver.openFileDescriptor(file.uri, "wt")
        val fd = pfd?.fileDescriptor
        if (null == fd) {
            LOG.warn("open $fileName(dir:$directory) failed")
            onFailedToOpen?.invoke(activity, this)
            return
        }
        LOG.debug("open success: $fileName(dir:$directory)")
        onCreated.invoke(file, fd)
    }

    /**
     * Replaces the generated data-class string so that the activity and callbacks are left out of
     * log output.
     */
    override fun toString(): String {
        return "mime:$mime, file:$fileName"
    }

    companion object {
        @JvmStatic
        private val LOG: Logger = LoggerFactory.getLogger("StorageRequest")
    }
}

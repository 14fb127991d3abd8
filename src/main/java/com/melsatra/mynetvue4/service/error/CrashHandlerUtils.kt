/*
 * Makes sure a file's parent directory exists, first deleting a plain file that sits at the
 * parent's path, and then creates the file. Each outcome comes back as a distinct
 * FileOperateResult; IOException from createNewFile propagates.
 */
package com.melsatra.mynetvue4.service.error

import com.melsatra.mynetvue4.service.error.FileOperateResult.*
import java.io.File
import java.io.IOException

object CrashHandlerUtils {
    @JvmStatic
    @Throws(IOException::class)
    fun createFile(file: File): FileOperateResult {
        val parent = file.parentFile ?: return PARENT_DIR_NOT_FOUND
        if (!parent.exists()) {
            if (!parent.mkdirs()) {
                return PARENT_DIR_NOT_CREATED1
            }
        } else {
            // exists, check file or directory
            if (parent.isFile) {
                if (!parent.delete()) {
                    return PARENT_FILE_NOT_DELETED
                }
                if (!parent.mkdirs()) {
                    return PARENT_DIR_NOT_CREATED2
                }
            }
        }

        // createNewFile returns false when the file already exists, so an existing file also
        // yields FILE_NOT_CREATED.
        if (!file.createNewFile()) {
            return FILE_NOT_CREATED
        }
        return FILE_CREATED
    }
}

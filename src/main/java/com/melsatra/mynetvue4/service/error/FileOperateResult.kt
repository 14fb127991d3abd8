/*
 * Outcomes of CrashHandlerUtils.createFile; only FILE_CREATED means the file was made.
 */
package com.melsatra.mynetvue4.service.error

enum class FileOperateResult {
    PARENT_DIR_NOT_FOUND,
    PARENT_DIR_NOT_CREATED1,
    PARENT_FILE_NOT_DELETED,
    PARENT_DIR_NOT_CREATED2,
    FILE_NOT_CREATED,
    FILE_CREATED,
}

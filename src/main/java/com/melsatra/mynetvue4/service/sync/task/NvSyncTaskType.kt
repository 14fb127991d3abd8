/*
 * Holds integer identifiers for sync tasks, with SyncTaskType as a source-only marker for
 * parameters that take one, as in the NvSyncUrlResource constructor.
 */
package com.melsatra.mynetvue4.service.sync.task

interface NvSyncTaskType {

    /**
     * SOURCE retention means no check survives compilation, so any Int is still accepted where
     * this annotation appears.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class SyncTaskType {}

    companion object {
        const val SYNC_TASK_UNKNOWN = -1
        const val SYNC_TASK_ALL = 0

        const val SYNC_TASK_DEVICES = 11000
        const val SYNC_TASK_AWS_CREDENTIALS = 11100
        const val SYNC_TASK_PUSH_BINDING = 11200
        const val SYNC_TASK_UPLOAD_LOG = 11300
        const val SYNC_TASK_AWS_FILES = 11110

        const val SYNC_TASK_PROMOTIONS = 15100
        const val SYNC_TASK_INJECT_JS = 15200
        const val SYNC_TASK_PROMOTIONS_CHAIN = 15000

        const val SYNC_TASK_CONFIGURATIONS = 10000
        const val SYNC_TASK_ADVERTISEMENTS = 14000
        const val SYNC_TASK_CLIENT_UPGRADE = 12000
        const val SYNC_TASK_VOICE_MESSAGES = 13000
        const val SYNC_TASK_ACTIVITIES = 16000
    }
}

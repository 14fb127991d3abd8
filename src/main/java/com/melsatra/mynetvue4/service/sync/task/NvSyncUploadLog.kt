/*
 * Starts a background log upload. doSynchronize disposes of any upload still held in task, starts
 * a quiet upload of every LogFileType, and reports success at once without waiting for the
 * outcome.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.mynetvue4.common.log.LogFileType
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.service.sync.NvDataSet

import io.reactivex.disposables.Disposable

class NvSyncUploadLog : BaseNvDataSyncTask(NvSyncTaskType.SYNC_TASK_UPLOAD_LOG) {

    var task: Disposable? = null

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        val context = dataSet.context
        RxJavaUtils.unsubscribe(task)
        task = uploadLogs(context, true, null, *LogFileType.values())
        return true
    }

    companion object {

        @JvmStatic
        fun uploadLogs(context: Context?, quietly: Boolean, callback: UploadLogTask.Callback?, vararg types: LogFileType): Disposable {
            return RxJavaUtils.subscribeOnIO(UploadLogTask(context!!, types.toList(), quietly),
                    { callback?.uploadSuccess() },
                    { t -> callback?.uploadError(t) }
            )
        }
    }
}

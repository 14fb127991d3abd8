/*
 * Template for sync tasks. synchronize rejects a null data set, or one without a context, with a
 * warning and false. Otherwise it returns the subclass's doSynchronize result.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.melsatra.mynetvue4.service.sync.NvDataSet

import org.slf4j.LoggerFactory

abstract class BaseNvDataSyncTask(protected val taskType: Int)
        : NvDataSyncTask, NvSyncTaskType {

    override fun synchronize(dataSet: NvDataSet?): Boolean {
        if (dataSet == null || dataSet.context == null) {
            LOG.warn("invalid: dataSet={}, taskType:{}", dataSet, taskType)
            return false
        }

        LOG.debug("{}: taskType:{}", javaClass.simpleName, taskType)

        return doSynchronize(dataSet)
    }

    /**
     * Only called with a data set whose context has already been checked as non-null.
     */
    abstract fun doSynchronize(dataSet: NvDataSet): Boolean

    companion object {
        private val LOG = LoggerFactory.getLogger("BaseNvDataSyncTask")
    }

}

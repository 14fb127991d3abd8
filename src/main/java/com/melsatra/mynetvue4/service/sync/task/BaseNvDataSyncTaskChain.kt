/*
 * Runs a main sync task, then a list of sub tasks, either in order or through a thread pool
 * helper. synchronize repeats the base null checks and runs doSynchronize; if that fails it
 * returns false, unless executeSubTasksOnFailed is set. With no sub tasks the main result is
 * returned; otherwise the result comes only from the sub tasks. addSubTasks fills the list while
 * holding the list's own lock.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.google.common.base.Throwables
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.mynetvue4.service.sync.NvDataSet

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock

import org.slf4j.LoggerFactory

/**
 * chainType must be serial or parallel, or the init block throws IllegalArgumentException.
 */
abstract class BaseNvDataSyncTaskChain(taskType: Int,
                                       private val chainType: Int,
                                       private var executeSubTasksOnFailed: Boolean)
    : BaseNvDataSyncTask(taskType) {

    private val taskList = ArrayList<NvDataSyncTask>()

    init {
        if (chainType != CHAIN_TYPE_SERIAL && chainType != CHAIN_TYPE_PARALLEL) {
            throw IllegalArgumentException("Cannot create NvDataSyncTaskChain without chainType!")
        }
    }

    /**
     * Skips nulls and tasks already in the list (compared by equals), and returns this so calls
     * can be chained.
     */
    fun addSubTasks(vararg tasks: NvDataSyncTask?): BaseNvDataSyncTaskChain {
        synchronized(taskList) {
            if (tasks.isNotEmpty()) {
                tasks.forEach { task ->
                    if (task != null && !taskList.contains(task)) {
                        taskList += task
                    }
                }
            }
        }
        return this
    }

    override fun synchronize(dataSet: NvDataSet?): Boolean {
        if (dataSet == null || dataSet.context == null) {
            LOG.warn("invalid: dataSet={}, taskType:{}", dataSet, taskType)
            return false
        }

        LOG.debug("{}: taskType:{}", javaClass.simpleName, taskType)

        val mainTaskDone = doSynchronize(dataSet)
        // Example: the main task fails with executeSubTasksOnFailed false, so false is returned
        // and no sub task runs.
        if (!executeSubTasksOnFailed && !mainTaskDone) {
            LOG.warn("skip sub tasks: continuable:{}, done:{}", executeSubTasksOnFailed, mainTaskDone)
            return false
        }

        synchronized(taskList) {
            if (taskList.isEmpty()) return mainTaskDone
        }

        return when (chainType) {
            CHAIN_TYPE_SERIAL -> executeSerialTasks(dataSet)
            CHAIN_TYPE_PARALLEL -> executeParallelTasks(dataSet)
            else -> true
        }
    }

    private fun executeSerialTasks(dataSet: NvDataSet): Boolean {
        // True only when every sub task returned true. With three tasks and the second failing,
        // finishCount ends at 2, or at 1 if the loop breaks, so the result is false. An exception
        // stops the loop, is logged, and likewise yields false.
        val taskSize = taskList.size
        var finishCount = 0
        try {
            for (i in 0 until taskSize) {
                val task = taskList[i]
                if (task.synchronize(dataSet)) {
                    finishCount++
                } else {
                    if (!executeSubTasksOnFailed) break
                }
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
        return finishCount == taskSize
    }

    private fun executeParallelTasks(dataSet: NvDataSet): Boolean {
        if (taskList.isEmpty()) return true

        // Starts true and is only ever cleared, by any sub task returning false. It is atomic
        // because the count-down work may run on pool threads.
        var doneWithoutError = AtomicBoolean(true)
        ThreadPoolUtils.execCountDownTasks<NvDataSyncTask?>(taskList, ReentrantLock(),
                object : CountDownTaskGenerator.Template<NvDataSyncTask?>() {
                    override fun generateTask(taskId: Int): CountDownTask<NvDataSyncTask?> {
                        return object : CountDownTask<NvDataSyncTask?> {
                            override fun doCountDownWork(task: NvDataSyncTask?, taskIdx: Int) {
                                if (task == null) return
                                if (!task.synchronize(dataSet)) doneWithoutError.set(false)
                            }
                        }
                    }
                })
        return doneWithoutError.get()
    }

    @Retention(AnnotationRetention.SOURCE)
    annotation class ChainType

    companion object {
        const val CHAIN_TYPE_SERIAL = 0
        const val CHAIN_TYPE_PARALLEL = 1
        const val CHAIN_TYPE_UNKNOWN = -1

        private val LOG = LoggerFactory.getLogger("NvSyncConfiguration")
    }
}

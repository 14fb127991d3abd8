/*
 * Runs one full sync pass. It records the current time as the last sync time before starting, runs
 * NvSyncConfiguration over the data set when it has a context, then attempts an S3 cache clean.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.service.cloudstorage.S3CacheCleanTask
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils

import kotlin.jvm.JvmStatic

import org.slf4j.LoggerFactory

object NvDataSyncExecutor {

    @JvmStatic
    fun synchronizeAll(dataSet: NvDataSet): Boolean {
        PreferencesUtils.setLastDataSyncMills(dataSet.context, System.currentTimeMillis())
        dataSet.context?.let {
            NvSyncConfiguration(it).synchronize(dataSet)
        }
        checkIfCleanCache(dataSet.context)
        // Returns true whatever the sync result.
        return true
    }

    private fun checkIfCleanCache(context: Context) {
        try {
            S3CacheCleanTask(NVAppConfig.getCloudStorageDir(context)).run()
        } catch (e: Exception) {
            LoggerFactory.getLogger("NvDataSyncExecutor").error(Throwables.getStackTraceAsString(e))
        }
    }
}

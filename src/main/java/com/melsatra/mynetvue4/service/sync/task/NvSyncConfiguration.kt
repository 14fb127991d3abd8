/*
 * Refreshes the user's client configuration from the account service at most once per sync
 * frequency. On construction it also chains whichever of the log upload, voice message and
 * advertisement tasks apply. That choice is made once, from the state at construction time.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.google.common.base.Throwables
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.service.sync.NvDataSyncUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvSyncConfiguration(context: Context): BaseNvDataSyncTaskChain(
    NvSyncTaskType.SYNC_TASK_CONFIGURATIONS, 1, true
) {

    init {
        if (UploadLogTask.needUpload(context)) {
            addSubTasks(NvSyncUploadLog())
        }
        if (NvSyncVoiceMessages.needToBeUpdated(context)) {
            addSubTasks(NvSyncVoiceMessages())
        }
        if (AppFeatures.USE_ADVERTISE_FROM_SYNC_CONFIG) {
            addSubTasks(NvSyncAdvertisements())
        }
    }

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        var result = false
        try {
            val context = dataSet.context!!
            val lastTimeMs = PreferencesUtils.getLastConfigurationsCheck(context)
            val currentTimeMs = System.currentTimeMillis()
            val clientConfig = PreferencesUtils.getClientConfiguration(context, dataSet.userName)
            // Math.abs also forces a refetch when the clock has moved backwards. For example, with
            // the last check at 10,000 ms and now at 4,000 ms, the gap is 6,000 ms, which exceeds
            // a 5,000 ms frequency. A missing configuration always forces a refetch.
            if (Math.abs(currentTimeMs - lastTimeMs) > NvDataSyncUtils.getSyncFrequency()
                    || clientConfig == null) {
                val account = NvManagers.checkIfUpdate(context).account()
                LOG.info("sync configuration/v2")
                val configuration = account.getConfigurationV2(null)
                PreferencesUtils.saveClientConfiguration(context, configuration, dataSet.userName)
                // The timestamp is stored only after the configuration is saved, so a failure
                // while fetching or saving leaves it unchanged and the next run tries again.
                PreferencesUtils.setLastConfigurationsCheck(context, System.currentTimeMillis())
                result = true
            } else {
                LOG.debug("ignored: exists and isExpired!")
                result = true
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            result = false
        }
        return result
    }

    companion object {

        private val LOG: Logger = LoggerFactory.getLogger(NvSyncConfiguration::class.java.simpleName)
    }
}

/*
 * Keeps the user's voice messages cached in preferences. needToBeUpdated decides from the cached
 * list and its stored time whether a fetch is due, and doSynchronize fetches the list for the
 * default locale and stores it only in that case.
 */
package com.melsatra.mynetvue4.service.sync.task

import android.content.Context

import com.google.common.base.Throwables
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.service.sync.NvDataSyncUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import java.util.Locale

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvSyncVoiceMessages : BaseNvDataSyncTask(NvSyncTaskType.SYNC_TASK_VOICE_MESSAGES) {

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        return try {
            val context = dataSet.context
            // Checks again at run time, since NvSyncConfiguration checks only when it builds the
            // chain. A null context makes this return true without fetching.
            if (!needToBeUpdated(context)) return true
            val messages = NvManagers.checkIfUpdate(context).device()
                    .getUserVoiceMessages(null, null, Locale.getDefault())
                    .voiceMessages
            PreferencesUtils.setVoiceMessages(context!!, messages)
            true
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            false
        }
    }

    companion object {

        private val LOG: Logger = LoggerFactory.getLogger(NvSyncVoiceMessages::class.java.simpleName)

        /**
         * An empty cache or an expired last sync time means an update is due. A null context
         * returns false, so NvSyncConfiguration leaves the task out.
         */
        fun needToBeUpdated(context: Context?): Boolean {
            if (context == null) {
                LOG.warn("invalid context!")
                return false
            }
            val messages = PreferencesUtils.getVoiceMessages(context)
            val lastSyncTime = PreferencesUtils.getVoiceMessagesTime(context)
            val syncFrequency = NvDataSyncUtils.getSyncFrequency()
            return messages.isEmpty() || NvDateTimeUtils.isExpired(lastSyncTime, syncFrequency)
        }
    }
}

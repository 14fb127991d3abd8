/*
 * Syncs the screen advertisement archive. getResource builds an NvUrlResource from the screenAD
 * url and version in the user's stored client configuration. The inherited NvSyncUrlResource flow
 * downloads and extracts that archive, and publishResource then parses the advertisement JSON and
 * saves the list to preferences.
 */
package com.melsatra.mynetvue4.service.sync.task

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.NvIoUtils
import com.melsatra.mynetvue4.pojo.NvUrlResource
import com.melsatra.mynetvue4.pojo.RemoteAdvertiseList
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvSyncAdvertisements : NvSyncUrlResource(
    NvSyncTaskType.SYNC_TASK_ADVERTISEMENTS
) {

    override fun getResource(dataSet: NvDataSet): NvUrlResource? {
        val clientConfig = PreferencesUtils.getClientConfiguration(dataSet.context!!, dataSet.userName)
        // With no stored configuration this returns null, which the base doSynchronize treats as
        // nothing to do and reports as success.
        return if (clientConfig == null) {
            LOG.warn("ignore without configuration/v2 downloaded!")
            null
        } else {
            NvUrlResource(clientConfig.screenAD.url, clientConfig.screenAD.version)
        }
    }

    override fun publishResource(dataSet: NvDataSet, resource: NvUrlResource): Boolean {
        val extractedDir = NVAppConfig.getAdvertiseDir()
        if (extractedDir != null) {
            val jsonString = NvIoUtils.readString(extractedDir)
            LOG.info("jsonString: {}", jsonString)
            if (jsonString != null) {
                val advertisements = RemoteAdvertiseList.makeList(jsonString)
                PreferencesUtils.saveAdvertiseList(dataSet.context, advertisements)
            }
        }
        // Reports success even when the path or its text is null, in which case nothing is saved.
        return true
    }

    companion object {

        private val LOG: Logger = LoggerFactory.getLogger(NvSyncAdvertisements::class.java.simpleName)
    }
}

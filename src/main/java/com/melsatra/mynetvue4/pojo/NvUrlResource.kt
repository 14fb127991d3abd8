/*
 * Describes a version of a downloadable .tar.gz resource identified by its URL. On construction it
 * logs and marks itself downloaded if the cache file already exists. notifyChanged stores the URL
 * and version in the screenAD of the user's saved client configuration.
 */
package com.melsatra.mynetvue4.pojo

import android.text.TextUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.service.sync.NvDataSet
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory

class NvUrlResource(val resourceUrl: String, private val version: Long) {
    var downloaded: Boolean
    var extracted: Boolean

    fun notifyChanged(dataSet: NvDataSet) {
        val configuration = PreferencesUtils.getClientConfiguration(dataSet.context,
                dataSet.userName)
        // Without a stored configuration nothing is written.
        if (configuration != null) {
            configuration.screenAD.url = resourceUrl
            configuration.screenAD.version = version
            PreferencesUtils.saveClientConfiguration(dataSet.context, configuration, dataSet.userName)
        }
    }

    fun generateCachePath(): String? {
        val name = MD5Utils.getMD5(resourceUrl)
        val tempPath = NVAppConfig.getTemporaryDir(null)
        if (!TextUtils.isEmpty(name) && !TextUtils.isEmpty(tempPath)) {
            // Example: hash "abc", temp dir "/tmp", version 3 gives "/tmp/abc-3.tar.gz", so each
            // version gets its own file.
            return String.format("%s/%s-%d.tar.gz", tempPath, name, version)
        }
        // Returned when either the hash or the temporary directory is empty.
        return null
    }

    fun generateExtractedDir(): String {

        return NVAppConfig.ACTIVITIES_PATH
    }

    init {
        LOG.info("url:{}, ver:{}", resourceUrl, version)
        downloaded = FileUtils.isFileExist(generateCachePath())
        extracted = false
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NvUrlResource")
    }
}

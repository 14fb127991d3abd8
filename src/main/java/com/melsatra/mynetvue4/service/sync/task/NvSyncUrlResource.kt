package com.melsatra.mynetvue4.service.sync.task

import android.text.TextUtils

import com.google.common.base.Throwables
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvIoUtils
import com.melsatra.mynetvue4.common.log.CompressUtils
import com.melsatra.mynetvue4.pojo.NvUrlResource
import com.melsatra.mynetvue4.service.sync.NvDataSet

import java.io.FileOutputStream
import java.io.InputStream

import org.apache.commons.io.IOUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * getResource picks the archive, which is downloaded and extracted unless a valid cached archive
 * and its extracted files exist; publishResource runs only after that succeeds.
 */
abstract class NvSyncUrlResource(@NvSyncTaskType.SyncTaskType taskType: Int) : BaseNvDataSyncTask(taskType) {

    override fun doSynchronize(dataSet: NvDataSet): Boolean {
        val resource = getResource(dataSet)
        // No resource means nothing to sync, which counts as success.
        if (resource == null) return true
        var result = false
        try {
            result = doSynchronizeResource(resource)
            if (result) result = publishResource(dataSet, resource)
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            return false
        } finally {
            // notifyChanged runs after success, failure and exception alike.
            resource.notifyChanged(dataSet)
        }
        return result
    }

    private fun doSynchronizeResource(resource: NvUrlResource): Boolean {
        val tarGzPath = resource.generateCachePath()
        val extractedDir = resource.generateExtractedDir()
        LOG.info("tarGzPath:{}, extractedDir:{}", tarGzPath, extractedDir)

        val tarFileExistsAndNotEmpty = checkCompressedResource(resource)
        LOG.info("tarFileExistsAndNotEmpty:{}", tarFileExistsAndNotEmpty)
        // A valid cached archive with a non-empty extracted dir skips both download and extraction.
        if (tarFileExistsAndNotEmpty && checkDecompressedResource(extractedDir)) return true

        if (!resource.downloaded || !tarFileExistsAndNotEmpty) {

            val downloadResult = downloadResource(resource, tarGzPath)
            if (!downloadResult) {
                LOG.warn("failed to download: {}", resource.resourceUrl)
                return false
            }
        }

        // extract tar.gz
        val extractResult = extractResources(resource, extractedDir)
        if (!extractResult) {
            LOG.warn("failed to extract: {}", resource.resourceUrl)
            return false
        }
        return true
    }

    protected abstract fun getResource(dataSet: NvDataSet): NvUrlResource?

    protected abstract fun publishResource(dataSet: NvDataSet, resource: NvUrlResource): Boolean

    /**
     * Download resources by resource url to cache dir
     * @param resource, the resource to download
     * @param tarGzPath, write to cache path
     * @return success or not
     */
    private fun downloadResource(resource: NvUrlResource?, tarGzPath: String?): Boolean {
        if (resource == null) return false
        val resourceUrl = resource.resourceUrl
        if (TextUtils.isEmpty(resourceUrl)) return false

        var urlInputStream: InputStream? = null
        try {

            if (TextUtils.isEmpty(tarGzPath)) {
                LOG.warn("tarGzPath invalid!")
                return false
            }

            // The download is written to a .tmp file and renamed only after the copy finishes, so
            // the cache path does not receive a partial archive from a failed copy.
            val tmpPath = "$tarGzPath.tmp"

            // 60000 ms, i.e. a 60 s timeout for opening the URL stream.
            val timeout = 60000L
            urlInputStream = NvIoUtils.getUrlInputStream(resourceUrl, timeout)
            val out = FileOutputStream(tmpPath)
            val size = out.use { IOUtils.copy(urlInputStream, it) }
            try {
                Thread.sleep(100)
            } catch (e: Exception) { /* ignore */
            }

            val renameResult = FileUtils.rename(tmpPath, tarGzPath)
            LOG.warn("{} bytes downloaded: {} <= {} (renameResult:{})", size, tarGzPath, resourceUrl, renameResult)
            return renameResult
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        } finally {
            FileUtils.close(urlInputStream)
        }
        return false
    }

    /**
     * Check if valid resources downloaded
     * @param resource, never be null
     * @return valid or not
     */
    private fun checkCompressedResource(resource: NvUrlResource?): Boolean {
        if (resource == null) return false

        val tarGzPath = resource.generateCachePath()
        LOG.info("cachePath:{}", tarGzPath)

        return FileUtils.isValidFile(tarGzPath)
    }

    /**
     * Extract resources downloaded from remote to any location
     * @param resource, never be null
     * @param extractedPath, extract dest to this path
     * @return success or not
     */
    private fun extractResources(resource: NvUrlResource, extractedPath: String): Boolean {
        // The destination dir must exist or be created before extraction, otherwise the sync
        // fails.
        val result = FileUtils.checkAndMkdirs(extractedPath)
        if (!result) return false
        val tarGzPath = resource.generateCachePath()
        LOG.info("NvSyncUrlResource: tagGzPath:{}, extractedPath:{}", tarGzPath, extractedPath)

        val code = CompressUtils.extractTarGz(tarGzPath, extractedPath)
        // Only a return code of 3 from extractTarGz counts as success; any other code fails the
        // sync.
        return code == 3
    }

    private fun checkDecompressedResource(extractedDir: String): Boolean {
        return !FileUtils.isEmptyFolder(extractedDir)
    }

    companion object {

        private val LOG: Logger = LoggerFactory.getLogger(NvSyncUrlResource::class.java.simpleName)
    }

}

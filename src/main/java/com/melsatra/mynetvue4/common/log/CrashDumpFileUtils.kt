/*
 * Gathers native crash dump files (.dmp) from the app's log cache directory, zips them, and
 * uploads the archive to the user's log bucket through the aws helper. checkAndUpload runs the
 * work on an IO scheduler. The worker first deletes leftover dump_*.zip archives, then builds a
 * new archive named from the current time in milliseconds. The .dmp files are removed only after
 * the upload call returns, and the archive itself is deleted in every case.
 */
package com.melsatra.mynetvue4.common.log

import android.content.Context
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.file.filter.EndsWith
import com.melsatra.client.file.filter.StartsWith
import com.melsatra.client.file.filter.listByRules
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.api.aws
import com.melsatra.mynetvue4.api.keyManager
import com.melsatra.mynetvue4.api.user
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.io.File
import org.slf4j.LoggerFactory

object CrashDumpFileUtils {

    private val LOG = LoggerFactory.getLogger("CrashDumpFileUtils")

    fun checkAndUpload(context: Context) {
        RxJavaUtils.subscribeOnIO {
            doCheckAndUpload(context)
        }
    }

    private fun doCheckAndUpload(context: Context) {
        val dumpFileDirPath = NVAppConfig.getLogCache(context)
        if (dumpFileDirPath.isNullOrEmpty()) {
            LOG.error("dumpFileDirPath cannot be null or empty")
            return
        }
        val dumpFileDir = File(dumpFileDirPath)
        if (!dumpFileDir.exists() || !dumpFileDir.isDirectory) {
            LOG.error("dumpFileDirPath does not exists or is not directory! Path: $dumpFileDirPath")
            return
        }
        val appName = NVAppConfig.getAppName(context).lowercase()
        LOG.debug("appName:$appName, dumpFileDirPath:$dumpFileDirPath")
        // Clears archives that match the dump_ prefix and .zip suffix rules, so a new run does not
        // pick them up or leave them behind.
        dumpFileDir.listByRules(StartsWith(listOf("dump_")), EndsWith(listOf(".zip"))).forEach { string: String ->
            LOG.debug("delete $string")
            FileUtils.safeDelete(string)
        }
        val dumpFiles = dumpFileDir.listByRules(EndsWith(listOf(".dmp")))
                .map {
                    LOG.debug("dumpFile: $it")
                    File(it)
                }

        // A name such as dump_1700000000000.zip keeps archives from separate runs distinct.
        val targetZipFile = File(dumpFileDir, "dump_${NvDateTimeUtils.getMills()}.zip")
        if (dumpFiles.isEmpty()) {
            LOG.debug("No dmp file needs to be uploaded.")
            return
        }
        LOG.debug("target: ${targetZipFile.absolutePath}")
        try {
            val res = CompressUtils.zipFiles(dumpFiles.toTypedArray(), targetZipFile, null)
            if (res == null) {
                LOG.error("Failed to compress to ${targetZipFile.absolutePath}")
            } else {
                LOG.debug("compress to: ${targetZipFile.absolutePath} successfully")
                // Both values come from keyManager. Only the user name is validated, and it is
                // used to look up the stored client configuration.
                val userName: String? = keyManager(context) { userName }
                val userId: Long = keyManager(context) { userID }

                if (userName.isNullOrEmpty()) {
                    LOG.error("Invalid userName. Failed to get logBucket.")
                } else {
                    // Uses the configuration cached in preferences for this user and falls back to
                    // fetching it through getConfigurationV2.
                    val conf = PreferencesUtils.getClientConfiguration(context, userName)
                            ?: user(context) { getConfigurationV2(null) }
                    val logBucket = conf?.logBucket?.name
                    if (logBucket.isNullOrEmpty()) {
                        LOG.error("Invalid logBucket. Failed to get logBucket.")
                    } else {
                        val bucket = logBucket
                        // The key groups uploads by user ID, then by app name, then by date, and
                        // ends with the archive name.
                        val key = "${userId}/crash_dumps_$appName/${NvDateTimeUtils.getDate()}/${targetZipFile.name}"
                        LOG.debug("upload to: bucket:$bucket, key:$key")
                        aws(context) { uploadLog(bucket, key, targetZipFile) }
                        LOG.debug("upload to: ${bucket}/${key} successfully")
                        // The dump files are removed only after uploadLog returns normally, so a
                        // throwing upload leaves them in place for the next run.
                        dumpFiles.forEach {
                            LOG.debug("delete $it")
                            FileUtils.safeDelete(it)
                        }
                    }
                }
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            // The exception is logged and rethrown to the caller of this method; the finally block
            // below still deletes the archive.
            throw e
        } finally {
            // delete anyway
            FileUtils.safeDelete(targetZipFile)
        }
    }
}

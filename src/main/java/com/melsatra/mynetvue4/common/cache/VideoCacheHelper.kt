/*
 * Packs the input files of a media recording into a zip and uploads it to the log bucket named in
 * the client configuration, no more often than PreferencesUtils permits. uploadVideoCache filters
 * the inputs, builds an object key from user, date and app name, and zips the files with a comment
 * listing their names. It then uploads the zip, deletes it and records the upload time. Every
 * exception is caught and logged, so a failure at any step skips all later steps, including
 * recording the time.
 */
package com.melsatra.mynetvue4.common.cache

import android.content.Context
import android.text.TextUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.player.MediaRecordResult
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.common.log.CompressUtils
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.io.File
import java.util.Locale
import org.slf4j.LoggerFactory

object VideoCacheHelper {
    private val log = LoggerFactory.getLogger(VideoCacheHelper::class.java.simpleName)

    fun uploadVideoCache(context: Context, result: MediaRecordResult) {
        try {
            log.info("inputs:${result.inputs}, output:${result.output}")
            if (!PreferencesUtils.shouldUploadVideoCache(context)) {
                log.warn("Uploaded once recently")
                return
            }
            // Only non-empty paths that exist on disk are kept.
            val validFiles = result.inputs.filter { !StringUtils.isNullOrEmpty(it) && File(it).exists() }.map { File(it) }.toTypedArray()
            if (validFiles.isEmpty()) {
                log.warn("No valid file to be uploaded!")
                return
            }

            val date = NvDateTimeUtils.getDate()
            // The zip sits beside result.output, named by appending an underscore, the date and
            // .zip.
            val zipFile = File(result.output + "_" + date + ".zip")
            val userCredential = NvManagers.SERVICE.key()?.userCredential
            val userId = userCredential?.userID ?: 0
            val userName = userCredential?.userName ?: ""
            // When there is no signed-in user id above zero, the last stored user id goes into the
            // object key.
            val userID = if (userId <= 0) PreferencesUtils.getLastUserID(context) else userId

            val config = PreferencesUtils.getClientConfiguration(context, userName)
            if (config?.logBucket == null || TextUtils.isEmpty(config.logBucket.name)) {
                // This exception is caught below, so a missing bucket or bucket name only logs
                // which part was absent and stops the upload.
                throw IllegalStateException(String.format("Unknown bucket: cfg=%s, bucket=%s", if (config == null) "N" else "Y", if (config != null && config.logBucket != null) config.logBucket.name else "N"))
            }

            val appName = NVAppConfig.getAppName(context)
            val bucketName = config.logBucket.name
            // This gives a key such as 42/date/app_zipname, grouping uploads by user and then by
            // date.
            val objectName = String.format(Locale.ENGLISH, "%d/%s/%s_%s", userID, date, appName, zipFile.name)
            val entries = java.util.ArrayList<String>(validFiles.size)
            for (validFile in validFiles) {
                val path = validFile.absolutePath
                // Each entry keeps the text from the last slash onward, slash included; for
                // example, /data/a/clip.mp4 becomes /clip.mp4.
                val start = Math.max(0, path.lastIndexOf("/"))
                val end = Math.min(path.length, 10880)
                entries.add(path.substring(start, end))
            }
            val zipResult = CompressUtils.zipFiles(validFiles, zipFile, UploadLogTask.generateComment(entries))
            log.info("zipFile: $zipResult, p:${zipFile.absolutePath}")

            NvManagers.SERVICE.aws().uploadLog(bucketName, objectName, zipFile)
            log.info("uploaded: $bucketName, $objectName")
            FileUtils.safeDelete(zipFile)
            // The time is recorded only after the upload and delete calls return without an
            // exception.
            PreferencesUtils.updateVideoCacheUploadTime(context)
        } catch (e: Exception) {
            log.error(Throwables.getStackTraceAsString(e))
        }
    }
}

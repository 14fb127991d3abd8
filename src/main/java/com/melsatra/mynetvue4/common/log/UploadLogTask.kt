/*
 * Gathers log files for each requested type into zip archives, uploads the archives to a storage
 * bucket through the client manager, and deletes each archive once its upload call returns. call()
 * runs under a class-wide lock. It validates input, throttles quiet runs with needUpload, and
 * loads the user identity and managers into fields. It then prunes old files, resolves the bucket,
 * and compresses and uploads each type in turn. loadData must run first, because
 * generateS3UploadKey reads userID and uploadLog uses clientManager. The timestamp saved at the
 * end feeds the three-hour throttle.
 */
package com.melsatra.mynetvue4.common.log

import android.content.Context
import android.text.TextUtils
import com.google.common.base.Throwables
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import java.io.File
import java.io.FileFilter
import java.util.ArrayList
import java.util.Collections
import java.util.Locale
import java.util.concurrent.Callable
import kotlin.math.abs
import org.slf4j.LoggerFactory

/**
 * When quietly is true, call refuses to run if the last recorded upload was under three hours ago.
 * types must be non-empty or call throws.
 */
class UploadLogTask(private val context: Context,
                    private val types: List<LogFileType>,
                    private val quietly: Boolean) : Callable<Boolean> {

    private var userID: Long = 0
    private var userName: String? = null
    private val appName: String = NVAppConfig.getAppName(context)
    private var serialNumbers: MutableList<String>? = null
    private var clientManager: AmazonClientManager? = null
    /**
     * Captured once at construction, so every key built by one task shares the same date segment,
     * even if call runs much later.
     */
    private val dateTime: String = NvDateTimeUtils.getDate()

    override fun call(): Boolean {
        // Locks on the class object rather than the instance, so separate tasks never compress,
        // delete or upload from the shared directories at the same time.
        synchronized(UploadLogTask::class.java) {
            require(!types.isEmpty())
            { String.format("types=%d", types.size) }
            // The throttle only applies to quiet runs, and it ends the call with an exception
            // rather than returning false.
            if (quietly && !needUpload(context))
                throw Exception("Ignore upload task too frequent!")
            loadData()
            // loadData turns a missing name into "", so a run with no stored credential or email
            // fails here.
            check(userID != 0L && !TextUtils.isEmpty(userName))
            { String.format("Failed to upload, ID=%d, name=%s", userID, userName) }

            removeExpiredFiles()

            val clientConfiguration = PreferencesUtils.getClientConfiguration(context, userName)
            check(clientConfiguration?.logBucket != null && !TextUtils.isEmpty(clientConfiguration.logBucket.name))
            { String.format("Unknown bucket: cfg=%s, bucket=%s", if(clientConfiguration != null) "Y" else "N", if (clientConfiguration?.logBucket != null) clientConfiguration.logBucket.name else "N") }

            var hasAnyUploaded = false
            // The bucket name becomes the receiver, passed as this. The non-short-circuit or keeps
            // uploading every later type after one has succeeded.
            with (clientConfiguration?.logBucket?.name!!) {
                for (type in types) {
                    compressLogFiles(context, type)
                    hasAnyUploaded = hasAnyUploaded or uploadAllLogs(type, this)
                }
            }
            LOG.info("hasAnyUploaded: {}", hasAnyUploaded)
            // Recorded whenever the loop finishes, even if nothing was uploaded, which restarts
            // the three-hour window.
            PreferencesUtils.setLastLogUploadTs(context)
            serialNumbers?.clear()
            serialNumbers = null
            clientManager = null
            return true
        }
    }

    private fun removeExpiredFiles() {
        // A one-time purge, guarded by a preference flag, that deletes every DAILY cache file and
        // zip.
        if (!PreferencesUtils.hasCleaned2018Logs(context)) {
            File(LogFileType.DAILY.getCacheDir(context)).listFiles({
                file: File ->
                LOG.debug("2018.logs.deleted: {}", file.name)
                file.delete()
                true
            })
            for(file in LogFileType.DAILY.getZipFiles(context)) {
                LOG.debug("2018.zip.deleted: {}", file.name)
                file.delete()
            }
            PreferencesUtils.set2018LogsCleaned(context)
        }
        // Deletion happens as a side effect inside the filter. abs also removes files stamped more
        // than a week in the future.
        val fileFilter = FileFilter {
            // one week in milliseconds
            val mDelta = 604800000L
            if (abs(System.currentTimeMillis() - it!!.lastModified()) >= mDelta) {
                LOG.debug("file.delete.last-week: {}", it.name)
                it.delete()
            }
            true
        }
        // Applied to the DAILY cache directory and the shared zip directory, and the returned
        // arrays are ignored.
        File(LogFileType.DAILY.getCacheDir(context)).listFiles(fileFilter)
        File(LogFileType.getZipDir(context)).listFiles(fileFilter)
    }

    private fun loadData() {
        val svcManager = NvManagers.SERVICE.key()
        val userCredential = svcManager?.userCredential
        if (userCredential != null) {
            userID = userCredential.userID
            userName = userCredential.userName
        }
        // When there is no live credential, or its ID is not positive, the last stored ID and
        // email are used instead.
        if (userID <= 0) {
            userID = PreferencesUtils.getLastUserID(context)
        }
        if (TextUtils.isEmpty(userName)) {
            userName = PreferencesUtils.getLastUserEmail(context)
        }
        if (TextUtils.isEmpty(userName)) {
            userName = ""
        }

        val nodeManager = NvManagers.checkIfUpdate(context).node()
        clientManager = NvManagers.checkIfUpdate(context).aws()
        serialNumbers = nodeManager.serialNumbers
    }

    @Synchronized
    private fun compressLogFiles(context: Context, type: LogFileType) {
        try {
            val logDir = type.getCacheDir(context)
            val logFiles = type.listFiles(File(logDir))
            // Source logs are deleted only after zipFiles returns normally. On an exception they
            // stay in place and are zipped again on the next run.
            if (logFiles != null && !logFiles.isEmpty()) {
                val comments = generateComment(logFiles)
                val zipFilePath = type.createZipPath(context)
                val zipFile = File(zipFilePath)
                CompressUtils.zipFiles(logFiles, zipFile, comments)
                logFiles.forEach { FileUtils.safeDelete(it) }
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Builds a list of short names for files that still exist, with duplicates removed, and
     * formats it with the companion's generateComment.
     */
    private fun generateComment(files: Array<File>): String? {
        val comments = ArrayList<String>()
        var fileName: String
        for (f in files) {
            try {
                if (f.exists()) {
                    fileName = f.name
                    fileName = LogFileType.getShortFileName(fileName)
                    if (!comments.contains(fileName)) {
                        comments.add(fileName)
                    }
                }
            } catch (e: Exception) {
                LOG.error("err:{}", Throwables.getStackTraceAsString(e))
            }

        }
        return generateComment(comments)
    }

    @Synchronized private fun uploadAllLogs(type: LogFileType, bucketName: String): Boolean {
        var hasAnyUploaded = false
        val zipFiles = type.getZipFiles(context)
        if (zipFiles == null || zipFiles.isEmpty()) {
            return false
        }

        for (zipFile in zipFiles) {
            try {
                // A failing zip is logged and skipped, so one bad archive does not stop the rest.
                hasAnyUploaded = hasAnyUploaded or uploadLog(type, zipFile, bucketName)
            } catch (e: Exception) {
                LOG.error("type:{}, path:{}, err:{}", type, zipFile.absoluteFile, Throwables.getStackTraceAsString(e))
            }

        }
        return  hasAnyUploaded
    }

    private fun uploadLog(type: LogFileType?, zipFile: File?, bucketName: String): Boolean {
        if (zipFile == null || type == null) {
            return false
        }

        val fileName = generateS3UploadKey(zipFile.name)
        LOG.info("uploadLog start: b:{}, k:{}, f:{}", bucketName, fileName, zipFile)
        // Only a NullPointerException is caught here. Other exceptions reach uploadAllLogs, and in
        // both cases the zip is kept for a retry.
        try {
            clientManager!!.uploadLog(bucketName, fileName, zipFile)
        } catch (e: NullPointerException) {
            LOG.error("uploadLog failed: {}, err:{}", fileName, Throwables.getStackTraceAsString(e))
            return false
        }

        val comment = FileUtils.getZipFileComment(zipFile)
        // The comment is read before the delete, since the file is gone afterwards.
        val isFileDeleted = FileUtils.safeDelete(zipFile)
        LOG.info("uploadLog: {} success(comment:{}, delete:{})!", fileName, comment, isFileDeleted)
        return true
    }

    private fun generateS3UploadKey(fileName: String): String {
        // For example, userID 42, dateTime D, appName A and file x.zip give "42/D/A_x.zip".
        return String.format(Locale.ENGLISH, "%d/%s/%s_%s", userID, dateTime, appName, fileName)
    }

    interface Callback {
        fun uploadError(e: Throwable)
        fun uploadSuccess()
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("UploadLogTask")

        @JvmStatic
        fun needUpload(context: Context): Boolean {
            val lastUploadTime = PreferencesUtils.getLastLogUploadTs(context)
            // three hours in milliseconds
            val expires = 10800000L
            // 10800000 ms is three hours, so needUpload returns true once that much time has
            // passed since the last upload.
            val isExpired = NvDateTimeUtils.isExpired(lastUploadTime, expires)
            LOG.info("lastUploadTime:{}, expired:{}", lastUploadTime, isExpired)
            return isExpired
        }

        fun generateComment(comments: List<String>): String? {
            var result : String?
            try {
                val size = comments.size
                // Fewer than six names are printed whole, such as "[a, b]". Six or more are sorted
                // in place, and only the count plus the first three and last three are kept. For
                // example, names a to h give "total:8;a,b,c,f,g,h".
                if (size < 6) {
                    result = comments.toTypedArray().contentToString()
                } else {
                    Collections.sort(comments)
                    result = "total:" + size + ";" + comments[0] + "," + comments[1] + "," + comments[2] + "," +
                            comments[size - 3] + "," +
                            comments[size - 2] + "," +
                            comments[size - 1]
                }
            } catch (e: Exception) {
                // On failure the comment becomes the exception message, which may be null.
                result = e.message
                LOG.error(Throwables.getStackTraceAsString(e))
            }
            return result
        }
    }
}

/*
 * Downloads HLS segments into a per-alert cache directory and keeps a record file so a later run
 * can reuse them. Subclasses fill tsFileList in download, and saveFileListInfoToRecord writes the
 * sorted list with file sizes. restoreFileListInfoFromRecord accepts that list back only if every
 * file still has its recorded size and the count matches. create picks the subclass, and
 * getFilePathList gives the ordered paths plus an optional ending video.
 */
package com.melsatra.client.media.hls

import android.content.Context
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.media.ContainerFormat
import com.melsatra.client.media.MediaContainerParser
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.getAllLinesFromPath
import com.melsatra.client.utils.writeAllLinesToPath
import org.slf4j.LoggerFactory
import java.io.File
import java.io.IOException

const val REQUIRED_MEDIA_FORMAT_FOR_ENDING = false

abstract class TsFileDownloader(val recordUrl: String, val cacheDir: String, val alertTime: Long, val mediaContainerParser: MediaContainerParser, var containerFormat: ContainerFormat? = null) {
    internal val tsFileList = mutableListOf<TsFileInfo>()
    private val recordFilePath = "$cacheDir/record.log"

    @Throws(IOException::class)
    abstract fun download(context: Context, progressReporter: (progress: Int) -> Unit, tsFileReporter: ((tsFilePath: String, index: Int, total: Int) -> Unit)? = null): Boolean
    fun getFileList() = sortTsFiles(tsFileList)
    /**
     * True while less than 60000 ms have passed since alertTime.
     */
    val mayBeUploading: Boolean get() = System.currentTimeMillis() - alertTime < 60000

    @Throws(IOException::class)
    protected fun saveFileListInfoToRecord() {
        // Record format is a "total:N" line, then one "size:absolutePath" line per file in sorted
        // order.
        val recordLines = mutableListOf<String>()

        getFileList().also { fileList ->
            recordLines.add("total:${fileList.size}")
            fileList.forEach {
                val f = File(it.filePath)
                recordLines.add("${f.length()}:${f.absolutePath}")
            }
        }

        recordFilePath.writeAllLinesToPath(recordLines)
    }

    protected fun restoreFileListInfoFromRecord(context: Context): Boolean {
        File(recordFilePath).apply {
            // A missing or empty record means there is nothing to restore.
            if (!exists() || length() == 0L) return false
        }

        var totalCount = -1
        var isAllFilesAreOk = true
        val fileList = mutableListOf<TsFileInfo>()

        // Each valid line returns true and a failed check returns false; total:0 also counts as a
        // failure.
        recordFilePath.getAllLinesFromPath {
            when {
                it.startsWith("total:") -> {
                    totalCount = it.substringAfter("total:").toInt()
                    if (totalCount == 0) {
                        isAllFilesAreOk = false
                    } else {
                        return@getAllLinesFromPath true
                    }
                }
                else -> {
                    // The path is everything after the first colon, so it may itself contain
                    // colons.
                    val size = it.substringBefore(":").toLong()
                    val filePath = it.substringAfter(":")
                    val f = File(filePath)

                    if (!f.exists() || f.length() != size) {
                        isAllFilesAreOk = false
                    } else {
                        val fileUrl = f.absolutePath
                        fileList.add(TsFileInfo(fileUrl, fileUrl))
                        return@getAllLinesFromPath true
                    }
                }
            }
            return@getAllLinesFromPath false
        }

        // totalCount stays -1 when no total line was read, so the count check fails. For example,
        // "total:2" with both files at their recorded sizes gives 2 == 2 and replaces tsFileList;
        // if one file has shrunk, tsFileList is left unchanged.
        isAllFilesAreOk = when {
            !isAllFilesAreOk -> false
            totalCount != fileList.size -> false
            else -> true
        }

        if (isAllFilesAreOk) {
            tsFileList.clear()
            tsFileList.addAll(fileList)
        }

        return isAllFilesAreOk
    }

    fun getFilePathList(endingVideoTsFilePath: String?): List<String> {
        fun List<String>.addCustomFile(file: String?): List<String> {
            return if (!file.isNullOrEmpty()) this + file else this
        }

        return getFileList().map { it.filePath }.addCustomFile(endingVideoTsFilePath)
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(TsFileDownloader::class.java.simpleName)

        fun create(device: NVLocalDeviceNode, alertTime: Long, recordUrl: String?, tsRecordDir: String?, mediaContainerParser: MediaContainerParser): TsFileDownloader {
            val cacheDir = AmazonUtils.getCachePath(device, "${device.ownerName}/${device.serialNumber}/$alertTime")
            return if (!tsRecordDir.isNullOrEmpty()) {
                // A non-empty tsRecordDir selects V2, otherwise V1; a null cache path throws here.
                TsFileDownloaderV2(tsRecordDir, cacheDir!!, alertTime, mediaContainerParser)
            } else {
                TsFileDownloaderV1(recordUrl, cacheDir!!, alertTime, mediaContainerParser)
            }
        }

        fun formatTsFileName(url: String, index: Int): String {
            return try {
                // Keeps the text from "slice_" through ".ts", so "/p/slice_0_58_1591754475.ts?k=1"
                // gives "slice_0_58_1591754475.ts"; without "slice_" the substring throws, and
                // index 7 becomes "007.ts".
                url.subSequence(url.indexOf("slice_"), url.indexOf(".ts") + 3).toString()
            } catch (ignore: Exception) {
                String.format("%03d.ts", index)
            }
        }

        private fun sortTsFiles(files: List<TsFileInfo>): List<TsFileInfo> {
            // Sorts by the third underscore field, so slice_0_58_1591754475.ts sorts as 58; names
            // with no number there, such as "007.ts", give null and come first.
            return files.sortedBy { it.filePath.substringAfterLast("/").split("_").getOrNull(2)?.toIntOrNull() }
        }
    }
}

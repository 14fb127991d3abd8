/*
 * Downloads a recording's segment objects from a bucket into the cache directory, reporting
 * progress from 10 to 80. download splits recordUrl into bucket and key and lists the objects
 * under that key. It then stops early, or restores the inherited tsFileList from a saved record,
 * or downloads each object and saves the list.
 */
package com.melsatra.client.media.hls

import android.content.Context
import com.melsatra.client.api.NvManagers
import com.melsatra.client.media.MediaContainerParser
import java.io.File

internal class TsFileDownloaderV2(
    tsRecordDir: String?,
    cacheDir: String,
    alertTime: Long,
    mediaContainerParser: MediaContainerParser,
)
    : TsFileDownloader(
    (tsRecordDir?: throw IllegalArgumentException("recordUrl invalid")),
    cacheDir,
    alertTime,
    mediaContainerParser,
) {
    override fun download(
        context: Context,
        progressReporter: (Int) -> Unit,
        tsFileReporter: ((String, Int, Int) -> Unit)?
    ): Boolean {
        val (bucketId, objectKey) = splitBucketKeyOrThrow(recordUrl)
        val manager = NvManagers.checkIfUpdate(context).aws()
        val objectList = manager.listObject(bucketId, objectKey, 30)
        val tsKeyList = objectList.map { it.key }
        progressReporter(10)
        // Without any key ending in _1.ts, this returns false only while mayBeUploading is set;
        // otherwise whatever was listed is downloaded.
        if (!tsKeyList.isTsFinished() && mayBeUploading) {
            return false
        }
        if (restoreFileListInfoFromRecord(context)) return true
        tsFileList.clear()
        tsKeyList.forEachIndexed { index, tsName ->
            val fileName = formatTsFileName(tsName, index)
            val tsFilePath = "${cacheDir}/${fileName}"
            manager.downloadAwsFile(bucketId, tsName, File(tsFilePath))
            tsFileReporter?.invoke(tsFilePath, index+1, tsKeyList.size)
            // Uses index, not index+1, so 4 files report 10, 27, 45 and 62, and 80 is reported
            // only after the list is saved.
            progressReporter((70 * (index.toFloat()/tsKeyList.size)).toInt() + 10)
            tsFileList.add(TsFileInfo(tsName, tsFilePath))
        }
        saveFileListInfoToRecord()
        progressReporter(80)
        return true
    }

    private fun List<String>.isTsFinished(): Boolean = any { it.endsWith("_1.ts")  }

    private fun splitBucketKeyOrThrow(url: String?): BucketKey {
        return splitBucketKeyOrNull(url)
            ?: throw Exception("split bucket key from $url failed")
    }

    // Record url has the form "bucket:key".
    private fun splitBucketKeyOrNull(url: String?): BucketKey? {
        // Only the first two pieces count: "a:b:c" gives bucket a and key b, while a url with no
        // colon has no key and yields null.
        val split = url?.split(":")
        val bucket = split?.firstOrNull()
        val key = split?.getOrNull(1)
        return if (bucket == null || key == null) {
            null
        } else {
            BucketKey(bucket, key)
        }
    }

    data class BucketKey(
        val bucket: String,
        val key: String,
    )
}

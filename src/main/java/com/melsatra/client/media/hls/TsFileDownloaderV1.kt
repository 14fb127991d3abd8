/*
 * Fetches the playlist from recordUrl, then either restores segments from the record or downloads
 * every listed segment and saves a new record, reporting progress from 5 to 80.
 */
package com.melsatra.client.media.hls

import android.content.Context
import com.melsatra.client.media.MediaContainerParser
import com.melsatra.client.utils.OkhttpUtils
import okhttp3.OkHttpClient
import java.io.IOException

class TsFileDownloaderV1(recordUrl: String?, cacheDir: String, alertTime: Long, mediaContainerParser: MediaContainerParser)
    : TsFileDownloader(recordUrl ?: throw IllegalArgumentException("recordUrl invalid"), cacheDir, alertTime, mediaContainerParser)
{
    private val httpClient: OkHttpClient = OkhttpUtils.createOkhttpClient()

    @Throws(IOException::class)
    override fun download(context: Context, progressReporter: (progress: Int) -> Unit, tsFileReporter: ((tsFilePath: String, index: Int, total: Int) -> Unit)?): Boolean {
        val m3u8FilePath = "$cacheDir/index.m3u8"

        //download m3u8 file from remote to local
        OkhttpUtils.download(httpClient, recordUrl, m3u8FilePath, true)
        progressReporter.invoke(5)

        val m3u8Info = M3U8FileInfo.parseFromFile(m3u8FilePath)
        progressReporter.invoke(10)

        // With no end tag and an alert under a minute old, it returns false before fetching any
        // segments.
        if (!m3u8Info.hasEndTag && this.mayBeUploading) {
            LOG.info("uploading: ${this.mayBeUploading}, m3u8.ends: ${m3u8Info.hasEndTag}")
            return false
        }

        return if (restoreFileListInfoFromRecord(context)) {
            true
        } else {
            tsFileList.clear()
            m3u8Info.tsUrls.forEachIndexed { index, url ->
                val fileName = formatTsFileName(url, index)
                val filePath = "$cacheDir/$fileName"

                OkhttpUtils.download(httpClient, url, filePath)
                // Reports 10 to 80: with 10 segments, index 4 gives 4/10*70+10 = 38 and the last
                // gives 73.
                progressReporter.invoke(((index.toFloat() / m3u8Info.tsUrls.size) * 70).toInt() + 10)
                tsFileReporter?.invoke(filePath, index + 1, m3u8Info.tsUrls.size)
                tsFileList.add(TsFileInfo(url, filePath))
            }

            // Saved after all downloads so a later call can restore instead of downloading again.
            saveFileListInfoToRecord()
            progressReporter.invoke(80)

            true
        }
    }
}

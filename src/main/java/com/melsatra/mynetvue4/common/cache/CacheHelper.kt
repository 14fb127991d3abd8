/*
 * Trims on-disk caches on the IO thread: each public entry wraps private cleaners in
 * RxJavaUtils.subscribeOnIO and only logs failures. checkAndDeleteFileCache runs the size-based
 * video cleaner and then the log cleaner. The video cleaner always ends by sweeping week-old .temp
 * and .nvt3 files through cleanDirs, which gathers paths with collectFiles before deleting them.
 * clearTempCloudMediaCache empties two media directories under Android/data but keeps .mp4 files.
 * The only state shared between calls is the logger and the mutable CACHE_MAX_SIZE, and none of
 * these methods read CACHE_MAX_SIZE.
 */
package com.melsatra.mynetvue4.common.cache

import android.content.Context
import android.os.StatFs
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.dirExists
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.io.FileFilter
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

object CacheHelper {
    internal val LOG = LoggerFactory.getLogger(CacheHelper::class.java.simpleName)

    /**
     * This is public and mutable, and the methods below take their limit as a parameter instead of
     * reading it.
     */
    var CACHE_MAX_SIZE: Double = 250.0
    private const val MB = 1024 * 1024f

    /**
     * Cleans the video cache and the Agora log cache on the IO thread
     */
    @JvmStatic
    fun checkAndDeleteFileCache(context: Context?, cacheMaxSize: Double): Disposable {
        // The Callable yields the log cleaner's boolean, which the empty success consumer ignores;
        // the error consumer only logs.
        return RxJavaUtils.subscribeOnIO(Callable {
            cleanVideoCache(context, cacheMaxSize)
            // The log limit is MB as a double, 1048576.0, compared directly with the folder size
            // measured by the log cleaner.
            cleanAgoraLogCache(context, MB.toDouble())
        }, Consumer {

        }, Consumer { throwable -> LOG.error(Throwables.getStackTraceAsString(throwable)) })
    }

    private fun cleanVideoCache(context: Context?, cacheMaxSize: Double): Boolean {
        var videoCachePath = ""
        try {
            // Taking substring(0, length) yields the whole VIDEO_MP4_PATH string.
            videoCachePath = NVAppConfig.VIDEO_MP4_PATH.substring(0, NVAppConfig.VIDEO_MP4_PATH.length)
            val sdkDirPath = NVAppConfig.getReachableDir(context)
            val sdCard = StatFs(sdkDirPath)

            // Free and total space are only logged; the decision below depends on usedSize alone.
            val availableSize = sdCard.availableBytes / MB
            val totalSize = sdCard.totalBytes / MB
            val usedSize = FileUtils.getFolderSize(File(sdkDirPath)) + FileUtils.getFolderSize(File(videoCachePath))
            LOG.warn("used: $usedSize Mb, videoCachePath: $videoCachePath, total:$totalSize, block:$availableSize")

            // When the combined size of both folders exceeds the limit, both folders are deleted;
            // for example, 200 plus 80 against 250 clears both.
            if (cacheMaxSize < usedSize) {
                FileUtils.deleteFolder(sdkDirPath, true)
                FileUtils.deleteFolder(videoCachePath, true)
                LOG.info("{} Mb is cleaned!", usedSize)
                return true
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            return false
        } finally {
            // A finally block runs after the early return, after a caught exception and on the
            // normal path, so the .temp and .nvt3 sweep happens in every case.
            cleanDirs(NVAppConfig.getCloudStoragePublicDir(context), ".temp")
            cleanDirs(NVAppConfig.getMp4Dir(context), ".temp")
            cleanDirs(NVAppConfig.getCloudStoragePublicDir(context), ".nvt3")
            cleanDirs(NVAppConfig.getMp4Dir(context), ".nvt3")
        }
        // Reaching here means no deletion was needed; only a caught exception gives false.
        return true
    }

    private fun cleanAgoraLogCache(context: Context?, cacheMaxSize: Double): Boolean {
        try {
            val sdkLogDir = NVAppConfig.getLogDir(context, "agora.io.log")
            // A missing log directory returns false before any size is read.
            if (!sdkLogDir.dirExists) {
                return false
            }
            val sdCard = StatFs(sdkLogDir)
            val availableSize = sdCard.availableBytes / MB
            val totalSize = sdCard.totalBytes / MB
            val usedSize = FileUtils.getFolderSize(File(sdkLogDir))
            LOG.info("used: $usedSize Mb, sdkLogDir: $sdkLogDir, total:$totalSize, block:$availableSize")

            if (cacheMaxSize < usedSize) {
                FileUtils.deleteFolder(sdkLogDir, false)
                LOG.info("{} Mb is cleaned!", usedSize)
                return true
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
            return false
        }
        return true
    }

    /**
     * @param suffix specific files, such as ".temp"
     * @param expired the default value is One week; a matching file is collected when it is older than expired
     */
    private fun collectFiles(filePaths: java.util.ArrayList<String>, dirPath: String, suffix: String, expired: Long = 1000 * 60 * 60 * 24 * 7L) {
        // An empty path ends the walk at this level.
        if (dirPath.isNullOrEmpty()) {
            return
        }
        // The filter is used only to fill filePaths as a side effect; the array that listFiles
        // returns is ignored.
        File(dirPath).listFiles(FileFilter {
            // Matching is on the full path, so an old enough directory whose name ends with the
            // suffix is collected itself rather than searched. With the default of 604,800,000 ms,
            // a file last modified eight days ago qualifies.
            if (it.absolutePath.endsWith(suffix) && System.currentTimeMillis() - it.lastModified() > expired) {
                filePaths?.add(it.absolutePath)
                return@FileFilter true
            } else if (it.isDirectory) {
                // The recursive call does not pass expired, so nested levels use the default week.
                collectFiles(filePaths, it.absolutePath, suffix)
            }
            false
        })
    }

    private fun cleanDirs(dirPath: String, suffix: String, expired: Long = 1000 * 60 * 60 * 24 * 7L) {
        if (!dirPath.dirExists) {
            LOG.warn("Dir not found: $dirPath")
            return
        }
        try {
            // Paths are gathered first and deleted afterwards, so nothing is removed while
            // listFiles is still walking a directory.
            val tempFiles = ArrayList<String>()
            collectFiles(tempFiles, dirPath, suffix, expired)
            tempFiles.forEach {
                FileUtils.safeDelete(it)
                LOG.debug("clean: $it")
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Clears the temporary cloud media cache, keeping .mp4 files
     */
    @JvmStatic
    fun clearTempCloudMediaCache(context: Context): Disposable {
        return RxJavaUtils.subscribeOnIO(Callable one@{
            // Both directories are always attempted; the result is false if either one fails.
            val mp4Cleared = clearDirsUnderCache(File(NVAppConfig.VIDEO_MP4_PATH))
            val cloudCleared = clearDirsUnderCache(File(NVAppConfig.getCloudStoragePublicDir(context)))
            return@one mp4Cleared && cloudCleared
        }, Consumer {
            // This logs whenever no exception occurs, even when the returned value is false.
            LOG.debug("clear cloud media cache success")
        }, Consumer {
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    private fun clearDirsUnderCache(dir: File): Boolean {
        if (!dir.exists()) {
            return false
        }
        val path = dir.absolutePath
        // Any directory outside an Android/data path is refused, returning false without deleting
        // anything.
        if (!path.contains("Android/data")) {
            return false
        }
        val childs = dir.listFiles()
        // A null listing or an empty directory counts as failure.
        if (childs == null || childs.isEmpty()) {
            return false
        }
        // Subdirectories are removed whole, and loose files are removed unless they end in .mp4.
        childs.forEach {
            if (it.isDirectory) {
                FileUtils.deleteFolder(it.path, true)
            } else if (it.isFile) {
                if (!it.path.endsWith(".mp4")) {
                    FileUtils.deleteFolder(it.path, true)
                }
            }
        }
        return true
    }
}

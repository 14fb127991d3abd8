/*
 * Keeps a list of media slices of one media type, filtered and ordered by timestamp, along with a
 * cache directory created beside a target MP4 path. The constructor validates its arguments and
 * creates that directory. pick rebuilds the slice list from candidate slices, using a Picker to
 * count rejections, and clean deletes the picked files and the temporary folder. Subclasses supply
 * the transcode path and run per-item work through NVMediaTrackSimpleTask. The slice list is a
 * synchronized list; pick is also guarded by the instance monitor and, when it is free, by the
 * lock.
 */
package com.melsatra.client.media.track

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.meta.NVMediaSlice
import com.melsatra.client.media.mux.NVMediaConverterException
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.utils.CompareUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables

import java.io.File
import java.util.ArrayList
import java.util.Collections
import java.util.LinkedList
import java.util.concurrent.locks.ReentrantLock

import org.slf4j.LoggerFactory

/**
 * Subclasses fix T to their slice type. init throws NVMediaConverterException for a null or
 * UNKNOWN type, an empty path or an empty cache name, so no track exists with those values.
 */
abstract class NVMediaTrack<T : NVMediaSlice> constructor(targetMp4Path: String, cacheDirName: String, type: NVTMediaType?) {
    companion object {
        private val LOGGER = LoggerFactory.getLogger("NVMediaTrack")!!
        const val CLEAN_CACHE_FILES = true
    }

    /**
     * Holds the current picked slices; pick clears and refills it on every call, so earlier
     * results change with it.
     */
    private val metaData = Collections.synchronizedList(LinkedList<T>())
    /**
     * pick takes this only with tryLock and carries on even when another holder has it, so it does
     * not keep other holders out of pick.
     */
    protected val lock = ReentrantLock()
    @Deprecated(message = "")
    val finalOutput: String
    val type: NVTMediaType
    val cacheDir: File
    val cachePath: String get() = cacheDir.absolutePath
    /**
     * Set to cacheDirName and used only as the prefix in log lines.
     */
    protected val tag: String

    init {
        if (type == null || NVTMediaType.UNKNOWN == type) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid media type: $type")
        }

        if (StringUtils.isNullOrEmpty(targetMp4Path)) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid targetMp4Path: $targetMp4Path")
        }

        if (StringUtils.isNullOrEmpty(cacheDirName)) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid cacheDirName: $cacheDirName")
        }

        // The cache sits inside a folder beside the target: target /x/a.mp4 with name video gives
        // /x/a.mp4.<MP4_TEMP_POSTFIX>/video. clean later removes that whole folder.
        val cacheDirPath = String.format("%s.%s%s%s", targetMp4Path, NVAppConfig.MP4_TEMP_POSTFIX, File.separator, cacheDirName)
        if (!FileUtils.checkAndMkdirs(cacheDirPath, true)) {
            throw NVMediaConverterException("NVMediaTrack: init<> with invalid cache dir: $cacheDirPath")
        }

        this.finalOutput = targetMp4Path
        this.cacheDir = File(cacheDirPath)
        this.type = type
        this.tag = cacheDirName
    }

    fun isEmpty(): Boolean {
        return metaData.isEmpty()
    }

    /**
     * Reads only the first slice, which after pick's sort is the earliest by file timestamp. It is
     * false when no slice is picked.
     */
    val isVideoHasOsd: Boolean
        get() {
            val slice = metaData.firstOrNull()
            return slice != null && slice.videoHasOsd
        }

    /**
     * Returns a read-only view over the live list, not a copy, so it shows the result of any later
     * pick.
     */
    fun metaData(): List<T> {
        return Collections.unmodifiableList(metaData)
    }

    @JvmOverloads
    @Synchronized
    fun pick(origin: List<T>?, allowConflict: Boolean = false): List<T> {
        // The tryLock result is kept so that finally releases the lock only when this call
        // acquired it.
        val isLockSuc = lock.tryLock()
        return try {
            // Clearing first means that null, empty or failing input leaves no slices over from an
            // earlier pick.
            metaData.clear()
            if (type == null || origin == null || origin.isEmpty()) {
                LOGGER.warn("tag:{}, type:{}, origin: {}!", tag, type, if (origin == null) "invalid" else "empty")
                return emptyList()
            }

            val totalAmount = origin.size
            // A lone slice is taken as is, without the validity, type or overlap checks below.
            if (totalAmount == 1) {
                LOGGER.info("tag:{}, single.", tag)
                metaData.addAll(origin)
                return Collections.unmodifiableList(metaData)
            }

            val picker = Picker<T>()
            for (slice in origin) {
                // A slice whose firstPts is not below its lastPTS has no positive span and is
                // counted as invalid.
                if (slice == null || slice.type == null || NVTMediaType.UNKNOWN == slice.type || slice.firstPts >= slice.lastPTS) {
                    picker.invalids++
                    LOGGER.debug("tag:{}, invalid:{}", tag, slice)
                } else if (slice.type != type) {
                    picker.others++
                    LOGGER.debug("tag:{}, invalid:{}", tag, slice)
                } else {
                    // Overlap is judged against the end of the last kept slice, in input order.
                    // lastEndPts starts at 0, so a slice starting at 0 or earlier conflicts even
                    // when nothing is kept yet. After keeping 100..200, a slice starting at 150
                    // conflicts and one starting at 201 is kept.
                    if (slice.firstPts <= picker.lastEndPts) {
                        picker.conflicts++
                        LOGGER.warn("tag:{}, conflict:{}", tag, slice)
                        if (!allowConflict) {
                            continue
                        }
                    }
                    LOGGER.info("tag:{}, keep:{}", tag, slice)
                    // With allowConflict, a kept conflicting slice still replaces lastEndPts,
                    // which can move it backwards. After 100..500, keeping 150..300 sets it to
                    // 300, so a later 350..400 is not flagged.
                    picker.lastEndPts = slice.lastPTS
                    picker.results.add(slice)
                }
            }

            LOGGER.info("tag:{}: origin:{}, {}", tag, totalAmount, picker.report())
            metaData.addAll(picker.results)
            // The final order comes from the timestamp parsed from each file path, not from the
            // input order that the overlap check used.
            metaData.sortWith(Comparator<T> { lSlice: T, rSlice: T ->
                val l = NVTFileUtils.parseTimestamp(lSlice.filePath)
                CompareUtils.compareLong(l, NVTFileUtils.parseTimestamp(rSlice.filePath))
            })

            return Collections.unmodifiableList(metaData)
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
            // On an exception, the live list is returned holding whatever was added before the
            // failure.
            return metaData
        } finally {
            if (isLockSuc) {
                lock.unlock()
            }
        }
    }

    /**
     * Deletes every picked slice file whose path is not in originNvtPaths (all of them when it is
     * null), then the parent of cacheDir. When nothing is picked, it returns early and deletes
     * nothing, cache folder included. metaData itself is left unchanged.
     */
    fun clean(originNvtPaths: List<String>?) {
        if (metaData.isEmpty()) {
            return
        }
        val size = metaData.size
        for (i in 0 until size) {
            val slice = metaData[i]
            if (slice != null) {
                val filePath = slice.filePath
                if (originNvtPaths == null || !originNvtPaths.contains(filePath)) {
                    FileUtils.safeDelete(slice.filePath)
                }
            }
        }
        val parent = cacheDir.parent
        LOGGER.info("clean path:{}", parent)
        // The parent is the folder named after the target path, so any other cache directory under
        // the same target is removed too.
        FileUtils.deleteFolder(parent, true)
    }

    abstract fun getTranscodePath(): String?

    protected abstract class NVMediaTrackSimpleTask<T>(private val track: NVMediaTrack<*>, private val originType: NVTMediaType?) : CountDownTask<T> {
        // An exception from doNVMediaTrackJob is logged with the subclass name and not passed on
        // to the caller of doCountDownWork.
        override fun doCountDownWork(data: T, taskId: Int) {
            try {
                doNVMediaTrackJob(track, originType, data, taskId)
            } catch (e: Exception) {
                LOGGER.error("{}: {}", javaClass.simpleName, Throwables.getStackTraceAsString(e))
            }
        }

        @Throws(Exception::class)
        protected abstract fun doNVMediaTrackJob(track: NVMediaTrack<*>, originType: NVTMediaType?, data: T, taskId: Int)

        companion object {
            protected val LOGGER = LoggerFactory.getLogger(NVMediaTrackSimpleTask::class.java.simpleName)
        }
    }

    /**
     * Holds scratch state for one pick call: a counter per rejection reason, the end PTS of the
     * last kept slice and the kept slices. report formats them, e.g. pick:3, invalid:1,
     * other-type:0, conflict:2.
     */
    protected class Picker<T> {

        var invalids: Int = 0
        var others: Int = 0
        var conflicts: Int = 0
        var lastEndPts: Long = 0
        var results: MutableList<T> = Collections.synchronizedList(ArrayList<T>())

        fun report(): String {
            return String.format("pick:%d, invalid:%d, other-type:%d, conflict:%d", results.size, invalids, others, conflicts)
        }
    }
}

/*
 * Writes media frames that fall inside a start and end time window into a file in a cache
 * directory. The constructor already opens a first output file, and createOutputStream closes the
 * current one and opens a new, numbered file, so successive files from one instance get distinct
 * names. write filters frames by timestamp, rewrites their PTS and writes them to the current
 * file. hasSameTimes lets callers check whether a source's time range touches the window.
 */
package com.melsatra.client.file.stream

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MathUtils
import org.slf4j.LoggerFactory
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.util.Locale

open class NVTFileOutputStream @Throws(FileNotFoundException::class)
constructor(protected val type: NVT3Type, private val cache: String?,
            private var fileStartTime: Long, val startTimeMills: Long, val endTimeMills: Long) {
    /**
     * Per-instance file counter, incremented before use, so the first file is numbered 01.
     */
    private var count = 0
    private var output: FileOutputStream? = null
    var path: String? = null
        private set
    /**
     * Set while frames below startTimeMills are being dropped, so the skip is logged once per run
     * of such frames instead of once per frame.
     */
    private var skipToStartTime = false

    init {
        createOutputStream(fileStartTime, false)
    }

    @Throws(FileNotFoundException::class)
    constructor(type: NVT3Type, config: NVTFileReaderConfig) : this(type, config.getCache(type),
            config.fileStartTime, config.startTime, config.endTime)

    @Throws(IOException::class)
    fun write(frame: NvCameraMediaFrame, modifiedPts: Long, timestamp: Long) {
        if (timestamp < startTimeMills) {
            if (!skipToStartTime) {
                skipToStartTime = true
                LOG.info("skip:{}, start:{}, toSkip:{}", timestamp, startTimeMills, startTimeMills - timestamp)
            }
            return
        } else if (skipToStartTime) {
            skipToStartTime = false
        }
        // Both bounds are inclusive: a frame at exactly startTimeMills or endTimeMills is written.
        if (timestamp > endTimeMills) {
            return
        }
        frame.updatePTS(timestamp, modifiedPts)
        frame.writeTo(output)
    }

    open fun getFileNamePrefix(): String {
        return "split"
    }

    @Throws(FileNotFoundException::class)
    fun createOutputStream(fileStartTime: Long, append: Boolean) {
        // Closes the current output before the field is replaced; passing null slices only closes
        // it.
        closeAndCopyResult(null, this)
        val fileName: String
        // Mixed files put the counter before the start time, other files after it; for example
        // prefix split, count 1 and start 5000 give split_01_5000_ or split_5000_01_, followed by
        // the suffix.
        fileName = if (type.isAVMixed) {
            String.format(Locale.getDefault(), "%s_%02d_%d_%s",
                    getFileNamePrefix(), ++count, fileStartTime, type.suffix())
        } else {
            String.format(Locale.getDefault(), "%s_%d_%02d_%s",
                    getFileNamePrefix(), fileStartTime, ++count, type.suffix())
        }
        if (this.fileStartTime != fileStartTime) {
            LOG.info("fileStartTime changed: {}->{}", this.fileStartTime, fileStartTime)
            this.fileStartTime = fileStartTime
        }

        path = String.format("%s/%s", cache, fileName)
        // Without append, an existing file with the same name is deleted first.
        if (!append) {
            FileUtils.safeDelete(path)
        }
        output = FileOutputStream(path)
        LOG.debug("fileName: {}", fileName)
    }

    /**
     * True when either end of the range lies in the window, or the range covers the whole window;
     * with a window of 1000..2000, a range of 500..2500 passes by the last clause and 2100..2500
     * fails.
     */
    fun hasSameTimes(firstTs: Long, lastTs: Long): Boolean {
        return isValid(firstTs) ||
                isValid(lastTs) ||
                firstTs < startTimeMills &&
                endTimeMills < lastTs
    }

    private fun isValid(firstTs: Long): Boolean {
        return MathUtils.isBetween(firstTs, startTimeMills, endTimeMills)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVTFileOutputStream")
        @JvmOverloads
        fun closeAndCopyResult(slices: MutableList<String>? = null,
                               vararg streams: NVTFileOutputStream?) {
            if (streams.isEmpty()) {
                return
            }
            for (stream in streams) {
                if (null == stream) {
                    continue
                }
                if (stream.path != null && slices != null) {
                    slices.add(stream.path!!)
                }
                FileUtils.close(stream.output)
            }
        }
    }
}

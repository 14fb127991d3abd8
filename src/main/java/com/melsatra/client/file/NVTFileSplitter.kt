/*
 * Splits NVT3 recordings into audio and video slice files wherever the frame timeline jumps, then
 * files the scanned slices into an NVTFileSplitterCache. process runs one task per input path
 * through ThreadPoolUtils, clearing the cache before the tasks and sorting it after them. Each
 * task calls splitToCache, which runs splitStrictly and fastSplit on a copy of the global config,
 * scans the produced slices and routes them by media type, splitting mixed audio-video slices
 * again. fastSplit streams frames into SplitterMultiOutputStream, which keeps one output and one
 * NVTFileTsCalculator per media kind and opens a new output whenever that calculator reports a
 * gap.
 */
package com.melsatra.client.file

import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.file.reader.NVTFileReaderFactory
import com.melsatra.client.file.stream.NVTFileInputStream
import com.melsatra.client.file.stream.NVTFileOutputStream
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables

import kotlin.jvm.JvmStatic

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import java.io.IOException
import java.util.ArrayList
import java.util.concurrent.locks.ReentrantLock

class NVTFileSplitter {
    /**
     * Handed to ThreadPoolUtils.execCountDownTasks with every batch, so one lock instance serves
     * all calls on this splitter.
     */
    private val reentrantLock = ReentrantLock()

    /**
     * Synchronized on this splitter, so it runs one batch at a time per instance; each batch
     * starts by clearing the cache it is given.
     */
    @Synchronized
    fun process(
            inputs: List<String>?, globalCfg: NVTFileReaderConfig, cache: NVTFileSplitterCache) {
        // A null list is a caller error and throws, while an empty list is only logged and leaves
        // the cache untouched.
        if (inputs == null) {
            throw IllegalArgumentException("NVTFileSplitter with empty input!")
        }
        if (inputs.isEmpty()) {
            LOG.error("Ignored: gCfg={}, inputs={}", globalCfg, inputs)
            return
        }
        LOG.debug("gCfg={}, inputs={}", globalCfg, inputs)
        ThreadPoolUtils.execCountDownTasks(inputs, reentrantLock, object : CountDownTaskGenerator<String> {
            override fun generateTask(taskId: Int): CountDownTask<String> {
                return CountDownTask { s, i ->
                    try {
                        // Blank paths are skipped with a warning so one bad entry does not stop
                        // the rest of the batch.
                        if (StringUtils.isNullOrEmpty(s)) {
                            LOG.warn("split nvt3 slice with invalid file path!")
                            return@CountDownTask
                        }
                        s?.let { splitToCache(it, globalCfg, cache) }
                    } catch (e: Exception) {
                        LOG.error("{}: {}", s, Throwables.getStackTraceAsString(e))
                    }
                }
            }

            // Runs before any task, so the cache ends up holding only this batch's slices.
            override fun beforeAllTasksBegin() {
                cache.clear()
            }

            // Runs once all tasks have finished adding, ordering both lists with
            // NVTFileMetaComparator.
            override fun afterAllTasksDone() {
                cache.sort()
            }
        })
    }


    /**
     * Routes the frames of one file to an audio or a video output, each with its own timestamp
     * calculator, and hands every finished output to NVTFileOutputStream.closeAndCopyResult
     * together with slices. The config object is shared by both outputs and is mutated on every
     * split.
     */
    private class SplitterMultiOutputStream(var config: NVTFileReaderConfig, var slices: MutableList<String>, path: String) {
        /**
         * Decided from the source path; it picks CLIENT_AUDIO or DEVICE_AUDIO for every audio
         * slice of this file.
         */
        private val isClientAudio = NVT3Type.isClientAudio(path)

        var audio: NVTFileOutputStream? = null
        var video: NVTFileOutputStream? = null
        /**
         * Both calculators start from the same fileStartTime but track pts independently, so a gap
         * in audio does not split video.
         */
        var audioCalc = NVTFileTsCalculator(config.fileStartTime)
        var videoCalc = NVTFileTsCalculator(config.fileStartTime)

        @Throws(IOException::class)
        fun write(frame: NvCameraMediaFrame) {
            var output: NVTFileOutputStream?
            val calc: NVTFileTsCalculator
            val type: NVT3Type
            when (frame.mediaType) {
                NVTMediaType.AAC, NVTMediaType.PCM -> {
                    output = audio
                    calc = audioCalc
                    type = if (isClientAudio) NVT3Type.CLIENT_AUDIO else NVT3Type.DEVICE_AUDIO
                }
                NVTMediaType.H264 -> {
                    output = video
                    calc = videoCalc
                    type = NVT3Type.DEVICE_VIDEO
                }
                else -> {
                    LOG.warn("ignore frame for type:{}", frame.mediaType)
                    return
                }
            }

            val pts = frame.pts
            // Order matters: ptsToTimestamp may grow the calculator's ptsOffset, and modify must
            // see the updated offset so the written pts stays in step with the timestamp.
            val timestamp = calc.ptsToTimestamp(pts)
            val newPts = calc.modify(pts)
            // isTimeToSplit compares against the previous frame, so it must run before
            // updatePtsAndTs. On the first frame previousTimestamp is 0, so with a fileStartTime
            // of 1000 or more a split happens at once and the first output is opened here, while
            // closeAndCopyResult receives a null output.
            if (calc.isTimeToSplit(timestamp)) {
                NVTFileOutputStream.closeAndCopyResult(slices, output)
                // A new slice never starts before config.startTime: timestamp 9500 with startTime
                // 10000 gives a fileStartTime of 10000.
                val value = MathUtils.max(timestamp, config.startTime)
                config.withFileStartTime(value)
                output = NVTFileOutputStream(type, config)
                if (type.isAudio) {
                    audio = output
                } else if (type == NVT3Type.DEVICE_VIDEO) {
                    video = output
                }
            }
            calc.updatePtsAndTs(pts, timestamp)
            // Reached only while no split has opened an output for this media kind, e.g. when
            // fileStartTime is below 1000 and the first frame did not split.
            if (output == null) {
                LOG.warn("ignored with null output: {}", type)
                return
            }
            output.write(frame, newPts, timestamp)
        }

        /**
         * Passes whichever outputs are open to closeAndCopyResult; fastSplit calls it in finally,
         * even after a read error.
         */
        fun close() {
            NVTFileOutputStream.closeAndCopyResult(slices, audio, video)
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("NVTFileSplitter")

        /**
         * Split the given NVT3 into slices with continuous timestamps.
         * @param config    - its start time is lowered to the first video pts when one is found
         * @return          - paths of the slices, empty when the file is ignored
         */
        @JvmStatic
        fun splitStrictly(filePath: String, config: NVTFileReaderConfig): List<String> {
            // Scans with the caller's config; a missing result, a missing type or an UNKNOWN type
            // ends with no slices.
            val baseInfo = NVTFileScanner.scanFile(filePath, config)
            val type = baseInfo?.type
            if (baseInfo == null || type == null || type == NVTMediaType.UNKNOWN) {
                LOG.warn("ignored: type:{}, path:{}", type, filePath)
                return emptyList()
            }
            val videoPts = baseInfo.firstVideoPts
            // Mutates the passed config: startTime drops to the first video pts when that is
            // positive and smaller, and is otherwise kept.
            if (videoPts > 0) {
                config.withStartTime(MathUtils.min(videoPts, config.startTime))
            }
            LOG.info("start:{}", baseInfo)

            val result = fastSplit(filePath, config)
            LOG.debug("result({}, {}): {}", baseInfo.getFileName(), result.size, result)
            return result
        }

        @JvmStatic
        fun splitToCache(
                filePath: String, globalCfg: NVTFileReaderConfig, cache: NVTFileSplitterCache) {
            // Splits with a copy so the startTime and fileStartTime changes made downstream never
            // reach globalCfg; media parsing is off for this pass, and the produced slices are
            // then scanned with globalCfg.parser.
            val list: List<String> = splitStrictly(filePath, globalCfg.copy().withMediaParsing(false))
            val metas = NVTFileScanner.batchScan(list, globalCfg.parser)
            splitToCacheViaMediaType(metas, globalCfg, cache)
        }

        private fun splitToCacheViaMediaType(
                metas: List<NVTFileMeta>,
                globalCfg: NVTFileReaderConfig,
                cache: NVTFileSplitterCache) {
            // Audio and video slices go to the cache, mixed audio-video slices are split again
            // recursively, and any other type is dropped.
            for (meta in metas) {
                when (meta.type) {
                    NVTMediaType.AAC, NVTMediaType.PCM -> cache.addAudio(meta)
                    NVTMediaType.H264 -> cache.addVideo(meta)
                    NVTMediaType.NVT3_AV_MIX ->
                        splitToCache(meta.filePath, globalCfg, cache)
                    else -> {}
                }
            }
        }

        /**
         * Split the given V1 nvt3 into audio and video slices.
         * @param path   - file need be split
         * @param config - fileStartTime is parsed from the path when not set
         * @return       - paths of the slices, empty on failure
         */
        fun fastSplit(path: String, config: NVTFileReaderConfig): List<String> {
            val reader = NVTFileReaderFactory.getReader(path)
            // Only V1 files are handled; any other version returns an empty list, the same as a
            // path with no reader.
            if (reader == null || reader.version != ENvtFileVersion.V1) {
                LOG.warn("no reader generated for: {}", path)
                return emptyList()
            }

            // Without a fileStartTime the time is parsed from the file name; if that gives no
            // positive value, check throws IllegalStateException outside the try below, so the
            // caller sees it.
            if (config.fileStartTime <= 0L) {
                val startTime = NVTFileUtils.parseTimestamp(path)
                check(startTime > 0L) { "Please setup the correct fileStartTime for the splitter.config!" }
                config.withFileStartTime(startTime)
            }
            val result = ArrayList<String>()
            val output = SplitterMultiOutputStream(config, result, path)
            // A failure mid-read, including a negative pts rejected by NVTFileTsCalculator,
            // discards all slices by returning an empty list, though finally still passes the open
            // outputs to closeAndCopyResult.
            try {
                NVTFileInputStream.read(path).forEach(config.isMediaParsing,
                        NVTFileInputStream.InputHandler { _, frame -> output.write(frame) })
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
                return emptyList()
            } finally {
                output.close()
            }
            return result
        }

    }
}

/*
 * Builds one output file covering the configured time window from a set of recorded slice files.
 * selectInputs filters the candidates by media type and time overlap, sorts them and opens a fresh
 * output file whose start time comes from the first slice. writeAllSelections then replays every
 * kept slice in that order, turning each frame's PTS into a timestamp and passing it to the
 * inherited write, which drops frames outside the window. selectInputs has to run first, since
 * writeAllSelections returns at once while the source list is empty.
 */
package com.melsatra.client.file.stream

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileTsCalculator
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.StringUtils
import org.slf4j.LoggerFactory
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.atomic.AtomicLong
import kotlin.math.max

class NVTFileAlignStream @Throws(FileNotFoundException::class)
constructor(type: NVT3Type, config: NVTFileReaderConfig) : NVTFileOutputStream(type, config) {

    /**
     * Slices accepted by the last selectInputs call, sorted by NVTFileMetaComparator and cleared
     * at the start of each call.
     */
    private val sources: MutableList<NVTFileMeta> = ArrayList()

    override fun getFileNamePrefix(): String {
        return "aligned"
    }

    @Throws(FileNotFoundException::class)
    fun selectInputs(inputs: List<NVTFileMeta>) {
        synchronized(sources) {
            sources.clear()
            val tType = type
            val startTimes = startTimeMills
            val endTimes = endTimeMills
            LOG.debug("target: {} ~ {}", startTimes, endTimes)
            inputs.forEach { input ->
                val iType = input.type
                // A mixed audio/video target takes either kind of input, while a pure audio or
                // video target takes only the same kind; a rejected type is logged as a warning,
                // but a rejected time range is dropped without a warning.
                val sameType = tType.isAVMixed && iType.isAudioOrVideo() ||
                        tType.isAudio && iType.isAudio() ||
                        tType.isVideo && iType.isVideo()
                val startTime = input.firstPts
                val endTime = input.lastPTS
                val hasSameTime = hasSameTimes(startTime, endTime)
                LOG.debug("{}: {} ~ {}, type:{}, time:{}", if (sameType && hasSameTime) "accept" else "ignore", startTime, endTime, sameType, hasSameTime)
                if (!sameType) {
                    LOG.warn("ignored: nvt:{}, with input:{}", tType, iType)
                } else if (hasSameTime) {
                    sources.add(input)
                }
            }
            if (sources.isNotEmpty()) {
                sources.sortWith(NVTFileMeta.NVTFileMetaComparator())
                val meta = sources[0]
                // Reopens the output, closing the one the parent constructor opened, and names it
                // after the later of the timestamp parsed from the first slice's path and its
                // first PTS; for example 5000 and 5200 give 5200.
                createOutputStream(max(NVTFileUtils.parseTimestamp(meta.filePath), meta.firstPts), false)
            }
        }
    }

    @Throws(IOException::class)
    fun writeAllSelections() {
        if (sources.isEmpty()) {
            return
        }
        val iter = sources.iterator()
        // Carried across slices, so a gap of 500 or more between the last frame of one file and
        // the first of the next is also logged; 0 means nothing has been written yet.
        val lastWrittenTs = AtomicLong(0)
        while (iter.hasNext()) {
            val path = iter.next()?.filePath
            if (StringUtils.isNullOrEmpty(path)) {
                LOG.warn("ignore invalid slice!")
                continue
            }
            val firstTs = NVTFileUtils.parseTimestamp(path!!)
            // Each slice gets its own calculator seeded from the timestamp in its file name, so
            // PTS values are converted per file.
            val calculator = NVTFileTsCalculator(firstTs)
            NVTFileInputStream.read(path).forEach(false, object : NVTFileInputStream.InputHandler {
                @Throws(IOException::class)
                override fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame) {
                    val pts = frame.pts
                    val ts = calculator.ptsToTimestamp(pts)
                    val modifiedPts = calculator.modify(pts)
                    val preTs = lastWrittenTs.get()
                    val diff = ts - preTs
                    if (preTs != 0L && diff >= 500) {
                        LOG.warn("missed frames: ({}, {}) = {}", preTs, ts, diff)
                    }
                    write(frame, modifiedPts, ts)
                    // Feeds this frame's PTS and timestamp back to the calculator before the next
                    // frame is converted.
                    calculator.updatePtsAndTs(pts, ts)
                    lastWrittenTs.set(ts)
                    // Frames past endTimeMills are already dropped by write; interrupting stops
                    // reading the rest of this slice, and the loop goes on to the next one.
                    if (ts > endTimeMills) {
                        input.interrupt()
                    }
                }
            })
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVTFileAlignStream")
    }
}

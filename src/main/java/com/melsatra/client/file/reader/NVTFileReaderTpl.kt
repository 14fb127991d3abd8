/*
 * Reads a recorded NVT file in two phases on one shared stream: a subclass's scanHeader consumes
 * the version-specific header, then scanBody streams the frames to the end. scan runs the work on
 * a new background thread and blockedScan runs it on the caller's thread; doScan is synchronized,
 * so scans on one reader run one after another. Each frame gets its pts converted to a timestamp,
 * its fps normalized and the meta updated, then goes to NVTFileBufferFilter, whose consumer is
 * onFrameAvailable. That consumer parses channel params, optionally paces frames to real time,
 * writes the rewrite copy and notifies the callback, and all these steps share the meta, writer
 * and pacing fields that reset renews per scan.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.ENvtFileVersion
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileTsCalculator
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.file.stream.NVTFileInputStream
import com.melsatra.client.file.writer.NVTFileWriter
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables

import java.io.FileInputStream
import java.io.IOException
import java.io.InputStream

import org.slf4j.LoggerFactory

abstract class NVTFileReaderTpl(private val path: String, override val version: ENvtFileVersion) : NVTFileReader {

    /**
     * Wall-clock milliseconds at which the pacing step last released a frame; it pairs with
     * lastFramePts.
     */
    private var lastFrameTs: Long = 0
    /**
     * Pts of the last frame seen by pacing; 0 means no baseline, so the next frame only records
     * itself and is not delayed.
     */
    private var lastFramePts: Long = 0
    /**
     * onFrameAvailable and parseChannelParam read this field rather than a parameter, so it must
     * be the meta of the scan in progress.
     */
    private var meta: NVTFileMeta? = null
    private var writer: NVTFileWriter? = null
    /**
     * Most recent thread started by scan; cancel and the next scan interrupt it.
     */
    private var asyncThread: Thread? = null

    private fun reset() {
        // Each scan starts with a new meta, a new writer aimed at "<path>.rewrite" and no time
        // baseline, so nothing carries over from an earlier scan.
        lastFramePts = 0
        meta = NVTFileMeta(path, version)
        writer = NVTFileWriter(String.format("%s.rewrite", path), version)
    }

    override fun scan(config: NVTFileReaderConfig) {
        // The interrupt does not wait for the old scan; the new thread blocks on doScan's lock
        // until the earlier scan returns.
        if (asyncThread != null && !asyncThread!!.isInterrupted) {
            asyncThread!!.interrupt()
        }
        val r = Runnable { this.doScan(config) }
        // The millisecond remainder gives only 0 to 999, so it tells threads apart loosely and
        // does not make names unique.
        asyncThread = Thread(r, String.format("nvt(%s)-scan-%d", version, System.currentTimeMillis() % 1000))
        asyncThread!!.start()
    }

    /**
     * Same work as scan but on the caller's thread, returning the resulting meta directly.
     */
    override fun blockedScan(config: NVTFileReaderConfig): NVTFileMeta {
        return doScan(config)
    }

    @Synchronized
    private fun doScan(config: NVTFileReaderConfig): NVTFileMeta {
        // Must run before anything else, since the rest of the scan works on the meta and writer
        // it creates.
        reset()
        var meta = this.meta
        if (meta == null) {
            return meta!!
        }
        val path = meta.filePath

        var fis: FileInputStream? = null
        // This call is outside the try, so a failure here reaches the caller instead of being
        // logged.
        config.checkTimestamps(NVTFileUtils.parseTimestamp(path))
        LOG.debug("init: file:{}, desired:{}~{}", config.fileStartTime, config.startTime, config.endTime)

        try {
            // One stream serves both phases: scanHeader must leave it at the first frame for
            // scanBody, so the order of the two calls matters.
            fis = FileInputStream(meta.filePath)
            scanHeader(meta, fis, config)
            scanBody(meta, fis, config)
        } catch (e: Exception) {
            LOG.error("{}: {}", meta.filePath, Throwables.getStackTraceAsString(e))
        } finally {
            FileUtils.close(fis)
        }
        // the rewritten file's meta replaces the scanned one in the result
        if (config.isRewrite) {
            meta = writer!!.meta
        }
        return meta
    }

    @Throws(IOException::class)
    private fun scanBody(meta: NVTFileMeta?, fis: InputStream, config: NVTFileReaderConfig) {
        if (meta == null) {
            return
        }
        try {
            try {
                // A new filter per scan, built from the config, with onFrameAvailable as the
                // consumer for the frames it passes on.
                val filter = NVTFileBufferFilter(config) { frame -> this.onFrameAvailable(frame, config) }
                val fileTs = config.fileStartTime
                val calculator = NVTFileTsCalculator(fileTs)
                NVTFileInputStream.read(meta.filePath).toEnd(fis, config.isMediaParsing, object : NVTFileInputStream.InputHandler {
                    override fun onMediaFrameAvailable(input: NVTFileInputStream, frame: NvCameraMediaFrame) {
                        val pts = frame.pts
                        // The original pts is captured first because both the timestamp and the
                        // modified pts are derived from it.
                        frame.updatePTS(calculator.ptsToTimestamp(pts), calculator.modify(pts))
                        adjustFrameRate(meta, frame)
                        meta.videoHasOsd = meta.videoHasOsd || frame.hasOsd()

                        // Frames that are not audio or video never reach the filter.
                        if (!updateMeta(meta, input, config, frame)) {
                            return
                        }
                        // Until the filter has started, frames it does not match are dropped; once
                        // started, every frame is pushed.
                        if (!filter.hasStarted() && !filter.match(frame)) {
                            return
                        }
                        // A rejected push stops reading, so the rest of the file is not parsed.
                        if (!filter.push(meta, frame)) {
                            input.interrupt()
                        }
                    }
                })
            } catch (e: Exception) {
                LOG.error("{}, {}", meta.filePath, Throwables.getStackTraceAsString(e))
            }

        } finally {
            // The EOF callback and writer.end run even when reading failed or was stopped early.
            val handler = config.callback
            if (handler != null) {
                handler.onNVTFileReaderEOF(meta, false)
            }
            if (writer != null) {
                writer!!.end(meta.filePath, config.isRewrite)
            }
        }
    }

    /**
     * Sets the meta type from the first audio or video frame and advances it on later ones. For
     * example, a video frame followed by an audio frame turns the type into NVT3_AV_MIX; a later
     * video frame then differs from MIX, takes the last branch again and still advances the meta.
     * Returns false only for frames that must be skipped.
     */
    internal fun updateMeta(meta: NVTFileMeta?, reader: NVTFileInputStream, config: NVTFileReaderConfig, frame: NvCameraMediaFrame): Boolean {
        val type = frame.mediaType
        if (type == null || !type.isAudioOrVideo()) {
            LOG.warn("(v{}) skip {} frame: offset:{}, {}", meta?.version, type, reader.offset, meta?.filePath)
            return false
        }
        if (meta!!.type === NVTMediaType.UNKNOWN) {
            val pts = frame.pts
            meta.type = type
            meta.setFirstPTS(pts)
            val handler = config.callback
            handler?.onNVTFileReaderStart(meta)
        } else if (meta.type === type) {
            meta.next(frame.pts, reader.length.toLong())
        } else {
            if (type === NVTMediaType.UNKNOWN) {
                LOG.warn("skip unknown type frame({}): offset: {}, {}", meta.version, reader.offset, meta.filePath)
                return false
            }
            meta.type = NVTMediaType.NVT3_AV_MIX
            meta.next(frame.pts, reader.length.toLong())
        }
        return true
    }

    private fun onFrameAvailable(frame: NvCameraMediaFrame, config: NVTFileReaderConfig?) {
        val handler = config!!.callback
        // Channel params are parsed before pacing, so they are taken even from a frame whose
        // pacing sleep is interrupted.
        if (config.isMediaParsing) {
            parseChannelParam(frame, config.parser, handler)
        }
        // An interrupted pacing sleep drops this frame: it is neither written nor reported.
        if (interruptedOnTimeSyncing(frame, config.isTimeSyncing)) {
            return
        }

        if (config.isRewrite) {
            try {
                writer!!.write(frame, meta!!.type)
            } catch (e: IOException) {
                LOG.warn("path:{}, err:{}", meta!!.filePath, Throwables.getStackTraceAsString(e))
            }

        }
        if (handler != null) {
            handler.onNVTFileReaderFrameRead(meta!!, frame)
        }
    }

    /**
     * Sleeps so that frames come out at the rate of their pts. For example, last pts 1000 released
     * at wall 5000 and a new pts 1400 arriving at 5100 gives 400 − 100 = 300 ms of sleep. Returns
     * true only when that sleep is interrupted.
     */
    private fun interruptedOnTimeSyncing(frame: NvCameraMediaFrame, syncTime: Boolean): Boolean {
        if (!syncTime) {
            return false
        }
        val pts = frame.pts
        if (lastFramePts == 0L) {
            lastFramePts = pts
            lastFrameTs = System.currentTimeMillis()
        } else if (pts > lastFramePts) {
            val current = System.currentTimeMillis()
            // The pts gap less the wall time already spent since the last frame; a frame that is
            // already late is not held back.
            val diff = pts - lastFramePts - (current - lastFrameTs)
            try {
                Thread.sleep(diff.coerceAtLeast(0))
            } catch (e: InterruptedException) {
                LOG.info("scan interrupted")
                // Restores the interrupt flag that catching the exception cleared, so later code
                // on this thread still sees it.
                Thread.currentThread().interrupt()
                return true
            }

            lastFramePts = pts
            lastFrameTs = System.currentTimeMillis()
        } else {
            LOG.warn("error pts, cur: {}, last: {}", pts, lastFramePts)

            lastFramePts = pts
            lastFrameTs = System.currentTimeMillis()
        }
        return false
    }

    /**
     * Reads the version-specific header from fis and must leave the stream positioned at the first
     * frame.
     */
    @Throws(IOException::class)
    protected abstract fun scanHeader(meta: NVTFileMeta?, fis: InputStream?, config: NVTFileReaderConfig): Boolean

    override fun cancel() {
        if (asyncThread != null && !asyncThread!!.isInterrupted) {
            asyncThread!!.interrupt()
        }
    }

    private fun parseChannelParam(frame: NvCameraMediaFrame, parser: NVTFileReader.NVTChannelParamParser?, handler: NVTFileReaderHandler?) {
        if (parser == null) {
            return
        }
        // The default is false, so no params are parsed from frames unless a subclass overrides
        // this.
        if (!isChannelParamFromFrame()) {
            return
        }
        // Each kind is parsed only while its meta slot is empty, so a failed parse is retried on
        // the next matching frame and a success is reported once per scan.
        if (frame.isAudioFrame) {
            if (meta!!.audio == null) {
                val result = parseChannelParamFromFrame(meta, frame, parser)
                if (result && handler != null) {
                    handler.onChannelParamAvailable(meta!!.audio)
                }
            }
        } else if (frame.isVideoFrame && frame.isKeyFrame) {
            if (meta!!.video == null) {
                val result = parseChannelParamFromFrame(meta, frame, parser)
                if (result && handler != null) {
                    handler.onChannelParamAvailable(meta!!.video)
                }
            }
        }
    }

    protected open fun isChannelParamFromFrame(): Boolean {
        return false
    }

    /**
     * Stores the parser's result in the matching meta slot and returns true only when that result
     * is non-null; non-key video frames and other frames give false.
     */
    protected fun parseChannelParamFromFrame(meta: NVTFileMeta?, frame: NvCameraMediaFrame?, parser: NVTFileReader.NVTChannelParamParser?): Boolean {
        if (frame == null || meta == null || parser == null) {
            LOG.warn("frame:{}, meta:{}, parser:{}", StringUtils.check(frame), StringUtils.check(meta), StringUtils.check(parser))
            return false
        }
        if (frame.isVideoFrame) {
            if (frame.isKeyFrame) {
                meta.video = parser.parseFrame(meta, frame) as NvCameraChannelParamVideo?
                return meta.video != null
            }
        } else if (frame.isAudioFrame) {
            meta.audio = parser.parseFrame(meta, frame) as NvCameraChannelParamAudio?
            return meta.audio != null
        }
        return false
    }

    /**
     * For example, meta 25 and frame 0 gives the frame 25; meta 0 and frame 30, or meta 25 and
     * frame 30, set meta to 30 with a warning. A frame without a valid fps never overwrites a
     * known one.
     */
    internal fun adjustFrameRate(meta: NVTFileMeta, frame: NvCameraMediaFrame) {
        if (frame.isVideoFrame && meta.fps != frame.fps) {
            if ((meta.fps != 0) && (frame.fps <= 0)) {
                // a frame without a valid fps takes the known one
                if (meta.fps > 0) {
                    frame.fps = meta.fps
                }
            } else {
                LOG.warn(meta.filePath + ": meta.fps changed from " + meta.fps + " to " + frame.fps)
                meta.fps = frame.fps
            }
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVTFileReaderTpl")

        @JvmStatic
        fun assertBytesRead(target: String, read: Int, expected: Int) {
            if (read != expected) {
                throw IllegalStateException(String.format("read %s failed, expected size %d, read %d", target, expected, read))
            }
        }
    }
}

/*
 * Pairs one recorded video slice with device and client audio cut to the same time window, as one
 * step in converting a list of slices. slicesToUnits wraps each video slice with its 1-based
 * position and the total count. alignAudio then crops each audio list to the video's first and
 * last PTS through NVTFileAlignStream and scans the result into an audio slice. The getters expose
 * paths, timestamps and video properties, falling back to fixed defaults when no slice is set.
 */
package com.melsatra.client.media

import com.melsatra.client.file.NVT3Type
import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTFileScanner
import com.melsatra.client.file.NVTFileUtils
import com.melsatra.client.file.meta.NVAudioSlice
import com.melsatra.client.file.meta.NVVideoSlice
import com.melsatra.client.file.reader.NVTFileReaderConfig
import com.melsatra.client.file.stream.NVTFileAlignStream
import com.melsatra.client.file.stream.NVTFileOutputStream
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.util.Locale
import org.slf4j.LoggerFactory

/**
 * index is 1-based and count is the number of units in the batch, as set by slicesToUnits; both
 * end up in the clip file name.
 */
class NVMediaConvertUnit(video: NVVideoSlice?, val index: Int, val count: Int) {

    var video: NVVideoSlice? = null
        private set
    var deviceAudio: NVAudioSlice? = null
        private set
    private var clientAudio: NVAudioSlice? = null
    var output: String? = null
    var clipOutput: String? = null

    /**
     * Runs after the property initializers above, so video ends up holding the constructor
     * argument rather than null.
     */
    init {
        withVideo(video)
    }

    fun withVideo(video: NVVideoSlice?): NVMediaConvertUnit {
        this.video = video
        return this
    }

    /**
     * These getters fall back to fixed values when the slice or its info is missing: 8000 here,
     * then 640 by 360, codec -1 and 15.
     */
    fun getDeviceAudioSampleRate(): Int {
        return deviceAudio?.audio?.samplerate ?: 8000
    }

    fun getVideoWidth(): Int {
        return video?.video?.width ?: 640
    }

    fun getVideoHeight(): Int {
        return video?.video?.height ?: 360
    }

    fun getHasOsd(): Boolean {
        return video?.videoHasOsd ?: false
    }

    fun getVideoCodec(): Int {
        return video?.video?.codec ?: -1
    }

    fun getVideoFrameRate(): Int {
        return video?.video?.framerate ?: 15
    }

    /**
     * Must run after video is set, because the crop window and file start time come from the video
     * slice; a null or empty list leaves that audio null.
     */
    fun alignAudio(
        globalCfg: NVTFileReaderConfig,
        deviceAudioSlices: MutableList<NVAudioSlice>?,
        clientAudioSlices: MutableList<NVAudioSlice>?,
    ) {
        deviceAudio = alignAudio(globalCfg, deviceAudioSlices, NVT3Type.DEVICE_AUDIO)
        clientAudio = alignAudio(globalCfg, clientAudioSlices, NVT3Type.CLIENT_AUDIO)
    }

    /**
     * Any exception is logged and yields null, so to callers a failed alignment looks the same as
     * missing audio.
     */
    private fun alignAudio(globalCfg: NVTFileReaderConfig, audios: MutableList<NVAudioSlice>?, type: NVT3Type): NVAudioSlice? {
        var stream: NVTFileAlignStream? = null
        try {
            if (audios.isNullOrEmpty()) {
                LOG.warn("ignore aligning for type:{}, cfg:{}", type, globalCfg)
                return null
            }

            val cfg: NVTFileReaderConfig = configure(globalCfg)
            stream = NVTFileAlignStream(type, cfg)
            stream.selectInputs(audios)
            stream.writeAllSelections()

            // A null path becomes an empty string, which also makes this return null.
            val output = stream.path ?: ""
            LOG.info("aligned: t:{}, slices:{}", type, output)
            return if (!StringUtils.isNullOrEmpty(output)) {
                LOG.debug("scanFile: {}", output)
                val meta = NVTFileScanner.fastScan(output, cfg.parser)
                // A null scan result fails the !! check; the exception is caught below and the
                // method returns null.
                NVAudioSlice(meta!!)
            } else {
                null
            }
        } catch (e: Exception) {
            LOG.error("{}: {}", stream?.path, Throwables.getStackTraceAsString(e))
        } finally {
            // Runs on every exit, including the empty-list return, where stream is still null.
            NVTFileOutputStream.closeAndCopyResult(null, stream)
        }
        return null
    }

    /**
     * Copies only the cache paths and parser from the global config, then limits reading to the
     * video's PTS window; with no video both bounds are 0.
     */
    private fun configure(globalCfg: NVTFileReaderConfig): NVTFileReaderConfig {
        val firstHeaderTime: Long = NVTFileUtils.parseTimestamp(video?.filePath)
        return NVTFileReaderConfig()
            .copyCachePaths(globalCfg)
            .withParser(globalCfg.parser)
            .withMediaParsing(true)
            .withFileStartTime(firstHeaderTime)
            .withStartTime(video?.firstPts ?: 0)
            .withEndTime(video?.lastPTS ?: 0)
    }

    fun getVideoPath(): String? {
        return getFilePath(video)
    }

    fun getDeviceAudioPath(): String? {
         return getFilePath(deviceAudio)
    }

    fun getClientAudioPath(): String? {
        return getFilePath(clientAudio)
    }

    private fun getFilePath(meta: NVTFileMeta?): String? {
        return meta?.filePath
    }

    /**
     * Throws NullPointerException unless alignAudio produced device audio; the getters below
     * likewise need their slice to be set.
     */
    fun getAudioFirstPts(): Long {
        return deviceAudio!!.firstPts
    }

    fun getClientAudioFirstPts(): Long {
        return clientAudio!!.firstPts
    }

    fun getVideoFirstPts(): Long {
        return video!!.firstPts
    }

    fun getVideoLastPts(): Long {
        return video!!.lastPTS
    }

    companion object {
        private val LOG = LoggerFactory.getLogger("NVMediaConvertUnit")

        /**
         * Example: video path /d/v.ts, index 2 and count 5 give /d/v.ts_clip_2_5.ts.
         */
        @JvmStatic
        fun createClipPath(unit: NVMediaConvertUnit): String {
            return unit.getVideoPath() + String.format(Locale.ENGLISH, "_clip_%d_%d.ts", unit.index, unit.count)
        }

        /**
         * Three slices give units with (index, count) of (1,3), (2,3) and (3,3), in list order.
         */
        @JvmStatic
        fun slicesToUnits(videoSlices: MutableList<NVVideoSlice>): MutableList<NVMediaConvertUnit> {
            val units = mutableListOf<NVMediaConvertUnit>()
            val count = videoSlices.size
            for ((index, videoSlice) in videoSlices.withIndex()) {
                units.add(NVMediaConvertUnit(videoSlice, index + 1, count))
            }
            return units
        }
    }
}

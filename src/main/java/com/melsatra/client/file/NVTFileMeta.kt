/*
 * Holds the timing and size statistics gathered from a recorded slice file, plus cloned video and
 * audio channel parameters. Each frame's timestamp and size go to next, which extends lastPTS,
 * counts frames, sums bytes and tracks the smallest positive gap between timestamps. frameRate,
 * duration and valid are derived from those fields. The nested comparator orders metas by first
 * timestamp, then by last timestamp, with nulls last.
 */
package com.melsatra.client.file

import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamAudio
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.utils.StringUtils
import java.io.File
import java.util.Comparator
import java.util.Locale
import kotlin.math.min

open class NVTFileMeta constructor(
        var filePath: String,
        var version: ENvtFileVersion = ENvtFileVersion.V1,
        var type: NVTMediaType = NVTMediaType.UNKNOWN
) {
    @JvmField var firstPts = 0L // ! 录制文件第一帧时间戳

    @JvmField var firstVideoPts = 0L // ! 录制文件中视频第一帧时间戳

    @JvmField var lastPTS = 0L // ! 最后一帧相机媒体输入时间戳

    @JvmField var framesCount = 0L // ! 帧总数
    @JvmField var framesSize = 0L // ! 帧数据总字节大小 （不是文件长度）
    /**
     * Stays -1 until next sees two increasing timestamps, and frameRate treats any value not above
     * zero as unknown.
     */
    private var pTSDiff: Long = -1L // ! 相邻帧时间戳最小差 ms
    /**
     * Set once in init from the file on disk. It is 0 when the path is empty or the file does not
     * exist, and rewriteTo does not update it.
     */
    private var fileSize: Long // ! 文件总长度 bytes
    @JvmField var channelType = 0 // ! NVT3视频内数据类型
    @JvmField var outputPath: String? = null // ! 文件输出后路径

    private var needToFixFrameRate = false // ! 文件帧率异常, 音视频播放时长不一致
    @JvmField var fps = 0 // ! 视频切片记录的帧率
    @JvmField var videoHasOsd = false // ! 视频帧中是否包含Osd内容

    @JvmField
    var video: NvCameraChannelParamVideo? = null // ! 视频流参数
    @JvmField
    var audio: NvCameraChannelParamAudio? = null // ! 音频流参数


    fun getOutputPath(): String? {
        return outputPath
    }

    fun setOutputPath(outputPath: String?) {
        this.outputPath = outputPath
    }

    fun getFirstPts(): Long {
        return firstPts
    }

    fun getLastPTS(): Long {
        return lastPTS
    }

    fun setLastPTS(lastPTS: Long) {
        this.lastPTS = lastPTS
    }

    fun getFramesCount(): Long {
        return framesCount
    }

    fun setFramesCount(framesCount: Long) {
        this.framesCount = framesCount
    }

    fun getFramesSize(): Long {
        return framesSize
    }

    fun setFramesSize(framesSize: Long) {
        this.framesSize = framesSize
    }

    fun getPTSDiff(): Long {
        return pTSDiff
    }

    fun getFirstVideoPts(): Long {
        return firstVideoPts
    }

    fun setFirstVideoPts(firstVideoPts: Long) {
        this.firstVideoPts = firstVideoPts
    }

    fun getChannelType(): Int {
        return channelType
    }

    fun setChannelType(channelType: Int) {
        this.channelType = channelType
    }

    fun getNeedToFixFrameRate(): Boolean {
        return needToFixFrameRate
    }

    fun setNeedToFixFrameRate(needToFixFrameRate: Boolean) {
        this.needToFixFrameRate = needToFixFrameRate
    }

    fun getFps(): Int {
        return fps
    }

    fun setFps(fps: Int) {
        this.fps = fps
    }

    fun getVideoHasOsd(): Boolean {
        return videoHasOsd
    }

    fun setVideoHasOsd(videoHasOsd: Boolean) {
        this.videoHasOsd = videoHasOsd
    }

    /*
    * 判断时间戳是否被当前文件的时间戳区间覆盖
    * */
    fun valid(pts: Long): Boolean {
        return (firstPts <= pts && pts <= lastPTS)
    }

    fun rewriteTo(filePath: String) {
        this.filePath = filePath
    }

    fun getFileName(): String {
        return if (filePath.isNotEmpty()) File(filePath).name else ""
    }

    fun setFirstPTS(firstPTS: Long) {
        this.firstPts = firstPTS
    }

    fun duration(): Long {
        // For example, firstPts 1000 and lastPTS 61000 give 60000, and a meta that has seen no
        // frames gives 0.
        return lastPTS - firstPts
    }

    fun bitRate(): Int {
        return if (NVTMediaType.isVideo(type)) {
            64 * 1000
        } else if (NVTMediaType.isAudio(type)) {
            32 * 1000
        } else {
            0
        }
    }

    fun frameRate(): Int {
        // For example, a smallest gap of 40 ms gives 25, and a gap of 66 gives 15 after 15.15 is
        // truncated. With no gap recorded it falls back to 15.
        return if (pTSDiff > 0) (1000.0f / pTSDiff).toInt() else 15
    }


    /**
     * 根据文件录取音视频数据时记录的最大时间, 计算已经读取的媒体数据时长, 毫秒级
     */
    fun next(currentPts: Long, frameSize: Long) {
        // Bytes are added on every call, even for frames that are rejected below.
        framesSize += frameSize
        if (currentPts < lastPTS) {
            return  // ! 时序错误的图像, 忽略
        }
        // When lastPTS starts at 0, the first positive timestamp only seeds lastPTS and is not
        // counted, so N increasing frames give a framesCount of N-1.
        if (lastPTS <= 0 && currentPts > 0) {
            lastPTS = currentPts
            return
        }

        // An equal timestamp gives a delta of 0: the frame is counted but the gap is left alone.
        // For example, 1000, 1040, 1040, 1080 leaves pTSDiff at 40 and framesCount at 3.
        val delta = currentPts - lastPTS
        if (delta > 0) {
            pTSDiff = if (pTSDiff > 0) min(pTSDiff, delta) else delta
        }
        ++framesCount
        lastPTS = currentPts
    }

    /**
     * Keeps a clone rather than the caller's object. Other parameter subclasses are ignored, and a
     * failed clone only prints its stack trace, leaving the field unchanged.
     */
    fun cloneChannelParam(param: AbsNvCameraChannelParam?) {
        if (param == null) {
            return
        }
        try {
            if (param is NvCameraChannelParamVideo) {
                video = param.clone()
            } else if (param is NvCameraChannelParamAudio) {
                audio = param.clone()
            }
        } catch (e: CloneNotSupportedException) {
            e.printStackTrace()
        }

    }

    override fun toString(): String {
        return "type:$type, path:${getFileName()}, cnt:$framesCount, fps:${frameRate()}(diff:$pTSDiff), pts:$firstPts~$lastPTS, v1st:$firstVideoPts, dur:${duration()}"
    }

    class NVTFileMetaComparator<T : NVTFileMeta?> : Comparator<T> {
        /**
         * Non-null metas sort before nulls. Among non-null metas, the earlier firstPts comes
         * first, and ties go to the earlier lastPTS.
         */
        override fun compare(l: T, r: T): Int {
            if (l == null && r == null) {
                return 0
            } else if (l != null && r == null) {
                return -1
            } else if (l == null) {
                return 1
            }
            var cmp = l.getFirstPts().compareTo(r!!.getFirstPts())
            if (cmp == 0) {
                cmp = l.getLastPTS().compareTo(r.getLastPTS())
            }
            return cmp
        }
    }

    init {
        this.fileSize = if (filePath.isEmpty()) 0L else {
            val file = File(filePath)
            if (file.exists()) file.length() else 0L
        }
    }


    companion object {
        @JvmStatic
        fun isClientAudio(filePath: String): Boolean {
            return if (StringUtils.isNullOrEmpty(filePath)) {
                false
            } else filePath.lowercase(Locale.getDefault()).endsWith("_ca.nvt3")
        }
    }
}

/*
 * Tracks one media recording: its cache directory, output path and cache file paths, plus start
 * and stop PTS and frame counts for video and audio. A recording begins with restart,
 * addNewInputFile names each cache file, shouldCreateNewCacheFile spots PTS going backwards, and
 * resetPts or clear zero the counters.
 */
package com.melsatra.client.media.mux

import kotlin.math.abs

data class NVMediaRecordResult(
    var firstFileStartTime: Long = 0L,

    var videoStartPTS: Long = 0L,
    var videoStopPTS: Long = 0L,
    var videoFrames: Int = 0,

    var audioStartPTS: Long = 0L,
    var audioStopPTS: Long = 0L,
    var audioFrames: Int = 0,
) {
    private var previousFramePts: Long = 0L
    private var cacheDir: String? = null
    var outputPath: String? = null
        private set
    val cachedFiles: MutableList<String> = mutableListOf()


    // 获取录制视频的时长，单位为秒
    fun getVideoDurationSeconds(): Int {
        // PTS is treated as milliseconds and the remainder dropped, e.g. start 2000 and stop 7500
        // give 5500 / 1000 = 5; abs keeps the result positive if stop is below start.
        return (abs(videoStopPTS - videoStartPTS) / 1000L).toInt()
    }

    fun restart(cacheDir: String, outputPath: String) {
        this.cacheDir = cacheDir
        this.outputPath = outputPath
        // Clears cached file names; cacheDir and outputPath survive until the next restart. The
        // PTS and frame counts stay, as they already cover the frames cached since the last key
        // frame, which the new recording writes first.
        cachedFiles.clear()
        previousFramePts = 0L
        firstFileStartTime = 0L
    }

    /**
     * Rebases both streams at one PTS with zero counts, so start equals stop until a written frame
     * moves the stop PTS.
     */
    fun resetPts(initPts: Long) {
        this.audioStartPTS = initPts
        this.audioStopPTS = initPts
        this.audioFrames = 0

        this.videoStartPTS = initPts
        this.videoStopPTS = initPts
        this.videoFrames = 0
    }
    fun addNewInputFile(fileStartTime: Long): String {
        // 0 means unset, so only the first nonzero start time is kept.
        if (firstFileStartTime == 0L) {
            firstFileStartTime = fileStartTime
        }
        // Current wall-clock millis in the name keeps paths apart; each path is kept in
        // cachedFiles in creation order.
        val path = "$cacheDir/nvc_${System.currentTimeMillis()}_${fileStartTime}_av.nvt3"
        cachedFiles.add(path)
        return path
    }

    /**
     * Unlike restart, keeps cacheDir and outputPath and zeroes every PTS and count.
     */
    fun clear() {
        cachedFiles.clear()
        previousFramePts = 0L

        firstFileStartTime = 0L
        videoStartPTS = 0L
        videoStopPTS = 0L
        videoFrames = 0

        audioStartPTS = 0L
        audioStopPTS = 0L
        audioFrames = 0
    }

    // PTS 回退时需要新建缓存文件
    fun shouldCreateNewCacheFile(framePts: Long): Boolean {
        // Example: previous 500 and frame 300 give true; an equal or larger PTS gives false, as
        // does the first positive PTS after a reset.
        val isNewCacheFile = framePts < previousFramePts
        previousFramePts = framePts
        return isNewCacheFile
    }

    fun copy(): NVMediaRecordResult {
        val result = NVMediaRecordResult(
            firstFileStartTime = this.firstFileStartTime,
            videoStartPTS = this.videoStartPTS,
            videoStopPTS = this.videoStopPTS,
            videoFrames = this.videoFrames,
            audioStartPTS = this.audioStartPTS,
            audioStopPTS = this.audioStopPTS,
            audioFrames = this.audioFrames,
        )
        // These fields are not constructor parameters, so they are set by hand; cachedFiles gets
        // its own list holding the same paths.
        result.previousFramePts = this.previousFramePts
        result.cachedFiles.addAll(this.cachedFiles)
        result.cacheDir = this.cacheDir
        result.outputPath = this.outputPath
        return result
    }

    override fun toString(): String {
        return "video(cnt:$videoFrames, pts:$videoStartPTS~$videoStopPTS)\n" +
                "audio(cnt:$audioFrames, pts:$audioStartPTS~$audioStopPTS)\n" +
                "outputTarget:${outputPath}\n" +
                "cacheFiles:${cachedFiles}\n"
    }
}

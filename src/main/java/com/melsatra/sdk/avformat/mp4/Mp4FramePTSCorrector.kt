/*
 * Turns raw frame PTS into timeline values that start near zero. Both streams subtract the PTS of
 * the very first frame seen, each stream subtracts its own accumulated gap offset, and audio may
 * also subtract a one-time alignment offset. The state lives across calls, so one instance must
 * see every frame of a recording in arrival order.
 */
package com.melsatra.sdk.avformat.mp4

import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.VideoFrame
import com.melsatra.sdk.logging.SDKLog

class Mp4FramePTSCorrector(private val maxFrameSkipTimeMs: Long = DEFAULT_MAX_FRAME_SKIP_TIME_MS,
                           /* Align the video and audio frame PTS, only suitable when the start PTS of video and audio is similar. */
                           private val alignAV: Boolean = true) {
    init {
        SDKLog.d("Max frame skip time MS: $maxFrameSkipTimeMs", tag = this::class.simpleName)
        SDKLog.d("Align AV: $alignAV", tag = this::class.simpleName)
    }

    /**
     * Set by whichever stream's frame arrives first and shared by both streams.
     */
    private var firstFramePTS: Long? = null
    /**
     * Sum of the excess over maxFrameSkipTimeMs across all forward video gaps.
     */
    private var videoFramePTSOffset: Long = 0L
    private var audioFramePTSOffset: Long = 0L
    private var lastVideoFramePTS: Long? = null
    private var lastAudioFramePTS: Long? = null
    /**
     * Corrected PTS of the first non-negative audio frame, subtracted from it and from later audio
     * so that frame lands at 0.
     */
    private var audioPTSAlignOffset: Long = 0
    private var hasFirstPositivePTSAudioFrame: Boolean = false

    /**
     * Throws for any frame that is neither audio nor video.
     */
    fun correctFramePTS(frame: AVFrame): Long {
        var pts: Long
        if (frame is VideoFrame) {
            lastVideoFramePTS.apply {
                // Example: last PTS 1000, next 2000, limit 300 gives offset += 700, so the gap
                // shrinks to 300. Backward jumps leave the offset unchanged.
                if (this != null && (frame.pts - this) > maxFrameSkipTimeMs) {
                    videoFramePTSOffset += frame.pts - this - maxFrameSkipTimeMs
                }
            }

            lastVideoFramePTS = frame.pts

            val firstPTS: Long = firstFramePTS ?: run {
                firstFramePTS = frame.pts
                frame.pts
            }
            pts = frame.pts - firstPTS - videoFramePTSOffset
            SDKLog.v("Video PTS: $pts", tag = this::class.simpleName)
        } else if (frame is AudioFrame) {
            lastAudioFramePTS.apply {
                if (this != null && (frame.pts - this) > maxFrameSkipTimeMs) {
                    audioFramePTSOffset += frame.pts - this - maxFrameSkipTimeMs
                }
            }
            lastAudioFramePTS = frame.pts

            val firstPTS: Long = firstFramePTS ?: run {
                firstFramePTS = frame.pts
                frame.pts
            }
            pts = frame.pts - firstPTS - audioFramePTSOffset
            // Example: the first frame is video at 5000 and the first audio arrives at 5040,
            // giving pts 40; the offset becomes 40 and that audio frame becomes 0. Earlier audio
            // with negative pts stays negative and is not shifted.
            if (alignAV && !hasFirstPositivePTSAudioFrame && pts >= 0) {
                audioPTSAlignOffset = pts
                hasFirstPositivePTSAudioFrame = true
            }
            if (hasFirstPositivePTSAudioFrame) {
                pts -= audioPTSAlignOffset
            }
            SDKLog.v("Audio PTS: $pts", tag = this::class.simpleName)
        } else {
            throw IllegalArgumentException("Only supports PTS correction of audio and video frames.")
        }

        return pts
    }
}

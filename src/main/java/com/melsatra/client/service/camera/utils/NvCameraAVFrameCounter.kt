/*
 * Counts audio frames, video frames and video key frames. When a counter reaches its threshold,
 * the running total is either logged or handed to a callback. The three counters are created with
 * thresholds of 1800 (30 * 60), 9000 (300 * 30) and 180 (6 * 30). When a key frame meets its
 * threshold, the method reports the total video count and returns early. That frame therefore
 * produces at most one report even if the video threshold is also due.
 */
package com.melsatra.client.service.camera.utils

import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class NvCameraAVFrameCounter {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("NvCameraAVFrameCounter")
    }

    private val audioCounter = NvCameraMediaFrameCounter(30 * 60)
    private val videoCounter = NvCameraMediaFrameCounter(300 * 30)
    private val videoKeyFrameCounter = NvCameraMediaFrameCounter(6*30)

    fun count(mediaFrame: NvCameraMediaFrame) {
        if (mediaFrame.isVideoFrame) {
            videoCounter.count()

            // The key-frame check comes first. For example, a key frame that meets both thresholds
            // is reported once, through this branch.
            if (mediaFrame.isKeyFrame()) {
                videoKeyFrameCounter.count()
                if (videoKeyFrameCounter.isThreshold()) {
                    LOG.debug("video-frame(I): {}", videoCounter.count)
                    return
                }
            }

            if (videoCounter.isThreshold()) {
                LOG.debug("video-frame: {}", videoCounter.count)
            }
        } else {
            audioCounter.count()
            if (audioCounter.isThreshold()) {
                LOG.debug("audio-frame: {}", audioCounter.count)
            }
        }
    }

    /**
     * Follows the same rules as the frame-based overload but reports through the callback instead
     * of the log. A type that is neither audio nor video is ignored.
     */
    fun count(type: NVTMediaType, isKeyFrame: Boolean, callback: NvCameraAVFrameCounterCallback) {
        if (type.isAudio()) {
            audioCounter.count()
            if (audioCounter.isThreshold()) {
                callback.onFrameCount(audioCounter.count)
            }
        } else if (type.isVideo()) {
            videoCounter.count()

            if (isKeyFrame) {
                videoKeyFrameCounter.count()
                if (videoKeyFrameCounter.isThreshold()) {
                    callback.onFrameCount(videoCounter.count)
                    return
                }
            }

            if (videoCounter.isThreshold()) {
                callback.onFrameCount(videoCounter.count)
            }
        }
    }

    fun reset() {
        audioCounter.reset()
        videoCounter.reset()
        videoKeyFrameCounter.reset()
    }

    /**
     * Only logs the totals; the counters are cleared only by reset().
     */
    fun onDisconnected() {
        LOG.debug("frames: audio: " + audioCounter.count + ", video:(" + videoCounter.count + ", IDR:" + videoKeyFrameCounter.count + ")")
    }
}

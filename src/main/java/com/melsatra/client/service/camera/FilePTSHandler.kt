/*
 * Rewrites media frame timestamps for file playback. handleChannelInfo sets one start time on two
 * calculators, one for audio and one for video. handleFrame then converts each frame's PTS to a
 * timestamp and records the pair on the calculator for that frame's type. Until channel info
 * arrives, both calculators work from a base of 0.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.file.NVTFileTsCalculator
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NVMediaFrameType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class FilePTSHandler(private val config: NvCameraServiceConfig) : PTSHandler {

    private val audioPtsCalc = NVTFileTsCalculator(0L)
    private val videoPtsCalc = NVTFileTsCalculator(0L)

    override fun handleChannelInfo(video: NvCameraChannelParamVideo) {
        // playTime is in seconds, so multiplying by 1000 gives milliseconds: a playTime of 5
        // becomes 5000.
        var startTime = video.playTime * 1000L
        val currentTime = videoPtsCalc.baseTimestamp
        LOG.debug("playTime: $startTime, conn:${config.connectionType}")
        // A start equal to the current base means there is nothing to reset, and calculator state
        // is kept.
        if (startTime == currentTime) return
        // A non-positive or backward start is replaced with the current clock only on devices for
        // which isCameraII is true. On other devices the value is still applied, and only a
        // warning is logged.
        if (video.playTime <= 0 || startTime < currentTime) {
            if(NvCameraFirmwareUtils.isCameraII(config.device)) {
                startTime = System.currentTimeMillis()
                video.playTime = ((startTime / 1000) - 1000).toInt()
            }
            LOG.warn("setTime: reset to invalid startTime: $currentTime -> $startTime")
        }
        // Both calculators are reset together so that audio and video share one base.
        audioPtsCalc.reset(startTime)
        videoPtsCalc.reset(startTime)
        LOG.info("setTime: mills:${startTime}, ${config.getTimeString(startTime)}")
    }

    override fun handleFrame(mediaFrame: NvCameraMediaFrame) {
        val pts = mediaFrame.pts
        val timestamp = audioPtsCalc.ptsToTimestamp(pts)
        // Frames that are neither audio nor video pass through unchanged.
        when (mediaFrame.frameType) {
            NVMediaFrameType.AUDIO -> {
                mediaFrame.updatePTS(timestamp, pts)
                audioPtsCalc.updatePtsAndTs(pts, timestamp)
            }
            NVMediaFrameType.VIDEO -> {
                mediaFrame.updatePTS(timestamp, pts)
                videoPtsCalc.updatePtsAndTs(pts, timestamp)
            }
            else -> {
            }
        }
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("FilePTSHandler")
    }
}

/*
 * Rewrites live-stream frame timestamps into wall-clock milliseconds. handleChannelInfo sets an
 * absolute timebase from the channel's playTime, and handleFrame adds that timebase to each
 * frame's PTS. While the timebase is zero, handleFrame instead offsets PTS from a locally captured
 * clock anchor.
 */
package com.melsatra.client.service.camera

import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils

import org.slf4j.LoggerFactory

class StreamPTSHandler(private val config: NvCameraServiceConfig) : PTSHandler {
    companion object {
        private val LOG = LoggerFactory.getLogger("StreamPTSHandler")
    }

    private var realTimebase: Long = 0
    private var relativePts: Long = 0
    private var relativeTimeBase: Long = 0

    override fun handleChannelInfo(video: NvCameraChannelParamVideo) {
        realTimebase = video.playTime * 1000L
        LOG.debug("playTime: $realTimebase, conn:${config.connectionType}")
        // A playTime of 1 second or less on a CameraII device counts as unset. The local clock is
        // used instead, and video.playTime is written back as that time in seconds minus 1000.
        if (realTimebase <= 1000 && NvCameraFirmwareUtils.isCameraII(config.device)) {
            realTimebase = System.currentTimeMillis()
            video.playTime = (realTimebase / 1000 - 1000).toInt()
        }
        LOG.info("setTime: mills:{}, {}", realTimebase, config.getTimeString(realTimebase))
    }

    override fun handleFrame(mediaFrame: NvCameraMediaFrame) {
        var pts = mediaFrame.pts
        when {
            realTimebase == 0L -> {
                if (relativeTimeBase == 0L || relativePts < pts) {
                    relativeTimeBase = System.currentTimeMillis()
                    relativePts = pts
                }
                mediaFrame.updatePTS(relativeTimeBase + (pts - relativePts), pts)
            }
            else -> {
                // For example, playTime 1700000 gives realTimebase 1700000000, so PTS 40 becomes
                // 1700000040 and 40 is passed with it.
                pts += realTimebase
                mediaFrame.updatePTS(pts, pts - realTimebase)
            }
        }
    }
}

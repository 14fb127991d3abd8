/*
 * Buffers frames from the latest video key frame, then flushes the buffer and the current frame
 * into a file stream, updating an NVMediaRecordResult along the way. cacheFrame only counts
 * frames; stop PTS moves only for frames written by writeToDisk.
 */
package com.melsatra.client.media.mux

import com.melsatra.client.packet.camera.data.NvCameraMediaFrame
import com.melsatra.client.utils.Throwables
import java.io.FileOutputStream
import java.io.IOException
import java.util.LinkedList
import org.slf4j.LoggerFactory

object NVMediaRecordUtils {
    private val LOG = LoggerFactory.getLogger("NVMediaRecordUtils")

    @JvmStatic
    fun cacheFrame(mediaCache: LinkedList<NvCameraMediaFrame>, mediaFrame: NvCameraMediaFrame, recordResult: NVMediaRecordResult) {
        // A key frame drops older cached frames and rebases PTS, so the buffer always starts at
        // the most recent key frame.
        if (mediaFrame.isVideoKeyFrame) {
            recordResult.resetPts(mediaFrame.pts)
            mediaCache.clear()
        }
        mediaCache.addLast(mediaFrame)
        countFrame(recordResult, mediaFrame)
    }

    @JvmStatic
    fun writeToDisk(cachedFrames: LinkedList<NvCameraMediaFrame>, mediaFrame: NvCameraMediaFrame, mediaFOS: FileOutputStream, recordResult: NVMediaRecordResult) {
        for (frame in cachedFrames) {
            // On a write error the method returns with the cache left intact and the current frame
            // neither written nor counted.
            try {
                frame.writeTo(mediaFOS)
            } catch (e: IOException) {
                LOG.error(Throwables.getStackTraceAsString(e))
                return
            }
        }
        cachedFrames.clear()

        try {
            mediaFrame.writeTo(mediaFOS)
            countFrame(recordResult, mediaFrame, true)
        } catch (e: IOException) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    private fun countFrame(recordResult: NVMediaRecordResult, mediaFrame: NvCameraMediaFrame, updateEndPts: Boolean = false) {
        // Frames that are neither video nor audio are not counted.
        if (mediaFrame.isVideoFrame) {
            recordResult.videoFrames++
            if (updateEndPts) {
                recordResult.videoStopPTS = mediaFrame.pts
            }
        } else if (mediaFrame.isAudioFrame()) {
            recordResult.audioFrames++
            if (updateEndPts) {
                recordResult.audioStopPTS = mediaFrame.pts
            }

        }
    }
}

/*
 * Trims a stream of media frames to the configured time window and hands the kept frames to an
 * optional callback. Callers run each frame through match until it returns true. Until then, video
 * frames are cached from the latest key frame, and that group is flushed once the start time is
 * reached. After that, push forwards frames, holding back video until a first key frame is known.
 * It returns false once a frame passes the end time.
 */
package com.melsatra.client.file.reader

import com.melsatra.client.file.NVTFileMeta
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame

class NVTFileBufferFilter(private val config: NVTFileReaderConfig, private val onFilteredFrame: ((NvCameraMediaFrame) -> Unit)? = null) {
    /**
     * Zero means no key frame seen yet; it is set either by cache or by the first key frame in
     * push.
     */
    private var video1stPts: Long = 0
    private val frames: MutableList<NvCameraMediaFrame> = ArrayList()
    private var started = false
    private var canPush = false

    fun getVideo1stPts() = video1stPts
    fun hasStarted() = started

    fun push(meta: NVTFileMeta, frame: NvCameraMediaFrame): Boolean {
        // A false result tells the caller to stop; the frame is not forwarded.
        if (frame.pts > config.endTime) {
            return false
        }

        if (NVTMediaType.containsVideo(meta.type)) {
            // Once cache has stored a key frame pts, this branch is skipped, so frames after a
            // flushed group are not held back.
            if (video1stPts == 0L) {
                if (!frame.isKeyFrame) {
                    return true
                }

                canPush = true
                video1stPts = frame.pts
                meta.firstVideoPts = video1stPts
            } else {
                if (!canPush) {
                    canPush = true
                }
                if (meta.firstVideoPts == 0L) {
                    meta.firstVideoPts = video1stPts
                }
            }
        } else if (frame.isAudioFrame) {
            canPush = true
        }

        if (canPush) {
            onFilteredFrame?.invoke(frame)
        }

        return true
    }

    fun match(frame: NvCameraMediaFrame): Boolean {
        val yes = frame.pts >= config.startTime
        if (yes) {
            started = true
            outputFirstGOP()
        } else {
            cache(frame)
        }
        return yes
    }

    private fun cache(frame: NvCameraMediaFrame) {
        if (!frame.isVideoFrame) {
            return;
        }

        // Example: with a start of 1000 and frames 800 (key), 840 and 880, all three are cached
        // and then flushed when match sees 1000.
        if (frame.isKeyFrame) {
            video1stPts = frame.pts
            frames.clear()
            frames.add(frame)
        } else {
            if (frames.size > 0) {
                frames.add(frame)
            }
        }
    }

    private fun outputFirstGOP(): Boolean {
        if (frames.isEmpty()) {
            return false
        }
        if (onFilteredFrame != null) {
            frames.forEach { onFilteredFrame.invoke(it) }
        }
        frames.clear()
        canPush = true
        return true
    }

    interface Callback {
        fun onFilteredFrame(frame: NvCameraMediaFrame)
    }
}

/*
 * Implements Mp4MuxerEngine by forwarding each of its four calls unchanged to one LibMovMp4Muxer
 * built from the constructor arguments.
 */
package com.melsatra.sdk.avformat.mp4.mov

import com.melsatra.sdk.avformat.mp4.Mp4MuxerEngine
import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.VideoFrame
import com.melsatra.sdk.mov.LibMovMp4Muxer

internal class LibMovMp4MuxerEngine(
    outputMp4File: String,
    fragmentMp4: Boolean = false,
    fastStart: Boolean = false
) : Mp4MuxerEngine {
    private val muxer = LibMovMp4Muxer(outputMp4File, fragmentMp4, fastStart)
    /**
     * The returned id is what writeFrame expects as trackId for this track's frames.
     */
    override fun addVideoTrack(keyframe: VideoFrame): Int {
        return muxer.addVideoTrack(keyframe)
    }

    override fun addAudioTrack(keyframe: AudioFrame): Int {
        return muxer.addAudioTrack(keyframe)
    }

    /**
     * pts is passed through as given; no time-base conversion happens in this class.
     */
    override fun writeFrame(trackId: Int, frame: AVFrame, pts: Long) {
        muxer.writeFrame(trackId, frame, pts)
    }

    override fun finish() {
        muxer.finish()
    }

}

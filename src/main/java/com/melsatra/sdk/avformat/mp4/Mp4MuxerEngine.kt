/*
 * Backend contract used by MP4Muxer: the add methods return a track id, where a negative value
 * means no track, and writeFrame defaults to the frame's own PTS.
 */
package com.melsatra.sdk.avformat.mp4

import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.VideoFrame

interface Mp4MuxerEngine {
    fun addVideoTrack(keyframe: VideoFrame): Int
    fun addAudioTrack(keyframe: AudioFrame): Int
    fun writeFrame(trackId: Int, frame: AVFrame, pts: Long = frame.pts)
    fun finish()
}

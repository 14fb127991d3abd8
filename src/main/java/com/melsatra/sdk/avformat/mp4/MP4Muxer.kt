/*
 * Wraps a pluggable Mp4MuxerEngine. A track is created from a first key frame or audio frame: the
 * engine registers it, and the muxer records width and height, channels or sample rate read from
 * that frame itself. Each written frame is checked against its track's type, and frames with no
 * payload are skipped. Its PTS is then rebased by one shared corrector before the engine gets it.
 * finish is passed straight through.
 */
package com.melsatra.sdk.avformat.mp4

import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioAACFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.AudioPCMUFrame
import com.melsatra.sdk.avframe.VideoFrame
import com.melsatra.sdk.avframe.VideoH264Frame
import com.melsatra.sdk.avframe.VideoH265Frame
import com.melsatra.sdk.avframe.adts.AACSampleRateFreqIndex
import com.melsatra.sdk.avframe.nal.SPSInfo

class MP4Muxer(private val engine: Mp4MuxerEngine) {
    /**
     * One corrector serves all tracks, so its first-frame reference depends on the order in which
     * frames arrive across tracks.
     */
    private val ptsCorrector = Mp4FramePTSCorrector()

    /**
     * Only H.264 and H.265 are accepted, and the frame must be a key frame; any other type throws.
     * A negative id from the engine yields null instead of a track.
     */
    fun addVideoTrack(keyframe: VideoFrame): Mp4Track? {
        if (keyframe is VideoH264Frame) {
            if (!keyframe.isKeyFrame()) {
                throw IllegalArgumentException(("keyframe is not key frame."))
            }

            var width = 0
            var height = 0
            // If no SPS parses, width and height stay 0; when there are several SPS units, the
            // last one that parses wins.
            keyframe.nalUnits.forEach {
                if (it.isSPS()) {
                    val spsInfo = SPSInfo.parseSPSNalu(it)
                    if (spsInfo != null) {
                        width = spsInfo.width
                        height = spsInfo.height
                    }
                }
            }

            val trackId = engine.addVideoTrack(keyframe)
            if (trackId >= 0) {
                return Mp4H264Track(trackId, width, height)
            }
        } else if (keyframe is VideoH265Frame) {
            if (!keyframe.isKeyFrame()) {
                throw IllegalArgumentException(("keyframe is not key frame."))
            }

            var width = 0
            var height = 0
            // Same SPS scan as the H.264 branch, with the same fallback to 0.
            keyframe.nalUnits.forEach {
                if (it.isSPS()) {
                    val spsInfo = SPSInfo.parseSPSNalu(it)
                    if (spsInfo != null) {
                        width = spsInfo.width
                        height = spsInfo.height
                    }
                }
            }

            val trackId = engine.addVideoTrack(keyframe)
            if (trackId >= 0) {
                return Mp4H265Track(trackId, width, height)
            }
        } else {
            throw IllegalArgumentException("This type of video frame is not supported.")
        }

        return null
    }

    /**
     * AAC takes its format from the ADTS headers, while PCMU uses the sample rate carried by the
     * frame. Any other audio type throws, and a negative engine id returns null.
     */
    fun addAudioTrack(keyframe: AudioFrame): Mp4Track? {
        if (keyframe is AudioAACFrame) {
            var channels: Int = 0
            var sampleRate = 0

            // Each ADTS header overwrites both values, so the last one decides; with no ADTS
            // frames both stay 0.
            keyframe.adtsFrames.forEach {
                val adtsFixedHeader = it.header.fixedHeader
                channels = adtsFixedHeader.channelConfig
                sampleRate = AACSampleRateFreqIndex.fromIntValue(adtsFixedHeader.sampleRateFreqIdx).toSampleRate()
            }

            val trackId = engine.addAudioTrack(keyframe)
            if (trackId >= 0) {
                return Mp4AACTrack(trackId, channels, sampleRate)
            }
        } else if (keyframe is AudioPCMUFrame) {
            val trackId = engine.addAudioTrack(keyframe)
            if (trackId >= 0) {
                return Mp4PCMUTrack(trackId, keyframe.sampleRate)
            }
        } else {
            throw IllegalArgumentException("This type of audio frame is not supported.")
        }

        return null
    }

    /**
     * A mismatch between the track's class and the frame's class throws. H.264, H.265 and AAC
     * frames with no units are dropped silently, and other Mp4Track subclasses pass through
     * unchecked.
     */
    fun writeFrame(track: Mp4Track, frame: AVFrame) {
        if (track is Mp4H264Track) {
            if (frame !is VideoH264Frame) {
                throw IllegalArgumentException("The types of Track and Frame do not match.")
            }
            if (frame.nalUnits.isEmpty()) {
                return
            }
        } else if (track is Mp4H265Track) {
            if (frame !is VideoH265Frame) {
                throw IllegalArgumentException("The types of Track and Frame do not match.")
            }
            if (frame.nalUnits.isEmpty()) {
                return
            }
        } else if (track is Mp4AACTrack) {
            if (frame !is AudioAACFrame) {
                throw IllegalArgumentException("The types of Track and Frame do not match.")
            }
            if (frame.adtsFrames.isEmpty()) {
                return
            }
        } else if (track is Mp4PCMUTrack) {
            if (frame !is AudioPCMUFrame) {
                throw IllegalArgumentException("The types of Track and Frame do not match.")
            }
        }

        // A negative result drops the frame. For example, if the first frame was video at 5000,
        // audio at 4980 corrects to -20 and is not written.
        val correctedPTS = ptsCorrector.correctFramePTS(frame)
        if (correctedPTS < 0) return

        engine.writeFrame(track.trackId, frame, correctedPTS)
    }

    /**
     * Delegates finalisation to the engine; call it after the last writeFrame.
     */
    fun finish() {
        engine.finish()
    }
}

/*
 * Writes H.264, H.265 and AAC frames into an MP4 file through Android's MediaMuxer. Callers
 * register tracks with addVideoTrack and addAudioTrack, passing a keyframe whose parameter sets or
 * first ADTS frame describe the stream. They then pass each frame to writeFrame with the returned
 * track id and a millisecond timestamp. The muxer starts lazily on the first writeFrame, so every
 * track must be added before that call, because MediaMuxer rejects addTrack after start. finish
 * stops and releases the muxer, after which the engine cannot be used.
 */
package com.melsatra.sdk.avformat.mp4.mediacodec

import android.media.MediaCodec
import android.media.MediaMuxer
import android.os.Build

import com.melsatra.sdk.avformat.mp4.Mp4MuxerEngine
import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioAACFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.VideoFrame
import com.melsatra.sdk.avframe.VideoH264Frame
import com.melsatra.sdk.avframe.VideoH265Frame
import com.melsatra.sdk.avframe.adts.AACSampleRateFreqIndex
import com.melsatra.sdk.avframe.adts.generateMediaFormat
import com.soywiz.kmem.ByteArrayBuilder

import java.nio.ByteBuffer

class MediaCodecMp4MuxerEngine(
    outputMp4File: String,
) : Mp4MuxerEngine {

    /**
     * Created in the constructor, so the output file is opened as soon as the engine exists,
     * before any track is added.
     */
    private val androidMediaMuxer = MediaMuxer(outputMp4File, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
    /**
     * Set only by the first writeFrame, and read by finish to decide whether stop() may be called.
     */
    private var isMuxerStart: Boolean = false

    /**
     * Returns the muxer's track index, or -1 when no MediaFormat can be built because the keyframe
     * lacks the needed parameter sets or its SPS fails to parse. A -1 is not a usable track id for
     * writeFrame.
     */
    override fun addVideoTrack(keyframe: VideoFrame): Int = when (keyframe) {
        is VideoH264Frame -> {
            val mediaFormat = keyframe.generateMediaFormat()
            if (mediaFormat != null)
                androidMediaMuxer.addTrack(mediaFormat)
            else
                -1
        }
        is VideoH265Frame -> {
            val mediaFormat = keyframe.generateMediaFormat()
            if (mediaFormat != null)
                androidMediaMuxer.addTrack(mediaFormat)
            else
                -1
        }
        else -> {
            throw IllegalArgumentException("This type of video frame is not supported.")
        }
    }

    /**
     * The format comes from the first ADTS frame only; first() throws NoSuchElementException when
     * the frame holds no ADTS frames.
     */
    override fun addAudioTrack(keyframe: AudioFrame): Int = when (keyframe) {
        is AudioAACFrame -> androidMediaMuxer.addTrack(keyframe.adtsFrames.first().generateMediaFormat())
        else -> {
            throw IllegalArgumentException("This type of audio frame is not supported.")
        }
    }

    override fun writeFrame(trackId: Int, frame: AVFrame, pts: Long) {
        if (!isMuxerStart) {
            androidMediaMuxer.start()
            isMuxerStart = true
        }
        val raw: ByteArray
        val size: Int
        val nalData: ByteArray
        val flags: Int
        when {
            frame is VideoH264Frame || frame is VideoH265Frame -> {
                // Concatenate the raw data of every NAL unit of the frame.
                val builder = ByteArrayBuilder(4096)
                var length = 0
                when (frame) {
                    is VideoH264Frame -> frame.nalUnits.forEach {
                        val data = it.toRawData()
                        builder.append(data)
                        length += data.size
                    }
                    is VideoH265Frame -> frame.nalUnits.forEach {
                        val data = it.toRawData()
                        builder.append(data)
                        length += data.size
                    }
                }
                // copyOf(length) keeps exactly the summed byte count of all NAL units, so the
                // buffer length matches the size reported to the muxer.
                raw = builder.toByteArray().copyOf(length)
                size = length
                nalData = raw
                // Keyframes get BUFFER_FLAG_KEY_FRAME so the muxer records them as sync samples
                // that a player can seek to.
                flags = if (
                    when(frame) {
                        is VideoH264Frame -> {
                         frame.isKeyFrame()
                        } is VideoH265Frame -> {
                            frame.isKeyFrame()
                        } else -> {
                            false
                    }}) {
                    MediaCodec.BUFFER_FLAG_KEY_FRAME
                } else {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) MediaCodec.BUFFER_FLAG_PARTIAL_FRAME
                    else 0
                }
            }
            // Each ADTS frame is written as its payload without the ADTS header, as its own
            // sample, each one AAC frame (1024 samples) after the one before.
            frame is AudioAACFrame -> {
                frame.adtsFrames.forEachIndexed { index, adtsFrame ->
                    val framePts = pts + index * 1024 * 1000L / AACSampleRateFreqIndex.fromIntValue(adtsFrame.header.fixedHeader.sampleRateFreqIdx).toSampleRate()
                    androidMediaMuxer.writeSampleData(trackId, ByteBuffer.wrap(adtsFrame.data), MediaCodec.BufferInfo().apply {
                        this.presentationTimeUs = framePts * MICROSECOND_OF_PER_SECOND
                        this.size = adtsFrame.data.size
                    })
                }
                // Returns early because every ADTS frame has already been written; the shared
                // write below serves video frames only.
                return
            }
            else -> {
                throw IllegalArgumentException("This type of frame is not supported.")
            }
        }
        // A video frame is written as one sample holding all its NAL units, with pts scaled from
        // milliseconds to the microseconds that presentationTimeUs expects.
        androidMediaMuxer.writeSampleData(
            trackId, ByteBuffer.wrap(nalData), MediaCodec.BufferInfo().apply {
                this.presentationTimeUs = pts * MICROSECOND_OF_PER_SECOND
                this.flags = flags
                this.size = size
                this.offset = 0
            }
        )
    }

    /**
     * stop() is only valid after start(), so it is skipped when no frame was ever
     * written.
     */
    override fun finish() {
        if (isMuxerStart) {
            androidMediaMuxer.stop()
        }
        // release runs whether or not the muxer was started, so the engine must not be used after
        // finish.
        androidMediaMuxer.release()
    }
}

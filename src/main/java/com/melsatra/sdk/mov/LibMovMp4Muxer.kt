/*
 * Writes H.264/H.265 video and AAC/G.711 u-law audio into an MP4 file through the native LibMov
 * bindings. The constructor opens the file and a writer and keeps two native handles. Tracks are
 * added from a first frame of each stream, frames are written with millisecond-style timestamps,
 * and finish closes everything. Calls must follow that order: construct, add tracks, write frames,
 * then finish once. Afterwards both handles are zero.
 */
package com.melsatra.sdk.mov

import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioAACFrame
import com.melsatra.sdk.avframe.AudioFrame
import com.melsatra.sdk.avframe.AudioPCMUFrame
import com.melsatra.sdk.avframe.VideoFrame
import com.melsatra.sdk.avframe.VideoH264Frame
import com.melsatra.sdk.avframe.VideoH265Frame
import com.melsatra.sdk.avframe.adts.AACSampleRateFreqIndex
import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.SPSInfo
import com.melsatra.sdk.mov.kni.LibMov
import com.melsatra.sdk.mov.kni.MOV_CODEC_TYPE_AAC
import com.melsatra.sdk.mov.kni.MOV_CODEC_TYPE_H264
import com.melsatra.sdk.mov.kni.MOV_CODEC_TYPE_H265
import com.melsatra.sdk.mov.kni.MOV_CODEC_TYPE_PCMU
import com.soywiz.kmem.ByteArrayBuilder

class LibMovMp4Muxer(
    saveFilePath: String,
    isFragmentMp4: Boolean,
    isFastStart: Boolean) {

    private val libMov = LibMov()
    /**
     * Native file and writer handles filled in by createMp4Writer; zero before that succeeds and
     * after finish.
     */
    private var pFp = 0L
    private var pWriter = 0L
    init {
        // Single-element arrays act as out-parameters for the native call to return the two
        // handles.
        val fp = LongArray(1) { 0L }
        val writer = LongArray(1) { 0L }
        if (!libMov.createMp4Writer(fp, writer, saveFilePath, isFragmentMp4, isFastStart)) {
            throw IllegalStateException("Cannot create mp4 file: $saveFilePath")
        }
        pFp = fp.first()
        pWriter = writer.first()
    }

    /**
     * Builds the codec configuration from every NAL unit of the key frame, concatenated in order.
     * It then passes this, with the frame size, to the native library and returns its Int result.
     * Other frame types throw IllegalArgumentException.
     */
    fun addVideoTrack(keyFrame: VideoFrame): Int {
        return when (keyFrame) {
            is VideoH264Frame -> {
                // csdLen ends up equal to the size of the built array, since it sums the same byte
                // arrays that were appended.
                var csdLen = 0
                val csdBuilder = ByteArrayBuilder(1024*4)
                keyFrame.nalUnits.forEach {
                    val csd = it.toRawData()
                    csdBuilder.append(csd)
                    csdLen += csd.size
                }
                val csdData = csdBuilder.toByteArray()
                var width = 0
                var height = 0
                // Width and height come from the last SPS that parses; if none does, both stay 0.
                keyFrame.nalUnits.forEach {
                    if (it.isSPS()) {
                        SPSInfo.parseSPSNalu(it)?.let { sps ->
                            width = sps.width
                            height = sps.height
                        }
                    }
                }

                // object type: H.264
                libMov.addVideoTrack(pWriter, MOV_CODEC_TYPE_H264.toByte(), width, height, csdData, csdLen)
            }
            is VideoH265Frame -> {
                // Same steps as the H.264 branch, differing only in the codec type handed to the
                // native call.
                var csdLen = 0
                val csdBuilder = ByteArrayBuilder(1024*4)
                keyFrame.nalUnits.forEach {
                    val csd = it.toRawData()
                    csdBuilder.append(csd)
                    csdLen += csd.size
                }
                val csdData = csdBuilder.toByteArray()
                var width = 0
                var height = 0
                keyFrame.nalUnits.forEach {
                    if (it.isSPS()) {
                        SPSInfo.parseSPSNalu(it)?.let { sps ->
                            width = sps.width
                            height = sps.height
                        }
                    }
                }
                // object type: HEVC
                libMov.addVideoTrack(pWriter, MOV_CODEC_TYPE_H265.toByte(), width, height, csdData, csdLen)
            }
            else -> {
                throw IllegalArgumentException("This type of video frame is not supported.")
            }
        }
    }

    fun addAudioTrack(keyFrame: AudioFrame): Int {
        return when (keyFrame) {
            is AudioAACFrame -> {
                // The configuration is the first ADTS frame's header bytes followed by its
                // payload; an empty adtsFrames list makes first() throw NoSuchElementException.
                val csdLen = keyFrame.adtsFrames.first().header.headerSize() + keyFrame.adtsFrames.first().data.size
                val csdBuilder = ByteArrayBuilder(csdLen)
                csdBuilder.append(keyFrame.adtsFrames.first().header.encodeToByteArray())
                csdBuilder.append(keyFrame.adtsFrames.first().data)
                val csdData = csdBuilder.toByteArray()
                // object type: AAC
                libMov.addAudioTrack(pWriter, MOV_CODEC_TYPE_AAC.toByte(), csdData, csdLen)
            }
            is AudioPCMUFrame -> {
                // object type: G.711 u-law
                libMov.addAudioTrack(pWriter, MOV_CODEC_TYPE_PCMU.toByte(), keyFrame.payload, keyFrame.payload.size)
            }
            else -> {
                throw IllegalArgumentException("This type of audio frame is not supported.")
            }
        }
    }

    /**
     * Writes one frame to the given track, using pts as both the presentation and decode time.
     * Video NAL units are concatenated into one sample. Frame types not matched below are silently
     * ignored.
     */
    fun writeFrame(trackId: Int, frame: AVFrame, pts: Long) {
        when (frame) {
            is VideoH264Frame -> {
                var frameDataLen = 0
                val frameDataBuilder = ByteArrayBuilder(1024*4)
                frame.nalUnits.forEach {
                    val frameData = it.toRawData()
                    frameDataBuilder.append(frameData)
                    frameDataLen += frameData.size
                }
                val frameData = frameDataBuilder.toByteArray()
                libMov.writeFrame(pWriter, MOV_CODEC_TYPE_H264.toByte(), trackId, pts, pts, frameData, frameDataLen)
            }
            is VideoH265Frame -> {
                var frameDataLen = 0
                val frameDataBuilder = ByteArrayBuilder(1024*4)
                frame.nalUnits.forEach {
                    val frameData = it.toRawData()
                    frameDataBuilder.append(frameData)
                    frameDataLen += frameData.size
                }
                val frameData = frameDataBuilder.toByteArray()
                libMov.writeFrame(pWriter, MOV_CODEC_TYPE_H265.toByte(), trackId, pts, pts, frameData, frameDataLen)
            }
            is AudioAACFrame -> {
                // Each ADTS frame's payload is written without its header as its own sample, each
                // one AAC frame (1024 samples) after the one before.
                frame.adtsFrames.forEachIndexed { index, frameData ->
                    val framePts = pts + index * 1024 * 1000L / AACSampleRateFreqIndex.fromIntValue(frameData.header.fixedHeader.sampleRateFreqIdx).toSampleRate()
                    libMov.writeFrame(pWriter, MOV_CODEC_TYPE_AAC.toByte(), trackId, framePts, framePts, frameData.data, frameData.data.size)
                }
            }
            is AudioPCMUFrame -> {
                libMov.writeFrame(pWriter, MOV_CODEC_TYPE_PCMU.toByte(), trackId, pts, pts, frame.payload, frame.payload.size)
            }
            else -> {}
        }
    }

    /**
     * Hands both handles to the native finish, then zeroes them.
     */
    fun finish() {
        libMov.finish(pFp, pWriter)
        pFp = 0
        pWriter = 0
    }
}

/*
 * Builds MediaMuxer track formats from the parameter-set NAL units carried in an H.264 or H.265
 * keyframe. Each builder takes the first parameter set of each required kind and reads width and
 * height from the parsed SPS. It stores the parameter sets as codec-specific data, each one
 * prefixed with NALU_START_CODE. A null result tells the engine that the frame cannot define a
 * track.
 */
package com.melsatra.sdk.avformat.mp4.mediacodec

import android.media.MediaFormat

import com.melsatra.sdk.avframe.VideoH264Frame
import com.melsatra.sdk.avframe.VideoH265Frame
import com.melsatra.sdk.avframe.nal.SPSInfo
import com.soywiz.kmem.ByteArrayBuilder

import java.nio.ByteBuffer

private val NALU_START_CODE = byteArrayOf(0x00, 0x00, 0x00, 0x01)
/**
 * Multiplier the engine applies to millisecond pts values to get microseconds; for example, 40
 * becomes 40000.
 */
internal const val MICROSECOND_OF_PER_SECOND = 1000
private const val H264_MIME_TYPE = "video/avc"
private const val H265_MIME_TYPE = "video/hevc"

/**
 * Returns null when the frame has no SPS, has no PPS, or has an SPS that parseSPSNalu rejects;
 * when several units of one kind exist, the first one is used.
 */
internal fun VideoH264Frame.generateMediaFormat(): MediaFormat? {
    val spsUnit = nalUnits.firstOrNull { it.isSPS() }
    val ppsUnit = nalUnits.firstOrNull { it.isPPS() }
    if (spsUnit != null && ppsUnit != null) {
        val spsInfo = SPSInfo.parseSPSNalu(spsUnit)
        if (spsInfo != null) {
            val fmt = MediaFormat.createVideoFormat(H264_MIME_TYPE, spsInfo.width, spsInfo.height)
            // The frame rate is fixed at 30 whatever the stream's real rate is.
            fmt.setInteger(MediaFormat.KEY_FRAME_RATE, 30)
            // csd-0 holds the SPS and csd-1 the PPS, each laid out as start code, NAL header
            // bytes, then RBSP. The capacity is the exact sum: a 1-byte header and a 20-byte RBSP
            // give 4 + 1 + 20 = 25.
            fmt.setByteBuffer("csd-0", ByteBuffer.wrap(ByteArrayBuilder(
                NALU_START_CODE.size + spsUnit.header.rawData.size + spsUnit.rbsp.size
            ).also {
                it.append(NALU_START_CODE)
                it.append(spsUnit.header.rawData)
                it.append(spsUnit.rbsp)
            }.toByteArray()))
            fmt.setByteBuffer("csd-1", ByteBuffer.wrap(ByteArrayBuilder(
                NALU_START_CODE.size + ppsUnit.header.rawData.size + ppsUnit.rbsp.size
            ).also {
                it.append(NALU_START_CODE)
                it.append(ppsUnit.header.rawData)
                it.append(ppsUnit.rbsp)
            }.toByteArray()))
            return fmt
        }
    }
    return null
}

/**
 * Requires a VPS, an SPS and a PPS. Unlike the H.264 builder, it sets no frame rate, and all three
 * units go into csd-0 alone.
 */
internal fun VideoH265Frame.generateMediaFormat(): MediaFormat? {
    val vpsUnit = nalUnits.firstOrNull { it.isVPS() }
    val spsUnit = nalUnits.firstOrNull { it.isSPS() }
    val ppsUnit = nalUnits.firstOrNull { it.isPPS() }
    if (vpsUnit != null && spsUnit != null && ppsUnit != null) {
        val spsInfo = SPSInfo.parseSPSNalu(spsUnit)
        if (spsInfo != null) {
            val fmt = MediaFormat.createVideoFormat(H265_MIME_TYPE, spsInfo.width, spsInfo.height)
            // The capacity covers three start codes plus each unit's header and RBSP, appended in
            // the order VPS, SPS, PPS.
            fmt.setByteBuffer("csd-0", ByteBuffer.wrap(ByteArrayBuilder(
                NALU_START_CODE.size * 3 +
                        vpsUnit.header.rawData.size + vpsUnit.rbsp.size +
                        spsUnit.header.rawData.size + spsUnit.rbsp.size +
                        ppsUnit.header.rawData.size + ppsUnit.rbsp.size

            ).also {
                it.append(NALU_START_CODE)
                it.append(vpsUnit.header.rawData)
                it.append(vpsUnit.rbsp)
                it.append(NALU_START_CODE)
                it.append(spsUnit.header.rawData)
                it.append(spsUnit.rbsp)
                it.append(NALU_START_CODE)
                it.append(ppsUnit.header.rawData)
                it.append(ppsUnit.rbsp)
            }.toByteArray()))
            return fmt
        }
    }
    return null
}

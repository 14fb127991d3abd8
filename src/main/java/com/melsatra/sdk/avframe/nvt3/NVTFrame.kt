/*
 * Converts between raw NVT frame bytes and the SDK's AVFrame types. NVTFrame pairs a decoded
 * NVTFrameHeader with the bytes that follow the 5-byte header. parseFromByteArray splits a frame
 * read from a file, and parserFromNVTFrame turns that frame into an H.264, H.265, PCM, PCMU or AAC
 * frame. convertToNVTFrame goes the other way, flattening NAL units or ADTS frames back into one
 * payload. The audio codec numbers 0, 1 and 2 defined here are the values written into and read
 * from the header's first byte.
 */
package com.melsatra.sdk.avframe.nvt3

import com.melsatra.sdk.avframe.AVFrame
import com.melsatra.sdk.avframe.AudioAACFrame
import com.melsatra.sdk.avframe.AudioPCMFrame
import com.melsatra.sdk.avframe.AudioPCMUFrame
import com.melsatra.sdk.avframe.MediaType
import com.melsatra.sdk.avframe.VideoH264Frame
import com.melsatra.sdk.avframe.VideoH265Frame
import com.melsatra.sdk.avframe.adts.ADTSFrame
import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.logging.SDKLog
import com.soywiz.kmem.ByteArrayBuilder
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

class NVTFrame(val header: NVTFrameHeader, val payload: ByteArray) {

    /**
     * The class does not override equals, so this is reference equality. Only the shared
     * emptyNVTFrame instance counts as empty; a parsed frame whose payload happens to be empty
     * does not.
     */
    fun isEmptyFrame(): Boolean {
        return this == emptyNVTFrame
    }

    companion object {
        /**
         * Returned by NVT3FileReader.readPacket when a frame's size prefix is zero.
         */
        internal val emptyNVTFrame = NVTFrame(NVTFrameHeader(MediaType.UNKNOWN, 0, false, false), ByteArray(0))

        /**
         * Throws through NVTFrameHeader.parseFromByteArray when fewer than 5 bytes are given.
         * Otherwise everything after the fifth byte becomes the payload, so a 105-byte frame gives
         * a 100-byte payload.
         */
        fun parseFromByteArray(byteArray: ByteArray): NVTFrame {
            val header = NVTFrameHeader.parseFromByteArray(byteArray)
            val payload = ByteArrayBuilder(byteArray.size - MEDIA_DATA_PACKET_HEADER_SIZE).apply {
                append(byteArray, MEDIA_DATA_PACKET_HEADER_SIZE)
            }.toByteArray()
            return NVTFrame(header, payload)
        }
    }
}

/**
 * Bytes taken by an encoded NVTFrameHeader: one type and flags byte plus a 4-byte pts.
 */
internal const val MEDIA_DATA_PACKET_HEADER_SIZE = 5
internal const val NVT_FRAME_AUDIO_CODEC_AAC = 0
internal const val NVT_FRAME_AUDIO_CODEC_PCMU = 1
internal const val NVT_FRAME_AUDIO_CODEC_PCM = 2

/**
 * Builds an AVFrame from an NVT frame. It returns null when the payload cannot be parsed or the
 * type or codec is unsupported, and logs a warning in most of these cases. The optional audio
 * parameters override the defaults of 8000 Hz, 1 channel and 16-bit samples.
 */
internal fun AVFrame.Parser.parserFromNVTFrame(
    pkt: NVTFrame,
    firstFrameUTC: Long? = null,
    firstFrameUTCTimeBase: Long = 1000,
    audioSampleRate: Int? = null,
    audioSampleSize: Int? = null,
    audioChannels: Int? = null
): AVFrame? {
    // Offsets the header's relative pts by the first frame's UTC scaled to the time base. For
    // example, firstFrameUTC 5, time base 1000 and header pts 250 give 5250; with no firstFrameUTC
    // the header pts is used as is.
    val pts: Long = (firstFrameUTC ?: 0) * firstFrameUTCTimeBase + pkt.header.pts.toLong()
    when (pkt.header.frameType) {
        MediaType.VIDEO -> {
            NALUnit.parseFromAnnexB(pkt.payload)?.let { nalUnits ->
                if (nalUnits[0].isAVC()) {
                    return VideoH264Frame(pts = pts, nalUnits = nalUnits)
                } else if (nalUnits[0].isHEVC()) {
                    return VideoH265Frame(pts = pts, nalUnits = nalUnits)
                } else {
                    SDKLog.w("Unknown nal unit type.", tag = this::class.simpleName)
                }
            } ?: run {
                SDKLog.w("Unable to parse video data. ${Json.encodeToString<NVTFrameHeader>(pkt.header)}", tag = this::class.simpleName)
            }
        }

        MediaType.AUDIO -> {
            // Headers decoded by NVTFrameHeader.parseFromByteArray always carry a codec for audio.
            // The isPCM fallbacks below therefore apply only to headers built with audioCodec left
            // null.
            if (pkt.header.audioCodec != null) {
                when (pkt.header.audioCodec) {
                    NVT_FRAME_AUDIO_CODEC_PCM,
                    NVT_FRAME_AUDIO_CODEC_PCMU -> {
                        if(pkt.header.audioCodec == NVT_FRAME_AUDIO_CODEC_PCM) {
                            return AudioPCMFrame(
                                pts = pts,
                                payload = pkt.payload,
                                sampleRate = audioSampleRate ?: 8000,
                                channels = audioChannels ?: 1,
                                sampleSize = audioSampleSize ?: 16,
                            )
                        } else {
                            return AudioPCMUFrame(
                                pts = pts,
                                payload = pkt.payload,
                                sampleRate = audioSampleRate ?: 8000,
                                channels = audioChannels ?: 1,
                                sampleSize = audioSampleSize ?: 16,
                            )
                        }
                    }
                    NVT_FRAME_AUDIO_CODEC_AAC -> {
                        ADTSFrame.parseFromByteArray(pkt.payload)?.let { adtsFrames ->
                            return AudioAACFrame(pts, adtsFrames)
                        } ?: run {
                            SDKLog.w("Unable to parse aac data. ${Json.encodeToString<NVTFrameHeader>(pkt.header)}", tag = this::class.simpleName)
                        }
                    }
                    else -> {
                        // Codec values other than 0, 1 and 2 return null without logging.
                        return null
                    }
                }
            } else if (pkt.header.isPCM) {
                return AudioPCMFrame(
                    pts = pts,
                    payload = pkt.payload,
                    sampleRate = audioSampleRate ?: 8000,
                    channels = audioChannels ?: 1,
                    sampleSize = audioSampleSize ?: 16,
                )
            } else {
                ADTSFrame.parseFromByteArray(pkt.payload)?.let { adtsFrames ->
                    return AudioAACFrame(pts, adtsFrames)
                } ?: run {
                    SDKLog.w("Unable to parse aac data. ${Json.encodeToString<NVTFrameHeader>(pkt.header)}", tag = this::class.simpleName)
                }
            }
        }

        else -> {
            SDKLog.w("Unsupported media type.", tag = this::class.simpleName)
        }
    }
    return null
}

internal fun AVFrame.convertToNVTFrame(): NVTFrame? {
    var header: NVTFrameHeader? = null
    var payload: ByteArray? = null
    // Keeps only the last eight decimal digits so the value fits the 4-byte header field; pts
    // 1234567890123 becomes 67890123.
    val pts32 = (pts % 100000000).toInt()
    when (this) {
        is AudioAACFrame -> {
            var headerSize = 0
            var dataSize = 0
            adtsFrames.forEach { adtsFrame ->
                headerSize += adtsFrame.header.headerSize()
                dataSize += adtsFrame.data.size
            }
            // Audio codec 0 matches NVT_FRAME_AUDIO_CODEC_AAC, but isPCM is false here,
            // unlike the PCM and PCMU frames.
            header = NVTFrameHeader(
                frameType = MediaType.AUDIO,
                pts = pts32,
                isPCM = false,
                isKeyFrame = false,
                audioCodec = 0,
            )
            // Each ADTS frame is written back as its encoded header followed by its data, in list
            // order.
            ByteArrayBuilder(headerSize + dataSize).let { builder ->
                adtsFrames.forEach { adtsFrame ->
                    builder.append(adtsFrame.header.encodeToByteArray())
                    builder.append(adtsFrame.data)
                }
                payload = builder.toByteArray()
            }
        }
        is AudioPCMFrame -> {
            header = NVTFrameHeader(
                frameType = MediaType.AUDIO,
                pts = pts32,
                isPCM = true,
                isKeyFrame = false,
                audioCodec = 2,
            )
            payload = this.payload
        }
        is AudioPCMUFrame -> {
            header = NVTFrameHeader(
                frameType = MediaType.AUDIO,
                pts = pts32,
                isPCM = true,
                isKeyFrame = false,
                audioCodec = 1,
            )
            payload = this.payload
        }
        is VideoH264Frame -> {
            var bytesSize = 0
            var rbspSize = 0
            nalUnits.forEach { unit ->
                bytesSize += unit.header.rawData.size
                rbspSize += unit.rbsp.size
            }
            header = NVTFrameHeader(
                frameType = MediaType.VIDEO,
                pts = pts32,
                isPCM = false,
                isKeyFrame = isKeyFrame(),
                hasOSD = hasOSD,
            )
            // Capacity is computed from the header and RBSP sizes, while the bytes written come
            // from each unit's toRawData.
            ByteArrayBuilder(bytesSize + rbspSize).let { builder ->
                nalUnits.forEach { unit ->
                    builder.append(unit.toRawData())
                }
                payload = builder.toByteArray()
            }
        }
        is VideoH265Frame -> {
            var bytesSize = 0
            var rbspSize = 0
            nalUnits.forEach { unit ->
                bytesSize += unit.header.rawData.size
                rbspSize += unit.rbsp.size
            }
            header = NVTFrameHeader(
                frameType = MediaType.VIDEO,
                pts = pts32,
                isPCM = false,
                isKeyFrame = isKeyFrame(),
                hasOSD = hasOSD,
            )
            ByteArrayBuilder(bytesSize + rbspSize).let { builder ->
                nalUnits.forEach { unit ->
                    builder.append(unit.toRawData())
                }
                payload = builder.toByteArray()
            }
        }
        else -> {
            SDKLog.w("The format is not supported.", tag = this::class.simpleName)
        }
    }
    // A frame is produced only when a branch set both header and payload; unsupported types fall
    // through to null.
    header?.let { h ->
        payload?.let { p ->
            return NVTFrame(h, p)
        }
    }

    return null
}

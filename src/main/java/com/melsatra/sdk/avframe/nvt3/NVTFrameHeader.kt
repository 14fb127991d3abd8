/*
 * Encodes and decodes the 5-byte NVT frame header. In the first byte, the high four bits hold the
 * media type value. For audio, the low bits hold the codec number; for video, they hold the
 * key-frame (bit 0) and OSD (bit 1) flags. A 4-byte pts follows, and being @Serializable lets the
 * header be printed as JSON in log messages.
 */
package com.melsatra.sdk.avframe.nvt3

import com.melsatra.sdk.avframe.MediaType
import com.melsatra.sdk.utils.io.htonl
import com.melsatra.sdk.utils.io.ntohl
import com.soywiz.kmem.ByteArrayBuilder
import kotlinx.serialization.Serializable
import kotlin.experimental.or

@Serializable
class NVTFrameHeader (
    val frameType: MediaType,
    val pts: Int,
    /** If frameType is audio, isPCM is true means the audio codec is PCM and vice versa. */
    val isPCM: Boolean,
    val isKeyFrame: Boolean,
    val hasOSD: Boolean = false,
    /** If frameType is audio, the value is not null means have an audio codec. */
    val audioCodec: Int? = null
) {
    fun encodeToByteArray(): ByteArray {
        val frameHeaderByteArray = ByteArrayBuilder(5)
        // Only the low four bits of the type value survive the shift and mask.
        var header = ((frameType.value shl 4) and 0xF0).toByte()
        when(frameType) {
            MediaType.AUDIO -> {
                // With no explicit codec, isPCM picks 2 (PCM) or 0 (AAC).
                val codec = audioCodec?: if(isPCM) 2 else 0
                header = header or codec.toByte()
            }
            MediaType.VIDEO -> {
                val keyFrame = if(isKeyFrame) 1 else 0
                val osd = if (hasOSD) 2 else 0
                // A key frame with OSD sets the low bits to 3.
                header = header or keyFrame.toByte() or osd.toByte()
            }
            else -> {}
        }
        frameHeaderByteArray.append(header)
        // Build PTS(4 bytes)
        val pts = pts.ntohl().toByteArray()
        frameHeaderByteArray.append(pts)
        return frameHeaderByteArray.toByteArray()
    }

    companion object {
        /**
         * Throws for fewer than 5 bytes. isPCM is read from bit 1, so it is true for audio codec 2
         * and false for codec 1 (PCMU). isKeyFrame is taken from bit 0 for every type, so a PCMU
         * header decodes with isKeyFrame true.
         */
        fun parseFromByteArray(byteArray: ByteArray): NVTFrameHeader {
            if (byteArray.size < 5)
                throw RuntimeException("Invalid media data packet.")

            val frameType = MediaType.fromInt(byteArray[0].toUByte().toInt() shr 4 and 0xFF)
            val isKeyFrame = (byteArray[0].toUByte() and 1.toUByte()) == 1.toUByte()
            val isPCM = frameType == MediaType.AUDIO && (byteArray[0].toUByte().toInt() shr 1 and 1) == 1
            val hasOSD = frameType == MediaType.VIDEO && (byteArray[0].toUByte().toInt() shr 1 and 1) == 1
            val audioCodec = if(frameType == MediaType.AUDIO) (byteArray[0].toUByte().toInt() and 0xF) else null
            // The four bytes after the first are combined into pts through htonl.
            val pts = ubyteArrayOf(byteArray[1].toUByte(), byteArray[2].toUByte(), byteArray[3].toUByte(), byteArray[4].toUByte()).htonl()
            return NVTFrameHeader(
                frameType = frameType,
                pts = pts,
                isPCM = isPCM,
                isKeyFrame = isKeyFrame,
                hasOSD = hasOSD,
                audioCodec = audioCodec
            )
        }
    }
}

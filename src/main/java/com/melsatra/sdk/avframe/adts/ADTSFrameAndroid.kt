/*
 * Builds an Android MediaFormat for an AAC decoder from a parsed ADTS frame's fixed header,
 * including two bytes of codec-specific data derived from the same fields.
 */
package com.melsatra.sdk.avframe.adts

import android.media.MediaFormat
import com.melsatra.sdk.logging.SDKLog
import java.nio.ByteBuffer

private fun ADTSHeader.toCSD0(): ByteArray {
    //AudioObjectType 5 bit
    //采样率索引 4 bit
    //声道 4bit
    //帧长 1bit
    //不依赖于 core coder             1bit
    //extension flag 1bit
    val first = (((fixedHeader.profile + 1) shl 3) or (fixedHeader.sampleRateFreqIdx shr 1)).toByte()
    // ADTS profile plus 1 gives the audio object type; for LC (profile 1), index 4 and 2 channels,
    // first is (2 shl 3) or 2 = 0x12, and second is 528, truncated to 0x10.
    val second = (((fixedHeader.sampleRateFreqIdx shl 7) or (fixedHeader.channelConfig shl 3))).toByte()
    return byteArrayOf(first, second)
}
private const val AAC_MIME_TYPE = "audio/mp4a-latm"

fun ADTSFrame.generateMediaFormat(): MediaFormat {
    // 设置MediaFormat
    val mediaFormat = MediaFormat.createAudioFormat(
        AAC_MIME_TYPE,
        AACSampleRateFreqIndex.fromIntValue(header.fixedHeader.sampleRateFreqIdx).toSampleRate(),
        header.fixedHeader.channelConfig
    ).apply {
        setString("codecs-string", "aac")
        setInteger(MediaFormat.KEY_IS_ADTS, 0)
        setInteger(MediaFormat.KEY_AAC_PROFILE, header.fixedHeader.profile + 1)
        setByteBuffer("csd-0", ByteBuffer.wrap(header.toCSD0()))
    }
    SDKLog.v("MediaFormat: $mediaFormat", tag = this::class.simpleName)
    return mediaFormat
}

/*
 * Raw PCM audio payload, tagged as 16-bit little-endian, with sample rate, channels and sample
 * size.
 */
package com.melsatra.sdk.avframe

class AudioPCMFrame(pts: Long, val payload: ByteArray,
                    val sampleRate: Int,
                    val channels: Int,
                    val sampleSize: Int):
    AudioFrame(pts, AudioCodecType.PCM_S16LE)

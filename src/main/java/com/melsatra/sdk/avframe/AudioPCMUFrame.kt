/*
 * G.711 µ-law encoded audio payload with its sample rate, channels and sample size.
 */
package com.melsatra.sdk.avframe

class AudioPCMUFrame(pts: Long, val payload: ByteArray,
                    val sampleRate: Int,
                    val channels: Int,
                    val sampleSize: Int):
    AudioFrame(pts, AudioCodecType.PCMU)

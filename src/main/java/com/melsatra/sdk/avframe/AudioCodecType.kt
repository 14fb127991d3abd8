/*
 * Audio codecs that an audio frame can be tagged with.
 */
package com.melsatra.sdk.avframe

enum class AudioCodecType {
    UNKNOWN,
    AAC,
    PCM_S16LE,
    PCMU
}

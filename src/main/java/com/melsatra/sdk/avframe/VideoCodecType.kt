/*
 * Video codecs that a video frame can be tagged with.
 */
package com.melsatra.sdk.avframe

enum class VideoCodecType {
    UNKNOWN,
    H264,
    H265
}

/*
 * Video frame base type carrying the codec, an optional decode timestamp and an OSD flag.
 */
package com.melsatra.sdk.avframe

open class VideoFrame(pts: Long, val codecType: VideoCodecType, val dts: Long? = null, val hasOSD: Boolean = false) : AVFrame(pts, MediaType.VIDEO) {

}

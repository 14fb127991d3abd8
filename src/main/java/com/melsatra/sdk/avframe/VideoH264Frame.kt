/*
 * Holds one H.264 frame as the NAL units that were grouped into it.
 */
package com.melsatra.sdk.avframe

import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.NALUnitType

class VideoH264Frame(pts: Long, val nalUnits: List<NALUnit>,
                     dts: Long? = null,
                     hasOSD: Boolean = false) : VideoFrame(pts, VideoCodecType.H264, dts, hasOSD) {

    /**
     * Any SPS or PPS unit makes the frame key, even when it has no IDR slice.
     */
    fun isKeyFrame(): Boolean {
        return nalUnits.any { it.isSPS() || it.isPPS() || it.header.type == NALUnitType.SLICE_IDR.value}
    }
}

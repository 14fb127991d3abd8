package com.melsatra.sdk.avframe

import com.melsatra.sdk.avframe.nal.NALUnit
import com.melsatra.sdk.avframe.nal.NALUnitType

class VideoH265Frame(pts: Long, val nalUnits: List<NALUnit>,
                     dts: Long? = null,
                     hasOSD: Boolean = false) : VideoFrame(pts, VideoCodecType.H265, dts, hasOSD) {

    /**
     * Also counts VPS and SLICE_ACP units, and any parameter set makes the frame key even without
     * a slice.
     */
    fun isKeyFrame(): Boolean {
        return nalUnits.any { it.isSPS() || it.isPPS() || it.isVPS() || it.header.type == NALUnitType.SLICE_IDR.value ||  it.header.type == NALUnitType.SLICE_ACP.value}
    }
}

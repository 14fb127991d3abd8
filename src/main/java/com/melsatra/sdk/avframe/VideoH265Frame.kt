package com.melsatra.sdk.avframe

import com.melsatra.sdk.avframe.nal.NALUnit

class VideoH265Frame(pts: Long, val nalUnits: List<NALUnit>,
                     dts: Long? = null,
                     hasOSD: Boolean = false) : VideoFrame(pts, VideoCodecType.H265, dts, hasOSD) {

    /**
     * Also counts VPS units and the IDR slices (types 19 and 20), and any parameter set makes the
     * frame key even without a slice.
     */
    fun isKeyFrame(): Boolean {
        return nalUnits.any { it.isSPS() || it.isPPS() || it.isVPS() || it.header.type in 19..20 }
    }
}

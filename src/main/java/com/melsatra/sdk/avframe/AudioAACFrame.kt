/*
 * Holds AAC audio as a list of ADTS frames under one timestamp.
 */
package com.melsatra.sdk.avframe

import com.melsatra.sdk.avframe.adts.ADTSFrame

class AudioAACFrame(pts: Long, val adtsFrames: List<ADTSFrame>) :
    AudioFrame(pts, AudioCodecType.AAC)

package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

/**
 * Resolution carried under "parameters" by the SetLiveResolution command, e.g. "1280x720".
 */
data class LiveResolutionParam(
    val resolution: String
) : JsonBean

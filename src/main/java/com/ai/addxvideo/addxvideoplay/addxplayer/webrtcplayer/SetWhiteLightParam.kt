/*
 * Holds one Int value sent as the parameters of SetWhiteLight commands.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

data class SetWhiteLightParam(
    val value: Int
) : JsonBean

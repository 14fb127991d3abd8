/*
 * Holds one Long start time sent as the parameters of StartPlay commands.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

data class StartPlayParam (
    val startTime: Long,
) : JsonBean

/*
 * Holds one Int status sent as the parameters of setMotionTrackStatus commands.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

data class SetMotionTrackParams(
    val status: Int
) : JsonBean

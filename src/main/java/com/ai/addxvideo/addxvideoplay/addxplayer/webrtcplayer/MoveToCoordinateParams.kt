/*
 * Holds one coordinate string sent as the parameters of MoveToCoordinate commands.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

data class MoveToCoordinateParams(
    val coordinate: String,
) : JsonBean

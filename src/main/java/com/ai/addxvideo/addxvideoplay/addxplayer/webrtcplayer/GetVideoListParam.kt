/*
 * Holds a start and stop time used by GetVideoList and GetSdHasVideoDays commands.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

data class GetVideoListParam(
	val startTime: Long,
	val stopTime: Long
) : JsonBean

/*
 * Wraps one offer string as the parameters object of changeTransceiverOffer commands.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

data class ChangeTransceiverOfferParams(
    val offer: String,
) : JsonBean

package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

/**
 * Replies the device sends over the data channel.
 */
class CommandDataBeans {
    /**
     * Reply to addPresetCoordinate: the coordinate the camera saved for the preset.
     */
    class SaveRocker {
        var coordinate: String? = null
    }
}

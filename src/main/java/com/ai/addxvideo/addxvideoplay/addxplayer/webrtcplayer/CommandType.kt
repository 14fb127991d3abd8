/*
 * Maps each data-channel action to the exact string sent to the device, which is held in type.
 * Callers must send type rather than the constant's name: STARTLIVE.name is "STARTLIVE", but its
 * type is "startLive".
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

/**
 * Data-channel actions, by the action string the device expects.
 */
enum class CommandType(val type: String) {
    STARTLIVE("startLive"),
    STOPLIVE("stopLive"),
    STARTPLAYSDVIDEO("startPlaySdVideo"),
    STOPPLAYSDVIDEO("stopPlaySdVideo"),
    GETSDVIDEOLIST("getSdVideoList"),
    GETSDHASVIDEODAYS("getSdHasVideoDays"),
    SETWHITELIGHT("setWhiteLight"),
    CLOSEP2P("closeP2P"),
    TRIGGERALARM("triggerAlarm"),
    SETLIVERESOLUTION("setLiveResolution"),
    GETSTATUS("getStatus"),
    /**
     * ROCKERROTATE is the one constant whose string is not its own name in camel case; it sends
     * "rotate".
     */
    ROCKERROTATE("rotate"),
    GETCURCOORDINATE("getCurCoordinate"),
    MOVETOCOORDINATE("moveToCoordinate"),
    GETMOTIONTRACKSTATUS("getMotionTrackStatus"),
    SETMOTIONTRACKSTATUS("setMotionTrackStatus"),
    REQUESTCHANGETRANSCEIVEROFFER("requestChangeTransceiverOffer"),
    CHANGETRANSCEIVEROFFER("changeTransceiverOffer")
}

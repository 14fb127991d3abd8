/*
 * Defines the closed set of request messages sent over a data channel, each a JsonBean carrying a
 * request ID, connection ID, timestamp and action name. Every subclass passes the shared three
 * values up and fixes action to the type of one CommandType constant, so callers never choose the
 * action themselves. Commands that need arguments add a field, usually a parameters object from
 * this package, while the others carry only the shared fields. One subclass also writes its own
 * JSON text in toString.
 */
package com.ai.addxvideo.addxvideoplay.addxplayer.webrtcplayer

import com.ai.addx.model.JsonBean

/**
 * Because action is passed only from each subclass's super call, a command's action always equals
 * the CommandType constant named in its class header.
 */
sealed class DataChannelCommand (
    val requestID: String,
    val connectionID: String,
    val timeStamp: Long,
    val action: String
    ) : JsonBean {
    /**
     * size sits at the top level beside the shared fields rather than inside a parameters object.
     */
    class StartLive(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val size:String,
        ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.STARTLIVE.type)

    class StopLive  (
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.STOPLIVE.type)

    class StartPlay  (
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: StartPlayParam
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.STARTPLAYSDVIDEO.type)

    class StopPlay  (
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.STOPPLAYSDVIDEO.type)

    class GetVideoList  (
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: GetVideoListParam
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.GETSDVIDEOLIST.type)

    /**
     * Reuses GetVideoListParam, so it takes the same start and stop time pair as GetVideoList.
     */
    class GetSdHasVideoDays  (
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: GetVideoListParam
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.GETSDHASVIDEODAYS.type)

    class SetWhiteLight(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: SetWhiteLightParam
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.SETWHITELIGHT.type)

    class closeP2P(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.CLOSEP2P.type)

    class TriggerAlarm(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.TRIGGERALARM.type)

    class SetLiveResolution(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: LiveResolutionParam
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.SETLIVERESOLUTION.type)

    class GetStatus(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.GETSTATUS.type)

    class RockerRotate(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: RockerMoveParams
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.ROCKERROTATE.type)

    /**
     * Takes no parameters and sends the GETCURCOORDINATE action, not a rocker-named one.
     */
    class RockerSavePoint(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.GETCURCOORDINATE.type)

    class MoveToCoordinate(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: MoveToCoordinateParams
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.MOVETOCOORDINATE.type)

    class getMotionTrackStatus(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.GETMOTIONTRACKSTATUS.type)

    class setMotionTrackStatus(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: SetMotionTrackParams
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.SETMOTIONTRACKSTATUS.type)

    /**
     * returnValue is a top-level String field, not wrapped in a parameters object.
     */
    class requestChangeTransceiverOffer(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val returnValue: String
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.REQUESTCHANGETRANSCEIVEROFFER.type)

    /**
     * The only subclass with its own toString, which produces JSON text with the offer nested
     * under parameters.
     */
    class changeTransceiverOffer(
        requestID: String,
        connectionID: String,
        timeStamp: Long,
        val parameters: ChangeTransceiverOfferParams
    ) : DataChannelCommand(requestID, connectionID, timeStamp, CommandType.CHANGETRANSCEIVEROFFER.type) {

        // Builds the text by concatenation in a fixed key order: requestID, connectionID,
        // timeStamp, action, then parameters.offer. Only the offer goes through escapeJson, and
        // the two IDs are inserted as they are.
        override fun toString(): String {
            var result = ""
            result += "{\n"
            result += "    \"requestID\": \"" + this.requestID + "\",\n"
            result += "    \"connectionID\": \"" + this.connectionID + "\",\n"
            // timeStamp is written bare, as a JSON number, so 42 yields "timeStamp":42 followed by
            // a comma.
            result += "    \"timeStamp\":" + this.timeStamp + ",\n"
            // Writes the constant's type, which matches this.action because the super call passes
            // the same constant.
            result += "    \"action\": \"" + CommandType.CHANGETRANSCEIVEROFFER.type + "\",\n"
            result += "    \"parameters\": {\n"
            // The offer string is escaped and inserted between quotes.
            result += "    \"offer\": \"" + escapeJson(this.parameters.offer) + "\"\n"
            result += "    }\n"
            result += "}"
            return result
        }

        private fun escapeJson(s: String): String {
            val sb = StringBuilder()
            for (c in s) {
                when (c) {
                    '"' -> sb.append("\\\"")
                    '\\' -> sb.append("\\\\")
                    '\n' -> sb.append("\\n")
                    '\r' -> sb.append("\\r")
                    '\t' -> sb.append("\\t")
                    else -> if (c < ' ') sb.append("\\u%04x".format(c - '\u0000')) else sb.append(c)
                }
            }
            return sb.toString()
        }
    }
}

/*
 * Lists camera service events, each tied to an integer code that Jackson writes through the getter
 * and reads back through parse. The codes come from the private Constants object: -1 for an
 * unknown error, then 0 through 21 in declaration order. Any integer that matches no entry parses
 * to UNKNOWN_ERROR, so codes unknown to this client decode without throwing.
 */
package com.melsatra.client.service.camera

import com.fasterxml.jackson.annotation.JsonCreator
import com.fasterxml.jackson.annotation.JsonValue

enum class ENvCameraServiceEventType(@get:JsonValue val code: Int) {
    UNKNOWN_ERROR(Constants.FLAG_UNKNOWN_ERROR),
    CAMERA_CONNECTING(Constants.FLAG_CAMERA_CONNECTING),
    CAMERA_CONNECTION_FAILED(Constants.FLAG_CAMERA_CONNECTION_FAILED),
    CAMERA_CONNECTED(Constants.FLAG_CAMERA_CONNECTED),
    CAMERA_DISCONNECTED(Constants.FLAG_CAMERA_DISCONNECTED),
    CAMERA_FEEDBACK_ERROR(Constants.FLAG_CAMERA_FEEDBACK_ERROR),
    CAMERA_LOGIN_SUCCESS(Constants.FLAG_CAMERA_LOGIN_SUCCESS),
    CAMERA_RELAY_LOGIN_RESULT(Constants.FLAG_CAMERA_RELAY_LOGIN_RESULT),
    CAMERA_CHANNELS_AVAILABLE(Constants.FLAG_CAMERA_CHANNELS_AVAILABLE),
    CAMERA_PLUGIN_AVAILABLE(Constants.FLAG_CAMERA_PLUGIN_AVAILABLE),
    CAMERA_FIRST_MEDIA_FRAME(Constants.FLAG_CAMERA_FIRST_MEDIA_FRAME),
    RELAY_AUTH_ERROR(Constants.FLAG_RELAY_AUTH_ERROR),
    RELAY_DOORBELL_ANSWERED(Constants.FLAG_RELAY_DOORBELL_ANSWERED),
    RELAY_DOORBELL_HANGUP_RESULT(Constants.FLAG_RELAY_DOORBELL_HANGUP_RESULT),
    RELAY_DOORBELL_TIMEOUT(Constants.FLAG_RELAY_DOORBELL_TIMEOUT),
    RELAY_DOORBELL_CONNECTION_LOST(Constants.FLAG_RELAY_DOORBELL_CONNECTION_LOST),
    REPLAY_TIME_SKIPPED(Constants.FLAG_REPLAY_TIME_SKIPPED),
    /**
     * This entry's name differs from its constant's, and it takes the replay file-not-found flag,
     * 16.
     */
    PLAYBACK_FILE_NOT_FOUND(Constants.FLAG_REPLAY_FILE_NOT_FOUND),
    INTERNAL_PLAYBACK_START(Constants.FLAG_INTERNAL_PLAYBACK_START),
    INTERNAL_PLAYBACK_FIRST_FRAME(Constants.FLAG_INTERNAL_PLAYBACK_FIRST_FRAME),
    PLAYBACK_RECENTLY_RECORD(Constants.FLAB_PLAYBACK_RECENTLY_RECORD),
    UNKNOWN_COMMAND_PACKET(Constants.FLAG_UNKNOWN_COMMAND_PACKET),
    UNKNOWN_DATA_PACKET(Constants.FLAG_UNKNOWN_DATA_PACKET);
    companion object{
        @JsonCreator
        fun parse(code: Int): ENvCameraServiceEventType {
            // Scans all 23 entries in declaration order and returns the first whose code matches,
            // so for example 15 gives REPLAY_TIME_SKIPPED and 99 falls through to UNKNOWN_ERROR.
            values().forEach {
                if(it.code == code) return it
            }
            return UNKNOWN_ERROR
        }
    }
    /**
     * Keeps every code number in one place so the entries above read by name. Each value must stay
     * distinct, because parse returns only the first entry with a matching code and a duplicate
     * would make the later entry unreachable.
     */
    private object Constants{
        const val FLAG_UNKNOWN_ERROR = -1
        const val FLAG_CAMERA_CONNECTING = 0
        const val FLAG_CAMERA_CONNECTION_FAILED = 1
        const val FLAG_CAMERA_CONNECTED = 2
        const val FLAG_CAMERA_DISCONNECTED = 3
        const val FLAG_CAMERA_FEEDBACK_ERROR = 4
        const val FLAG_CAMERA_LOGIN_SUCCESS = 5
        const val FLAG_CAMERA_RELAY_LOGIN_RESULT = 6
        const val FLAG_CAMERA_CHANNELS_AVAILABLE = 7
        const val FLAG_CAMERA_PLUGIN_AVAILABLE = 8
        const val FLAG_CAMERA_FIRST_MEDIA_FRAME = 9
        const val FLAG_RELAY_AUTH_ERROR = 10
        const val FLAG_RELAY_DOORBELL_ANSWERED = 11
        const val FLAG_RELAY_DOORBELL_HANGUP_RESULT = 12
        const val FLAG_RELAY_DOORBELL_TIMEOUT = 13
        const val FLAG_RELAY_DOORBELL_CONNECTION_LOST = 14
        const val FLAG_REPLAY_TIME_SKIPPED = 15
        const val FLAG_REPLAY_FILE_NOT_FOUND = 16
        const val FLAG_INTERNAL_PLAYBACK_START = 17
        const val FLAG_INTERNAL_PLAYBACK_FIRST_FRAME = 18
        const val FLAB_PLAYBACK_RECENTLY_RECORD = 19
        const val FLAG_UNKNOWN_COMMAND_PACKET = 20
        const val FLAG_UNKNOWN_DATA_PACKET = 21
    }
}

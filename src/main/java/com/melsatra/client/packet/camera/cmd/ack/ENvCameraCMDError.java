/*
 * Maps the integer error codes carried in command acknowledgements to named constants and back;
 * Jackson writes each constant as its code through getCode and reads a code through parse.
 */
package com.melsatra.client.packet.camera.cmd.ack;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraCMDError {
    UNKNOWN_ERROR(0),
    TOKEN_INVALID(1),
    PLAYBACK_FILE_NOT_FOUND(2),
    CODEC_ERROR(3),
    SESSIONS_LIMIT_EXCESS(4);

    private ENvCameraCMDError(int code) {
        this.code = code;
    }

    final private int code;
    
    @JsonValue
    public int getCode() {
        return code;
    }
    
    @JsonCreator
    public static ENvCameraCMDError parse(int code) {
        // Scans the five constants in declaration order; a code with no match, such as 7 or -1,
        // falls back to UNKNOWN_ERROR, so parse never returns null.
        for (ENvCameraCMDError t: ENvCameraCMDError.values()) {
            if (code == t.code) return t;
        }
        return UNKNOWN_ERROR;
    }
}

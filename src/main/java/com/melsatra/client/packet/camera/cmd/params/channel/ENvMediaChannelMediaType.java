/*
 * Maps the integer media-type code of a channel record to a constant and back; Jackson writes the
 * code itself and reads it through parse.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum  ENvMediaChannelMediaType {
    UNKNOWN(0),
    VIDEO(1),
    AUDIO(2),
    IMAGE(3),
    ;

    private final int code;

    ENvMediaChannelMediaType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvMediaChannelMediaType parse(int code) {
        for (ENvMediaChannelMediaType r : values()) {
            if (code == r.code) {
                return r;
            }
        }

        return UNKNOWN;
    }
}

/*
 * Media types carried by a connection, written to JSON as integer codes.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvConnectionMediaType {
    UNKNOWN(0),
    AUDIO_ONLY(1),
    VIDEO_ONLY(2),
    /**
     * Codes do not follow declaration order: AUDIO_VIDEO is 4 and IMAGE is 3, so lookups must use
     * the code, never ordinal().
     */
    AUDIO_VIDEO(4),
    IMAGE(3),
    ;
    private final int code;

    private ENvConnectionMediaType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * parse(3) gives IMAGE, and any unlisted code yields UNKNOWN.
     */
    @JsonCreator
    public static ENvConnectionMediaType parse(int code) {
        for (ENvConnectionMediaType t : values()) {
            if (code == t.code) {
                return t;
            }
        }
        return UNKNOWN;
    }
}

/*
 * Converts the audio direction to and from the integer codes 0 to 3 that Jackson writes and reads.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraAudioDirection {

    /** audio off */
    OFF(0),

    /** device audio only */
    DEVICE2CLIENT(1),

    /** client audio only */
    CLIENT2DEVICE(2),

    /** device and client audio */
    TWOWAY(3),
    ;

    private final int code;

    private ENvCameraAudioDirection(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Looks codes up by value, and any code outside 0–3, such as 7, falls back to TWOWAY rather
     * than OFF or an error.
     */
    @JsonCreator
    public static ENvCameraAudioDirection parse(int code) {
        for (ENvCameraAudioDirection t : ENvCameraAudioDirection.values()) {
            if (code == t.code) {
                return t;
            }
        }
        return ENvCameraAudioDirection.TWOWAY;
    }
}

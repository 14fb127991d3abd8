/*
 * Maps lullaby selection codes 0 to 2 to constants for JSON exchange.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraPluginLullabyName {
    SONG1(0),
    SONG2(1),
    SONG3(2);

    private final int code;

    ENvCameraPluginLullabyName(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvCameraPluginLullabyName parse(int code) {
        for (ENvCameraPluginLullabyName name : values()) {
            if (code == name.code) {
                return name;
            }
        }

        return SONG1;
    }
}

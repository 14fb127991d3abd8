/*
 * Maps WiFi encryption codes from -1 to 6 to constants and tells which of them need no key.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraWiFiCryptType {
    UNKNOWN(-1),
    AUTO(0),
    OPEN(1),
    WEP64(2),
    WEP128(3),
    WPA(4),
    WPA2(5),
    WPAWPA2(6),
    ;

    private final int code;

    ENvCameraWiFiCryptType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Treats AUTO as open as well as OPEN; null gives false.
     */
    static boolean isOpen(ENvCameraWiFiCryptType type) {
        return type != null && (AUTO == type || OPEN == type);
    }

    @JsonCreator
    public static ENvCameraWiFiCryptType parse(int code) {

        // An unmatched code and the code -1 both give UNKNOWN.
        for(ENvCameraWiFiCryptType type : values()) {
            if(type.code == code) {
                return type;
            }
        }

        return UNKNOWN;
    }

}

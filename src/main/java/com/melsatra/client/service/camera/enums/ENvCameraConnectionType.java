/*
 * Names camera connection types and converts them to and from the integer code used in JSON.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvCameraConnectionType {
    UNKNOWN(0),
    TCP_LAN(1),
    UDP_PUNCH(2),
    TCP_TRAN(3),
    TCP_TRAN_RING(4),
    AWS_S3(5),
    AGORA_RTSA(6),
    /**
     * NONE and ANY carry negative codes, -1 and -2, kept apart from the transport codes 0 to 6.
     */
    NONE(-1),
    /** any connection type */
    ANY(-2);

    private final int code;

    private ENvCameraConnectionType(int code) {
        this.code = code;
    }

    /**
     * Returns the constant's name, e.g. TCP_LAN, not its numeric code.
     */
    public String getTag() {
        return this.name();
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Searches by code value; an unmatched code, such as 9, yields UNKNOWN.
     */
    @JsonCreator
    public static ENvCameraConnectionType parse(int code) {
        for (ENvCameraConnectionType type : ENvCameraConnectionType.values()) {
            if (type.code == code) {
                return type;
            }
        }
        return ENvCameraConnectionType.UNKNOWN;
    }
}

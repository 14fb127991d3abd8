/*
 * Each constant carries a fixed numeric code, read through getCode; MOTIONCALL's is 1.
 */
package com.melsatra.client.packet.rest.local.device.motion;

/**
 * What a feedback is about.
 */
public enum FeedbcakType {
    MOTIONCALL(1);

    private final int code;

    FeedbcakType(int code) {
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}

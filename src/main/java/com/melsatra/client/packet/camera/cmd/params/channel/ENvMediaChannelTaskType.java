/*
 * Converts channel task codes between integers and constants, and folds the service-level camera
 * task type into the three channel tasks the wire format knows.
 */
package com.melsatra.client.packet.camera.cmd.params.channel;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;

public enum  ENvMediaChannelTaskType {
    UNKNOWN(0),
    LIVE(1),
    REPLAY(2),
    DOWNLOAD(3),
    ;

    private final int code;

    ENvMediaChannelTaskType(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    @JsonCreator
    public static ENvMediaChannelTaskType parse(int code) {
        for (ENvMediaChannelTaskType r : values()) {
            if (code == r.code) {
                return r;
            }
        }

        return UNKNOWN;
    }

    /**
     * Doorbell calls travel as LIVE channels and CONFIG shares the DOWNLOAD channel; null and
     * every other service task type map to UNKNOWN.
     */
    public static ENvMediaChannelTaskType parse(ENvCameraTaskType type) {
        if(type == null){
            return UNKNOWN;
        }

        switch (type) {
            case REPLAY:
                return REPLAY;
            case LIVE:
            case DOORBELL_CALL:
                return LIVE;
            case CONFIG:
            case DOWNLOAD:
                return DOWNLOAD;
            default:
                return UNKNOWN;
        }
    }
}

/*
 * Defines camera task kinds with integer codes for JSON and converts between them and relay call
 * types. getByCode resolves codes, while parse and toCallType translate in each direction. The
 * translation loses detail: a DOORBELL_CALL task becomes CLIENT_CALL, which parses back as LIVE.
 */
package com.melsatra.client.service.camera.enums;

import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.packet.relay.ENvRelayCallType;

public enum ENvCameraTaskType {
    UNKNOWN(0),
    LIVE(1),
    REPLAY(2),
    CONFIG(3),
    DOWNLOAD(4),
    UPDATE_FIRMWARE(5),
    NVRFS(6),
    NVR_TRANSPORT(7),
    DOORBELL_CALL(8),
    ;

    private final int code;

    ENvCameraTaskType(int code) {
        this.code = code;
    }

    @JsonValue
    public final int getCode() {
        return code;
    }

    /**
     * Linear search by code; any unmatched code, e.g. 42, returns UNKNOWN.
     */
    public static ENvCameraTaskType getByCode(int code) {
        for (ENvCameraTaskType t : values()) {
            if (t.code == code) {
                return t;
            }
        }
        return UNKNOWN;
    }

    /**
     * Client calls and doorbell calls both map to LIVE, not DOORBELL_CALL. type must be non-null,
     * because a switch on a null enum throws NullPointerException.
     */
    public static ENvCameraTaskType parse(ENvRelayCallType type) {
        switch (type) {
            case CLIENT_CALL:
            case DOOR_BELL_CALL:
                return LIVE;
            case REPLAY:
                return REPLAY;
            default:
                return UNKNOWN;
        }
    }

    /**
     * Only REPLAY maps to a replay call. Null and every other task, including UNKNOWN, become
     * CLIENT_CALL.
     */
    public static ENvRelayCallType toCallType(ENvCameraTaskType type) {
        if (type == null) {
            return ENvRelayCallType.CLIENT_CALL;
        }
        switch (type) {
            case REPLAY:
                return ENvRelayCallType.REPLAY;
            case LIVE:
            case DOORBELL_CALL:
            case UNKNOWN:
            case UPDATE_FIRMWARE:
            case CONFIG:
            case NVRFS:
            case DOWNLOAD:
            case NVR_TRANSPORT:
            default:
                return ENvRelayCallType.CLIENT_CALL;
        }
    }

    /**
     * True for every non-null constant except UNKNOWN.
     */
    public static boolean isValid(ENvCameraTaskType type) {
        return type != null && type != UNKNOWN;
    }
}

/*
 * Enumerates relay call kinds with fixed integer codes used by Jackson through getCode and parse;
 * unmatched codes parse to UNKNOWN.
 */
package com.melsatra.client.packet.relay;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayCallType {
    UNKNOWN(-1),
    CLIENT_CALL(0),
    DOOR_BELL_CALL(1),
    REPLAY(2),
    SMART_GUARD(3);

    private final int code;

    ENvRelayCallType(int code) {this.code = code;}

    @JsonValue
    public int getCode() {return code;}

    @JsonCreator
    public static ENvRelayCallType parse(int code) {
        for (ENvRelayCallType t : ENvRelayCallType.values())
            if (t.code == code)
                return t;
        return UNKNOWN;
    }

    /**
     * Returns false for both null and UNKNOWN, so one test covers an unset call type and an
     * unrecognised one.
     */
    public static boolean isValid(ENvRelayCallType type) {
        return type != null && type != UNKNOWN;
    }

}

/*
 * Enumerates results of a relay client login as integer codes for Jackson; parse maps any
 * unmatched code to UNKNOWN (-1) rather than throwing.
 */
package com.melsatra.client.packet.relay;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayClientLoginResult {
    SUCCESS(0),
    ALREADY_LOGIN(1),
    BAD_REQUEST(2),
    SESSION_CLOSED(3),
    UNKNOWN(-1);

    private final int code;

    ENvRelayClientLoginResult(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {return code;}

    @JsonCreator
    public static ENvRelayClientLoginResult parse(int code) {
        for (ENvRelayClientLoginResult r : values())
            if (r.code == code)
                return r;
        return UNKNOWN;
    }
}

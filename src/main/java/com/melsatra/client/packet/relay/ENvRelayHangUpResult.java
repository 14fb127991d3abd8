/*
 * Enumerates results of a relay hang-up as integer codes for Jackson; parse maps any unmatched
 * code to UNKNOWN (-1) rather than throwing.
 */
package com.melsatra.client.packet.relay;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayHangUpResult {
    SUCCESS(0),
    ALREADY_ANSWERED(1),
    SESSION_CLOSED(2),
    INVALID_REQUEST(3),
    UNKNOWN(-1);

    private final int code;

    ENvRelayHangUpResult(int code) {this.code = code;}

    @JsonValue
    public int getCode() {return code;}

    @JsonCreator
    public static ENvRelayHangUpResult parse(int code) {
        for (ENvRelayHangUpResult r : ENvRelayHangUpResult.values())
            if (r.code == code)
                return r;
        return UNKNOWN;
    }
}

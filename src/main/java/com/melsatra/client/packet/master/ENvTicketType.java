/*
 * Enumerates ticket kinds with fixed integer codes, which Jackson writes through getCode and reads
 * through parse; a code with no match parses to UNKNOWN (-1) instead of failing.
 */
package com.melsatra.client.packet.master;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvTicketType {
    UNKNOWN(-1),
    AUDIO(0),
    VIDEO(1),
    COMMAND(2),
    AUDIO_VIDEO(3);

    private final int code;

    ENvTicketType(int code) {this.code = code;}

    @JsonValue
    public int getCode() {return code;}

    @JsonCreator
    public static final ENvTicketType parse(int code) {
        for (ENvTicketType mode : ENvTicketType.values()) {
            if (mode.code == code)
                return mode;
        }
        return UNKNOWN;
    }

}

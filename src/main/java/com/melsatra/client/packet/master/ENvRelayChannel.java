/*
 * Relay channel kinds with int codes; Jackson writes each one as its code and reads codes back
 * through parse.
 */
package com.melsatra.client.packet.master;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum ENvRelayChannel {

    UNKNOWN(-1),
    AUDIO(0),
    VIDEO(1),
    COMMAND(2),
    AUDIO_VIDEO(3);

    private ENvRelayChannel(int code) {
        this.code = code;
    }

    private final int code;

    @JsonValue()
    public int getCode() {
          return this.code;
    }


    /**
     * An unmatched code, such as 7, maps to UNKNOWN instead of failing deserialization.
     */
    @JsonCreator
    public static final ENvRelayChannel parse(int code) {
        for(ENvRelayChannel channel : values()) {
            if(channel.code == code) {
                return channel;
            }
        }

        return UNKNOWN;
    }
}

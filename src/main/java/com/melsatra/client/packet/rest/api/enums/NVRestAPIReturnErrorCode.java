/*
 * REST error codes that Jackson writes as ints and reads back through parse.
 */
package com.melsatra.client.packet.rest.api.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;

public enum  NVRestAPIReturnErrorCode {
    UNKNOWN(0),
    TOKEN_INVALID(1),
    CREDENTIAL_INVALID(2),
    NETWORK_ERROR(3),
    BUSINESS_ERROR(4),
    SEVER_BUSY(5)
    ;

    private final int code;
    NVRestAPIReturnErrorCode(int i) {
        this.code = i;
    }

    @JsonValue
    public int getCode() {
        return this.code;
    }

    @JsonCreator
    public static NVRestAPIReturnErrorCode parse(int i) {
        for (NVRestAPIReturnErrorCode t : NVRestAPIReturnErrorCode.values()) {
            if (t.code == i) {
                return t;
            }
        }
        return NVRestAPIReturnErrorCode.UNKNOWN;
    }
}

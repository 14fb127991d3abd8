/*
 * Protocol versions "1" and "2", serialised as their codes through Jackson.
 */
package com.melsatra.client.packet.iot.annotation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum ENvIoTVersion {
    V1("1"), V2("2");

    private final String code;

    ENvIoTVersion(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return this.code;
    }

    /**
     * Needs an exact match; anything else, including null, empty or "3", falls back to V1, so
     * parse never returns null and isValid can fail only for a null held elsewhere.
     */
    @JsonCreator
    public static ENvIoTVersion parse(String code) {
        if (StringUtils.isNullOrEmpty(code)) {
            return V1;
        }

        for (ENvIoTVersion version : ENvIoTVersion.values()) {
            if (version.code.equals(code)) {
                return version;
            }
        }

        return V1;
    }

    public static boolean isValid(ENvIoTVersion version) {
        return version != null;
    }
}

/*
 * Lists the topic actions with their wire codes; Jackson writes each constant as its code and
 * reads it back through parse.
 */
package com.melsatra.client.packet.iot.annotation;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.utils.StringUtils;

public enum ENvIoTAction {
    UNKNOWN("-"),

    CONTROL("control"),
    PLAY("play"),

    SHADOW("shadow"),
    SHADOW_UPDATE("shadow_update_document"),

    WIFI_LIST("wifilist"),

    SYS_UPGRADE("sysupgrade"),
    EXT_FORMAT("extformat"),
    REBOOT("reboot"),

    ERROR("error");

    private final String code;

    ENvIoTAction(String code) {
        this.code = code;
    }

    @JsonValue
    public String getCode() {
        return this.code;
    }

    /**
     * Matching ignores case, so "CONTROL" and "control" both give CONTROL; null, empty or
     * unmatched codes give UNKNOWN, and so does "-" itself.
     */
    @JsonCreator
    public static ENvIoTAction parse(String code) {
        if (StringUtils.isNullOrEmpty(code)) {
            return UNKNOWN;
        }
        for (ENvIoTAction action : ENvIoTAction.values()) {
            if (action.code.equalsIgnoreCase(code)) {
                return action;
            }
        }
        return UNKNOWN;
    }

    /**
     * True only for a non-null action other than UNKNOWN, the same test that encodeTopic applies
     * before building a topic.
     */
    public static boolean isValid(ENvIoTAction action) {
        return action != null && UNKNOWN != action;
    }
}

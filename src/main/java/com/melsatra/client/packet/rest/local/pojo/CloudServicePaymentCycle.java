package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonValue;

/**
 * How often a cloud plan is paid; the code is the server's name for it.
 */
public enum CloudServicePaymentCycle {
    MONTHLY("monthly"),
    YEARLY("yearly"),
    UNKNOWN("unknown");

    @JsonValue
    public final String code;

    CloudServicePaymentCycle(String code) {
        this.code = code;
    }
}

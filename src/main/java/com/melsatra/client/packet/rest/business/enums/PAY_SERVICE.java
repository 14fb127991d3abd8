package com.melsatra.client.packet.rest.business.enums;

/**
 * The services a device can be paid for.
 */
public enum PAY_SERVICE {
    CLOUD_RECORD,
    FULL_RECORD,
    MOTION_CALL
}

package com.melsatra.client.packet.rest.local.pojo;

/**
 * Whether a service renews by itself.
 */
public enum EAutoRenewStatus {
    ON,
    OFF
}

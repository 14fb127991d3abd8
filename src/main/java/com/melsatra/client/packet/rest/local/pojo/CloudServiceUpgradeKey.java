package com.melsatra.client.packet.rest.local.pojo;

/**
 * The new service an old plan is upgraded to.
 */
public enum CloudServiceUpgradeKey {
    FULL_RECORD,
    EVENT_RECORD,
    HUMAN_DETECTION_AWS
}

package com.melsatra.client.packet.rest.business.enums;

import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;

/**
 * The services a device can be paid for.
 */
public enum PAY_SERVICE {
    CLOUD_RECORD(ECloudServiceGroup.RING_RECORDING),
    FULL_RECORD(ECloudServiceGroup.FULL_RECORDING),
    MOTION_CALL(ECloudServiceGroup.MOTION_CALL);

    private final ECloudServiceGroup group;

    PAY_SERVICE(ECloudServiceGroup group) {
        this.group = group;
    }

    /** The service group the router carries a pay service as; null stays null. */
    public static ECloudServiceGroup toGroup(PAY_SERVICE service) {
        return service == null ? null : service.group;
    }

    /** The pay service of a group; null for a group that is paid for elsewhere. */
    public static PAY_SERVICE of(ECloudServiceGroup group) {
        for (PAY_SERVICE service : values()) {
            if (service.group == group) {
                return service;
            }
        }
        return null;
    }
}

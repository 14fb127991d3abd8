package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.packet.rest.business.enums.SERVICE_TYPE;

import java.util.ArrayList;
import java.util.List;

/**
 * The kinds of cloud service a device can have.
 */
public enum ECloudServiceGroup {
    UNKNOWN(-1),
    RING_RECORDING(1),
    FULL_RECORDING(2),
    MOTION_CALL(3),
    MOTION_RECORDING(4),
    ADVANCED_MOTION_RECORDING(5);

    private final int code;

    ECloudServiceGroup(int code) {
        this.code = code;
    }

    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * The paid plans of this group, in code order; trials are left out. The list is a new one that
     * the caller may change.
     */
    public List<SERVICE_TYPE> getServiceTypes() {
        List<SERVICE_TYPE> types = new ArrayList<>();
        for (SERVICE_TYPE type : SERVICE_TYPE.values()) {
            if (type.group() == this && type != SERVICE_TYPE.CLOUD_RECORD_TRIAL && type != SERVICE_TYPE.FULL_RECORD_TRIAL) {
                types.add(type);
            }
        }
        return types;
    }

    /** The group's first paid plan of 30 days, or null. */
    public SERVICE_TYPE getMonthly() {
        return getPlan(30);
    }

    /** The group's first paid plan of 365 days, or null. */
    public SERVICE_TYPE getYearly() {
        return getPlan(365);
    }

    private SERVICE_TYPE getPlan(int days) {
        for (SERVICE_TYPE type : getServiceTypes()) {
            if (type.getValidityPeriod() == days) {
                return type;
            }
        }
        return null;
    }

    /** UNKNOWN for a code no group has. */
    @JsonCreator
    public static ECloudServiceGroup parse(int code) {
        for (ECloudServiceGroup group : values()) {
            if (group.code == code) {
                return group;
            }
        }
        return UNKNOWN;
    }
}

/*
 * Cloud service plans. Each constant has a wire value, a validity period and a service group.
 * Jackson writes only getValue. valueOf(int) and getValidityPeriod(int) look plans up by that
 * value, and group() groups plans, for example values 1, 2 and 99 all give RING_RECORDING.
 */
package com.melsatra.client.packet.rest.business.enums;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;

public enum SERVICE_TYPE {
    /**
     * Each constant gives its own body for the abstract group(), so a new constant will not
     * compile without one.
     */
    CLOUD_RECORD_MONTH(1, 30)           { public ECloudServiceGroup group() {return ECloudServiceGroup.RING_RECORDING;} },
    CLOUD_RECORD_YEAR(2, 365)           { public ECloudServiceGroup group() {return ECloudServiceGroup.RING_RECORDING;} },
    FULL_RECORD_MONTH(3, 30)            { public ECloudServiceGroup group() {return ECloudServiceGroup.FULL_RECORDING;} },
    FULL_RECORD_YEAR(4, 365)            { public ECloudServiceGroup group() {return ECloudServiceGroup.FULL_RECORDING;} },
    MOTION_CALL_MONTH_PACK_A(5, 30)     { public ECloudServiceGroup group() {return ECloudServiceGroup.MOTION_CALL;} },
    MOTION_CALL_MONTH_PACK_B(6, 30)     { public ECloudServiceGroup group() {return ECloudServiceGroup.MOTION_CALL;} },
    VIDEO_MOTION_MONTH(7, 30)           { public ECloudServiceGroup group() {return ECloudServiceGroup.MOTION_RECORDING;} },
    VIDEO_MOTION_YEAR(8, 365)           { public ECloudServiceGroup group() {return ECloudServiceGroup.MOTION_RECORDING;} },
    FULL_RECORD_TWO_YEAR(9, 730)        { public ECloudServiceGroup group() {return ECloudServiceGroup.FULL_RECORDING;} },
    ADVANCED_HUMAN_DETECTION_MONTH(10, 30) { public ECloudServiceGroup group() {return ECloudServiceGroup.ADVANCED_MOTION_RECORDING;} },
    ADVANCED_HUMAN_DETECTION_YEAR(11, 365) { public ECloudServiceGroup group() {return ECloudServiceGroup.ADVANCED_MOTION_RECORDING;} },
    CLOUD_RECORD_TRIAL(99, 30)          { public ECloudServiceGroup group() {return ECloudServiceGroup.RING_RECORDING;} },
    FULL_RECORD_TRIAL(100, 14)          { public ECloudServiceGroup group() {return ECloudServiceGroup.FULL_RECORDING;} },
    ;
    
    /**
     * Marked ignored so that only the value from getValue appears in JSON, and not the raw fields.
     */
    @JsonIgnore
    private final int value;

    @JsonIgnore
    private final int validityPeriod;

    private SERVICE_TYPE(int value, int validityPeriod) {
        this.value = value;
        this.validityPeriod = validityPeriod;
    }
    
    @JsonValue
    public int getValue() {
        return value;
    }

    public int getValidityPeriod() {
        return validityPeriod;
    }

    @JsonCreator
    public static SERVICE_TYPE valueOf(int value) {
        for (SERVICE_TYPE type : SERVICE_TYPE.values()) {
            if (type.getValue() == value) {
                return type;
            }
        }
        return null;
    }

    public static int getValidityPeriod(int value) {
        // The null check turns an unknown value into 0. For example, 9 finds FULL_RECORD_TWO_YEAR
        // and returns 730, while 12 returns 0.
        final SERVICE_TYPE type = SERVICE_TYPE.valueOf(value);
        return type == null ? 0 : type.getValidityPeriod();
    }

    /**
     * Ignored by Jackson, so the group is never written into the plan's JSON.
     */
    @JsonIgnore
    public abstract ECloudServiceGroup group();
}

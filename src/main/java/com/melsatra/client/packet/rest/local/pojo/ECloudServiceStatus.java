package com.melsatra.client.packet.rest.local.pojo;

/**
 * Where a device stands with a cloud service: trial, plan, or neither.
 */
public enum ECloudServiceStatus {
    BEFORE_TRIAL,
    IN_TRIAL,
    TRIAL_EXPIRED,
    NO_TRIAL,
    IN_PLAN,
    PLAN_EXPIRED
}

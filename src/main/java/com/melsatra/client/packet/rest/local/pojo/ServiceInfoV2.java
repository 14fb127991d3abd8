/*
 * Describes the subscription state of one cloud-service group and turns it into a status and an
 * access check by comparing expireTime with the current clock in milliseconds. Jackson fills every
 * field from JSON except type, which is ignored there and set by from.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

public class ServiceInfoV2 {
    @JsonIgnore
    public ECloudServiceGroup type;
    @JsonProperty("ableToTrial")
    public boolean ableToTrial;
    @JsonProperty("underTrial")
    public boolean underTrial;
    @JsonProperty("expireTime")
    public long expireTime;
    @JsonProperty("autoChargeOn")
    public boolean autoChargeOn;
    @JsonProperty("priceToPay")
    public int priceToPay;
    @JsonProperty("payCard")
    public String payCard;
    @JsonProperty("nextChargeTime")
    public long nextChargeTime;
    @JsonProperty("autoChargeStatus")
    public EAutoRenewStatus autoRenewStatus;
    /**
     * A trial offer takes precedence over everything else. Example with now = 1000: underTrial
     * with expireTime 999 gives TRIAL_EXPIRED; when not under trial, expireTime 0 gives NO_TRIAL,
     * 500 gives PLAN_EXPIRED and 2000 gives IN_PLAN.
     */
    @JsonIgnore
    public ECloudServiceStatus getServiceStatus() {
        if (ableToTrial) {
            return ECloudServiceStatus.BEFORE_TRIAL;
        }
        long curTime = System.currentTimeMillis();
        if (underTrial) {
            if (expireTime < curTime) {
                return ECloudServiceStatus.TRIAL_EXPIRED;
            } else {
                return ECloudServiceStatus.IN_TRIAL;
            }
        } else {
            if (expireTime <= 0) {
                return ECloudServiceStatus.NO_TRIAL;
            } else if (expireTime < curTime) {
                return ECloudServiceStatus.PLAN_EXPIRED;
            } else {
                return ECloudServiceStatus.IN_PLAN;
            }
        }
    }

    /**
     * The comparison is strict, so an expireTime equal to the current time already means no
     * access, while getServiceStatus still reports trial or plan.
     */
    @JsonIgnore
    public boolean hasAccessRight() {
        return expireTime > System.currentTimeMillis();
    }

    /**
     * Copies only the trial flags and the expiry; the payment fields stay false, 0 or null.
     */
    @JsonIgnore
    public static ServiceInfoV2 from(NVServiceInfo info, ECloudServiceGroup type) {
        ServiceInfoV2 ret = new ServiceInfoV2();
        ret.type = type;
        ret.ableToTrial = info.trialAllowed;
        ret.underTrial = info.trialStart;
        ret.expireTime = info.getExpireTime();
        return ret;
    }
}

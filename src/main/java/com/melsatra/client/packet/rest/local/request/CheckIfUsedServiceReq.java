package com.melsatra.client.packet.rest.local.request;

/**
 * Asks whether the user has had a kind of service before.
 */
public class CheckIfUsedServiceReq {
    public final UsedServiceType type;

    public CheckIfUsedServiceReq(UsedServiceType type) {
        this.type = type;
    }

    public enum UsedServiceType {
        FULL_RECORD("full_record"),
        CLOUD_RECORD("cloud_record"),
        MOTION_CALL("motion_call");

        public final String code;

        UsedServiceType(String code) {
            this.code = code;
        }
    }
}

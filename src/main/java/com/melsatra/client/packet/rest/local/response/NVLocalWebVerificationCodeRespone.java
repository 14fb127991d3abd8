/*
 * Jackson-mapped reply whose raw "verifyState" code getVerifyState turns into a
 * MotionCallVerificationStatus.
 */
package com.melsatra.client.packet.rest.local.response;

import com.fasterxml.jackson.annotation.JsonProperty;
import com.melsatra.client.packet.rest.local.device.motion.MotionCallVerificationStatus;

public class NVLocalWebVerificationCodeRespone {
    @JsonProperty("verifyState")
    public int verifyState;

    /**
     * Code 1 gives NEED_VERIFY and 2 gives ALREADY_VERIFIED; any other value, including the 0 left
     * when the key is absent, gives UNKNOWN.
     */
    public MotionCallVerificationStatus getVerifyState() {
        switch (verifyState) {
            case 1:
                return MotionCallVerificationStatus.NEED_VERIFY;
            case 2:
                return MotionCallVerificationStatus.ALREADY_VERIFIED;
            default:
                return MotionCallVerificationStatus.UNKNOWN;
        }
    }
}

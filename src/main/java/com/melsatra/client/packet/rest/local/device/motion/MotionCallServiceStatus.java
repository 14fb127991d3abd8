package com.melsatra.client.packet.rest.local.device.motion;

/**
 * A device's motion call service: before, in and after its trial, in and after a paid plan.
 */
public enum MotionCallServiceStatus {
    TRIAL_INIT(0),
    IN_TRIAL(1),
    TRIAL_EXPIRED(2),
    IN_SERVICE(3),
    SERVICE_EXPIRED(4),
    UNKNOWN(-1);

    public final int code;

    MotionCallServiceStatus(int code) {
        this.code = code;
    }

    public static MotionCallServiceStatus valueOf(int code) {
        for (MotionCallServiceStatus status : values()) {
            if (status.code == code) {
                return status;
            }
        }
        return UNKNOWN;
    }

    public static boolean trialInit(int code) {
        return valueOf(code) == TRIAL_INIT;
    }

    /** A trial may start only before the first one. */
    public static boolean canTrial(int code) {
        return trialInit(code);
    }

    public static boolean isInTrial(int code) {
        return valueOf(code) == IN_TRIAL;
    }

    public static boolean needPurchase(int code) {
        MotionCallServiceStatus status = valueOf(code);
        return status == TRIAL_EXPIRED || status == SERVICE_EXPIRED;
    }
}

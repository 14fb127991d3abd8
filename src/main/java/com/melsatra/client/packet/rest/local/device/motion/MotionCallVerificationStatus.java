package com.melsatra.client.packet.rest.local.device.motion;

/**
 * Whether the phone number for motion calls still needs verifying.
 */
public enum MotionCallVerificationStatus {
    NEED_VERIFY,
    ALREADY_VERIFIED,
    UNKNOWN
}

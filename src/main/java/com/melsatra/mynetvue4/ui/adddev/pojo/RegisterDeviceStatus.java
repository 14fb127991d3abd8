/*
 * Stages and outcomes a device registration can be in, including failure kinds.
 */
package com.melsatra.mynetvue4.ui.adddev.pojo;

public enum RegisterDeviceStatus {
    UNKNOWN,
    REGISTERING,
    SUCCESS,
    FAILED,
    NEED_DEVICE_ID,
    OFFLINE_FAILED
}

package com.melsatra.mynetvue4.ui.adddev.pojo;

/**
 * Why the add-device flow was entered: adding a new device or reconfiguring a device's Wi-Fi.
 */
public enum ActionType {
    UNKNOWN,
    ADD_DEV,
    CONFIG_WIFI
}

package com.melsatra.mynetvue4.ui.adddev.pojo;

/**
 * What a pass through the add-device screens is for: adding a new device or giving a known one a
 * new Wi-Fi network.
 */
public enum ActionType {
    UNKNOWN,
    ADD_DEV,
    CONFIG_WIFI
}

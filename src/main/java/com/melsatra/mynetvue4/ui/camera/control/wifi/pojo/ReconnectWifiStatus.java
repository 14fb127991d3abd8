/*
 * States a Wi-Fi reconnect attempt can report, starting from UNKNOWN.
 */
package com.melsatra.mynetvue4.ui.camera.control.wifi.pojo;

public enum ReconnectWifiStatus {
    UNKNOWN,
    CONNECTING,
    FAILED,
    SUCCESS,
}

package com.melsatra.mynetvue4.ui.adddev.pojo;

/**
 * How a device joins the network: over Wi-Fi from a QR code, over Wi-Fi by smart link, or by cable.
 */
public enum ConnectType {
    WIRELESS,
    SMARTLINK,
    WIRED
}

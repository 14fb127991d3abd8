package com.melsatra.mynetvue4.ui.adddev.pojo;

/**
 * How a new device joins the network.
 */
public enum ConnectType {
    WIRELESS,
    WIRED,
    SMARTLINK
}

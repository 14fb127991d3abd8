package com.melsatra.mynetvue4.ui.home.renviza;

/**
 * Receives a device item of the home list whose node reported an update.
 */
public interface DeviceItemStateChangedListener {
    void onDeviceItemStateChanged(RenviZaHomeItem item);
}

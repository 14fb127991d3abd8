package com.melsatra.client.service.esp;

/**
 * Told which mode (0: OTA, 1: Wi-Fi setup) an ESP device answered in, with its version.
 */
public interface OnEspModeChangedListener {
    void onEspModeChanged(int mode, String version);
}

/*
 * The stages an ESP device binding reports to its state listener.
 */
package com.melsatra.client.ui.device.add.business

enum class EspDeviceBindingState {
    CONNECTING,
    CONNECT_TIMEOUT,
    FAILED_TO_SCAN_WIFI,
    NO_ESP_DEVICE_FOUND,
    CANCEL,
    CONNECTED
    ;
}

package com.ai.addxbase

/**
 * Sets the bind flow's type from a device model: the cable models (codes starting with "C") bind
 * by the cable QR flow, the others by the Wi-Fi QR flow.
 */
fun setDeviceBindType(deviceModel: String?) {
    ADDXBind.setBindType(
        if (deviceModel?.startsWith("C") == true) ADDXBind.BindType.CABLE_QR else ADDXBind.BindType.WIFI_QR
    )
}

package com.melsatra.client.ui.device.add.business

/**
 * Told each state EspDeviceConnector reaches.
 */
fun interface EspDeviceStateListener {
    fun onEspBindingStateChanged(state: EspDeviceBindingState)
}

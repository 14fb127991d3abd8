/*
 * Keeps selectedDevice in step with toggled items. A checked item stores its serial number, and
 * unchecking any item clears the selection to null.
 */
package com.melsatra.client.ui.device.dialog

import androidx.databinding.ObservableField

private class SelectedDeviceUpdater(
        private val selectedDevice: ObservableField<String>
) : Function1<AddDeviceDialogs.DeviceNameItem, Unit> {
    override fun invoke(it: AddDeviceDialogs.DeviceNameItem) {
        selectedDevice.set(if (it.checked) it.serialNumber else null)
    }
}

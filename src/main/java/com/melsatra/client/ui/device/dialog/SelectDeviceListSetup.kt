/*
 * Sets up the related-device list when the dialog is bound. It attaches a vertical
 * LinearLayoutManager and the given adapter to deviceList, and lets lists of fewer than five items
 * wrap their content. The items list is used only for that size check.
 */
package com.melsatra.client.ui.device.dialog

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceListSetup(
        private val context: Context,
        private val adapter: SelectorAdapter<AddDeviceDialogs.DeviceNameItem>,
        private val items: List<AddDeviceDialogs.DeviceNameItem>
) : Function2<NVDialogFragment, ViewSelectSupportRelatedDeviceBinding, Unit> {
    override fun invoke(d: NVDialogFragment, v: ViewSelectSupportRelatedDeviceBinding) {
        v.deviceList.apply {
            // The labelled this@ references are needed because inside apply the bare names context
            // and adapter would resolve to the RecyclerView's own members.
            layoutManager = LinearLayoutManager(this@SelectDeviceListSetup.context)
            adapter = this@SelectDeviceListSetup.adapter
        }
        // Short lists shrink to their content
        if (items.size < 5) {
            // Four items wrap their content, while five or more keep the height set in the layout.
            v.deviceList.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }
}

package com.ai.addxbind.devicebind.bluetooth

import com.ai.addxbase.adapter.base.BaseQuickAdapter
import com.ai.addxbase.adapter.base.BaseViewHolder
import com.ai.addxbind.R
import com.ai.addxbind.devicebind.BindHelper

/**
 * The devices found nearby, one row each, drawn the same way as in the find-device dialog.
 */
class BlueToothAdapter : BaseQuickAdapter<DeviceSearcher.ScanData, BaseViewHolder>(R.layout.item_bluetooth_device) {

    override fun convert(helper: BaseViewHolder, item: DeviceSearcher.ScanData) {
        BindHelper.setBindItemInfo(helper.itemView.context, helper.itemView, item)
    }
}

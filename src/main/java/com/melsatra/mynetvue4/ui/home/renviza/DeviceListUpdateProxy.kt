package com.melsatra.mynetvue4.ui.home.renviza

/**
 * What DeviceListSyncHandler redraws on the main thread: one item, or the whole list.
 */
interface DeviceListUpdateProxy {
    fun notifyItemChanged(item: RenviZaHomeItem)
    fun notifyAllChanged()
}

/*
 * Drives the home screen's device list in a RecyclerView: an optional advertisement banner row
 * comes first, then a header row, then one row per device, each using either the ESP-device layout
 * or the standard device layout. The banner appears only while the advertisements list is
 * non-empty. That list is reloaded on every setItemList and cleared when the banner reports no
 * activities left. getItemCount, getItemViewType and the two position mappings all read it through
 * showAd, so the row layout moves by one position whenever it changes. Device rows are bound with
 * this adapter as their state-change listener.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.packet.rest.local.pojo.NvActivity
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.BannerViewItemBinding
import com.melsatra.mynetvue4.databinding.DeviceListEspItemBinding
import com.melsatra.mynetvue4.databinding.DeviceListItemBinding
import com.melsatra.mynetvue4.utils.AdvertisementUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DeviceListAdapter(activity: Context, listView: RecyclerView?, presenter: DeviceListPagePresenter,
                        private val advertisements: MutableList<NvActivity> = mutableListOf()):
        DeviceListAdapterTpl(activity, listView, presenter),
        DeviceItemStateChangedListener,
        DeviceListUpdateProxy {


    init {
        // Keeps up to 10 standard device holders in the shared pool for reuse when rows scroll off
        // screen.
        listView?.recycledViewPool?.setMaxRecycledViews(TYPE_DATA, 10)
    }

    override fun setItemList(context: Context, itemList: List<RenviZaHomeItem>) {
        // Advertisements are reloaded before the base class takes the new items, so any position
        // math run during that update already sees the new banner state.
        advertisements.clear()
        advertisements.addAll(AdvertisementUtils.getAdvertisements(context))
        super.setItemList(context, itemList)
    }

    /**
     * Shifts the position from the base class past the header, and past the banner when shown:
     * with an ad, base 0 becomes adapter 2; without one, it becomes 1.
     */
    override fun getItemPosition(item: RenviZaHomeItem): Int {
        val position = super.getItemPosition(item)
        return if (showAd()) {
            position + 2
        } else {
            position + 1
        }
    }

    /**
     * Inverse of getItemPosition: with an ad, adapter row 2 maps to device 0.
     */
    override fun getDevicePosition(itemPosition: Int): Int {
        return if (showAd()) {
            itemPosition - 2
        } else {
            itemPosition - 1
        }
    }

    /**
     * With no devices, the header is dropped and only the banner row, if any, remains, so the
     * count is 1 or 0. Otherwise 3 devices plus an ad gives 3 + 1 + 1 = 5.
     */
    override fun getItemCount(): Int {
        val super_count = super.getItemCount()
        return if (super_count == 0) {
            if (showAd()) 1 else super_count
        } else {
            super_count + 1 + (if (showAd()) 1 else 0)
        }
    }

    override fun getItemViewType(position: Int): Int {
        return when (position) {
            0 -> if (showAd()) TYPE_AD else TYPE_DATA_HEADER
            // Row 1 is the header when a banner occupies row 0; without a banner it is already the
            // first device.
            1 -> when {
                showAd() -> TYPE_DATA_HEADER
                getItemAt(getDevicePosition(position)).deviceType.isESPDevice -> TYPE_ESP_DEVICE
                else -> TYPE_DATA
            }
            else -> {
                return when (getItemAt(getDevicePosition(position)).deviceType.isESPDevice) {
                    true -> TYPE_ESP_DEVICE
                    else -> TYPE_DATA
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return when (viewType) {
            TYPE_AD -> BindingViewHolder(parent, R.layout.banner_view_item, viewType)
            TYPE_DATA_HEADER -> BindingViewHolder(parent, R.layout.device_list_header, viewType)
            TYPE_DATA -> BindingViewHolder(parent, R.layout.device_list_item, viewType)
            TYPE_ESP_DEVICE -> BindingViewHolder(parent, R.layout.device_list_esp_item, viewType)
            else -> BindingViewHolder(parent, R.layout.device_list_item, viewType)
        }
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        when (holder.viewType) {
            // Inside each lambda the binding is the receiver, and the callback is called with the
            // presenter, the data position and this adapter as listener.
            TYPE_DATA -> bind<DeviceListItemBinding>(holder, position, this) { p, i, l ->
                setupCameraItem(this, p, i, l)
            }
            TYPE_ESP_DEVICE -> bind<DeviceListEspItemBinding>(holder, position, this) { p, i, l ->
                setupESPDeviceItem(this, p, i, l)
            }
            // The header has no branch here, so nothing is bound for it after inflation.
            TYPE_AD -> bindBanner(holder.binding as BannerViewItemBinding)
        }
    }

    private fun setupCameraItem(binding: DeviceListItemBinding, presenter: DeviceListPagePresenter, dataPosition: Int, listener: DeviceItemStateChangedListener) {
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        binding.item = item
        binding.presenter = presenter
        binding.controlBar.configure(presenter, item)
        binding.bgImage.setupItemBgStyle(item, dataPosition)
        binding.deviceType.setupDeviceTypeStyle(item, dataPosition)
        binding.description.setupDescriptionStyle(presenter, item)
    }

    private fun setupESPDeviceItem(binding: DeviceListEspItemBinding, presenter: DeviceListPagePresenter, dataPosition: Int, listener: DeviceItemStateChangedListener) {
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        binding.item = item
        binding.presenter = presenter
        binding.controlBar.configure(presenter, item)
        binding.bgImage.setupItemBgStyle(item, dataPosition)
        binding.deviceType.setupDeviceTypeStyle(item, dataPosition)
        binding.description.setupDescriptionStyle(presenter, item)
    }

    private fun bindBanner(binding: BannerViewItemBinding) {
        // Logs the event on every bind of the banner row, not once per session.
        FirebaseUtils.logEvent(binding.root.context, "homeAdShow")
        binding.banner.notifyDataSetChanged(advertisements) { context, noActivityAnyMore ->
            LOG.info("noActivityAnyMore: {}", noActivityAnyMore)
            // Once no activities remain, clearing the list makes showAd false and the full refresh
            // moves every row up by one.
            if (noActivityAnyMore) {
                synchronized(advertisements) {
                    advertisements.clear()
                    notifyAllChanged()
                }
            }
        }
    }

    /**
     * Every layout decision in this adapter depends on this check.
     */
    private fun showAd(): Boolean {
        return advertisements.size > 0
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("DeviceListAdapter")
        /**
         * Row type codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder.
         */
        private const val TYPE_AD = 0
        private const val TYPE_DATA_HEADER = 1
        private const val TYPE_DATA = 2
        private const val TYPE_ESP_DEVICE = 3
    }
}

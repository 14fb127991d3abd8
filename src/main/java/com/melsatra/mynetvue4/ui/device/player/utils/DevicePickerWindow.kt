/*
 * A ListPopupWindow lists local device nodes under an anchor view and passes the tapped node to a
 * callback. DeviceAdapter builds its list once, at construction, from the node service. It falls
 * back to the cached nodes when the live list is null or empty, and keeps only the nodes that the
 * optional filter accepts. Rows are recycled through a ViewHolder stored in the view's tag. Each
 * row starts a DeviceImageLoader, which receives isPositionChanged as a check on whether its
 * serial number has moved away from the row position it was started for.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.TextView
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.utils.doInflate
import com.melsatra.android.view.ClickItemDelegate
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceCategoryBinding
import com.melsatra.mynetvue4.ui.device.add.DeviceImageLoader

class DevicePickerWindow(context: Context, anchor: View, windowHeight: Int, filter: ((NVLocalDeviceNode, DeviceType) -> Boolean)? = null, listener: ((DevicePickerWindow, NVLocalDeviceNode) -> Unit)? = null) : ListPopupWindow(context) {
    init {
        setAnchorView(anchor)

        val adapter = DeviceAdapter(context, filter)
        setAdapter(adapter)
        // The clicked position indexes the adapter's list, and the listener also gets this window,
        // so it can dismiss the popup.
        setOnItemClickListener(ClickItemDelegate { _, _, i, _ ->
                val node = adapter.getItem(i) as NVLocalDeviceNode
                listener?.invoke(this@DevicePickerWindow, node)
        })
        setHeight(windowHeight)
    }

    private class DeviceAdapter(context: Context, filter: ((NVLocalDeviceNode, DeviceType) -> Boolean)? = null) : BaseAdapter() {
        class ViewHolder(val imageView: ImageView, val textView: TextView)

        private val devices = ArrayList<NVLocalDeviceNode>()

        init {
            var nodes = NvManagers.SERVICE.node().nodes
            if (null == nodes || nodes.isEmpty()) {
                nodes = NvManagers.SERVICE.node().nodesFromCache
            }

            /**
             * filterNot on contains skips a node that equals one already added, so repeated
             * entries appear once.
             */
            nodes.asSequence()
                    .filterNot { devices.contains(it) }
                    .forEach {
                        val type = DeviceType.getDeviceType(context, it)
                        // With no filter, every node is accepted.
                        if (filter?.invoke(it, type) ?: true) {
                            devices.add(it)
                        }
                    }
        }

        override fun getCount(): Int {
            synchronized(devices) {
                return devices.size
            }
        }

        override fun getItem(position: Int): Any {
            synchronized(devices) {
                return devices[position]
            }
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }

        /**
         * Matches the serial number without regard to case and returns true when no node matches
         * or its index differs from lastPosition. For example, a serial at index 3 with
         * lastPosition 3 gives false.
         */
        fun isPositionChanged(serialNumber: String, lastPosition: Int): Boolean {
            synchronized(devices) {
                return devices
                        .find { serialNumber.equals(it.serialNumber, ignoreCase = true) }
                        ?.let { devices.indexOf(it) != lastPosition }
                        ?: true
            }
        }

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            val context = parent.context
            // New views are inflated once, and their holder is kept in the tag so that recycled
            // views reuse it.
            val view = if (null == convertView) {
                parent.doInflate<ItemAddDeviceCategoryBinding>(R.layout.item_add_device_category, false) {
                    this.root.setTag(ViewHolder(this.icon, this.name))
                }.root
            }
            else convertView

            val holder = view.tag as ViewHolder
            val node = devices[position]
            val type = DeviceType.getDeviceType(context, node)

            val name      = RxUtils.getString(context, type.productName)
            // Order sets priority: a node that is both sleeping and online shows Sleeping, and one
            // that is upgrading and online shows Upgrading.
            val status    = context.getString(when {
                node.isSleepOn    -> com.melsatra.mynetvue4.R.string.MIR_DeviceList_Text_Sleeping
                node.isUpgrading  -> com.melsatra.mynetvue4.R.string.MIR_DeviceList_Text_Upgrading
                node.isOnline     -> com.melsatra.mynetvue4.R.string.MIR_DeviceList_Text_Online
                else              -> com.melsatra.mynetvue4.R.string.MIR_DeviceList_Text_Offline
            })

            val serialNumber = node.serialNumber
            // A non-empty name that differs from the serial number gets the serial number on a
            // second line; otherwise the name is shown as it is.
            val deviceName = node.deviceName.let {
                if (!TextUtils.isEmpty(it) && it != serialNumber) String.format("%s\n%s", it, serialNumber) else it
            }
            // The description is the device name, possibly on two lines, then the product name,
            // the reachable value and the status, each on its own line.
            val desc       = String.format("%s\n%s\n%s\n%s", deviceName, name, node.reachable, status)

            DeviceImageLoader(holder.imageView, type, serialNumber, position) { serial, lastPosition ->
                isPositionChanged(serial, lastPosition)
            }.start()
            holder.textView.text = desc

            return view
        }
    }
}

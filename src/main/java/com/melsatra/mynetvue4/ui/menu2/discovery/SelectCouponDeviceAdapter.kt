/*
 * Lists the user's devices and tracks which one is selected. Each row binding gets its position
 * and the adapter itself, so the row layout can read the display text and the selection from the
 * adapter. One ObservableInt holds the single selection shared by all rows.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableInt
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.SelectCouponDeviceListItemBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class SelectCouponDeviceAdapter constructor(
        private val mActivity: SelectCouponDeviceActivity,
        private val mPresenter: SelectCouponDevicePresenter?
): RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("SelectCouponDeviceAdapter")
    }

    /**
     * setNodeList copies items into this list, so later changes to the caller's list do not reach
     * the adapter.
     */
    private val mItemList: MutableList<NVLocalDeviceNode> = mutableListOf()
    /**
     * Starts at 0, so the first device is selected by default.
     */
    var mCurrentSelectNodeIndex: ObservableInt = ObservableInt(0)

    class BindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: SelectCouponDeviceListItemBinding? = null
    }

    /**
     * Each new list resets the selection to index 0 and redraws all rows.
     */
    fun setNodeList(mList: List<NVLocalDeviceNode>) {
        mItemList.clear()
        mItemList.addAll(mList)
        mCurrentSelectNodeIndex.set(0)
        notifyDataSetChanged()
    }

    fun setSelectedItem(position: Int) {
        // Stores the position as given; getSelectedNode returns null when it is not below the item
        // count.
        mCurrentSelectNodeIndex.set(position)
    }

    fun getSelectedNode() : NVLocalDeviceNode? {
        // Example: with an empty list and index 0, the check 0 < 0 fails, so the result is null.
        return if (mCurrentSelectNodeIndex.get() < mItemList.size) {
            mItemList[mCurrentSelectNodeIndex.get()]
        }
        else {
            null
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<SelectCouponDeviceListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.select_coupon_device_list_item, parent,false)
        val holder = BindingHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holderRaw: RecyclerView.ViewHolder, position: Int) {
        val holder = holderRaw as BindingHolder
        holder.binding!!.index = position
        holder.binding!!.adapter = this
        // Applies the bindings now rather than on the next frame, so a recycled row does not
        // briefly show the values of its previous item.
        holder.binding!!.executePendingBindings()
    }

    /**
     * Example: a device named Cam with serial ABCDEFGHIJ gives "Cam(ABCD****FGHIJ)", which keeps
     * the first four and the last five characters.
     */
    fun getDeviceInfoStr(index: Int) : String {
        val node: NVLocalDeviceNode = mItemList[index] ?: return ""
        val builder = StringBuilder()
        builder.append(node.deviceName ?: "")
        // The bracketed part is left out when the serial number is null or empty, leaving only the
        // name.
        if (!TextUtils.isEmpty(node.serialNumber)) {
            builder.append("(")
                    .append(node.serialNumber.substring(0, 4))
                    .append("****")
                    .append(node.serialNumber.substring(node.serialNumber.length - 5))
                    .append(")")
        }
        return builder.toString()
    }

    override fun getItemCount(): Int {
        return mItemList.size
    }

}

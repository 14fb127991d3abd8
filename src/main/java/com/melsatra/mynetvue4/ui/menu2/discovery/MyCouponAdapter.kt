/*
 * Shows a list of OldCoupon items in a RecyclerView, one data-bound row per coupon. Each row
 * binding gets the presenter once, when the row is created. The row then gets its coupon each time
 * it is bound. setCouponList swaps in a new list and redraws every row.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.client.packet.rest.local.pojo.OldCoupon
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CouponListItemBinding
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class MyCouponAdapter constructor(private val mPresenter: MyCouponPresenter): RecyclerView.Adapter<MyCouponAdapter.BindingHolder>() {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger("MyCouponAdapter")
    }

    /**
     * Starts empty, so getItemCount reports 0 until setCouponList is first called.
     */
    var mDataList: List<OldCoupon> = mutableListOf()

    /**
     * Keeps the given list as is and redraws all rows, with no per-item diff.
     */
    fun setCouponList(coupons: List<OldCoupon>) {
        mDataList = coupons
        notifyDataSetChanged()
    }

    class BindingHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var binding: CouponListItemBinding? = null
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MyCouponAdapter.BindingHolder {
        val binding = DataBindingUtil.inflate<CouponListItemBinding>(
                LayoutInflater.from(parent.context),
                R.layout.coupon_list_item, parent,false)
        // Every row shares the same presenter, so it is set once here and not again on each bind.
        binding.presenter = mPresenter
        val holder = BindingHolder(binding.root)
        holder.binding = binding
        return holder
    }

    override fun onBindViewHolder(holder: MyCouponAdapter.BindingHolder, position: Int) {
        // binding is always assigned in onCreateViewHolder, so the !! holds for holders this
        // adapter creates.
        holder.binding!!.coupon = mDataList[position]
    }

    override fun getItemCount(): Int {
        return mDataList.size
    }
}

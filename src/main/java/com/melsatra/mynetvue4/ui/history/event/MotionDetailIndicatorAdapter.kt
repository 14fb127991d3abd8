/*
 * Adapter for the thumbnail strip of the motion detail screen. The item count, the thumbnail size
 * and the scrolling come from callbacks supplied by the owner, so the count may be larger than the
 * data set. The position equal to the data size shows a fixed ad drawable instead of a thumbnail
 * and reports view type 1. Tapping any item asks the owner to scroll to that position.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.view.ViewGroup
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailThumbItemBinding
import com.melsatra.mynetvue4.utils.PicassoUtils

class MotionDetailIndicatorAdapter(
        val itemCountImpl: () -> Int,
        val width: () -> Int,
        val height: () -> Int,
        val smoothScrollToPosition: (Int) -> Unit
) : BindingRecyclerViewAdapter<ViewHistoryMotionDetailThumbItemBinding, MotionDetailItemModel>() {

    override fun onCreateDataSet(): List<MotionDetailItemModel> {
        return arrayListOf()
    }

    override fun getLayoutId(viewType: Int): Int {
        return R.layout.view_history_motion_detail_thumb_item
    }

    override fun onBindViewHolder(parent: ViewGroup,
                         binding: ViewHistoryMotionDetailThumbItemBinding,
                         holder: BindingViewHolder<ViewHistoryMotionDetailThumbItemBinding>,
                         position: Int) {
        binding.root.tag = binding
        // The position is captured when the item is bound, so a tap reports the position from that
        // moment.
        binding.item.setOnClickListener {
            smoothScrollToPosition(position)
        }

        val dataSet = getDataSet()
        // This trailing slot exists only when itemCountImpl returns the data size plus one.
        if ( position == dataSet.size ) {
            binding.item.setImageResource(R.drawable.motion_video_ad)
        } else {
            val thumbnailUrl = dataSet[position].thumbnailUrl
            // The loaded image is cached under the MD5 of the URL and resized to whatever the
            // width and height callbacks return at bind time.
            PicassoUtils.with(RxUtils.getContext(binding)).load(thumbnailUrl).stableKey(MD5Utils.getMD5(thumbnailUrl)).resize(width(), height()).into(binding.item)
        }
    }

    override fun getItemCount(): Int {
        return itemCountImpl()
    }

    override fun getItemViewType(position: Int) : Int {
        // The slot after the last data item is the ad entry
        return if (position == getDataSet().size) {
            1
        } else {
            0
        }
    }

    /**
     * Ids are positions, so an item's id changes whenever the list shifts.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}

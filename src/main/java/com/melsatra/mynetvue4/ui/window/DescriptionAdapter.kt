/*
 * Shows each description string of a coupon as one v6_description_item row, drawing the text from
 * a mutable list the adapter creates itself.
 */
package com.melsatra.mynetvue4.ui.window

import android.view.ViewGroup

import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6DescriptionItemBinding

class DescriptionAdapter : BindingRecyclerViewAdapter<V6DescriptionItemBinding, String>() {
    override fun onCreateDataSet(): MutableList<String> {
        return mutableListOf()
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.v6_description_item

    override fun onBindViewHolder(
            parent: ViewGroup,
            binding: V6DescriptionItemBinding?,
            holder: BindingViewHolder<V6DescriptionItemBinding>,
            position: Int
    ) {
        // With no binding there is no text view to fill, so the row is left as it is.
        if (binding == null) {
            return
        }

        binding.txtDescription.text = dataSet[position]
    }
}

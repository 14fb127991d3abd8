package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.databinding.HistoryItemV2Binding

class NormalBindingHolder(binding: HistoryItemV2Binding) : HistoryListAdapterViewHolder(binding) {
    /**
     * Holds the binding typed as HistoryItemV2Binding for this holder.
     */
    var binding: HistoryItemV2Binding

    init {
        this.binding = binding
    }
}

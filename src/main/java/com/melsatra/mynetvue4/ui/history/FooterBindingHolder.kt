package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.databinding.HistoryFooterViewBinding

class FooterBindingHolder(binding: HistoryFooterViewBinding) : HistoryListAdapterViewHolder(binding) {
    /**
     * Holds the binding typed as HistoryFooterViewBinding for this holder.
     */
    var binding: HistoryFooterViewBinding

    init {
        this.binding = binding
    }
}

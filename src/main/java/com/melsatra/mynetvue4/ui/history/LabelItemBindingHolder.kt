/*
 * Row holder for history mark items that keeps the binding typed as HistoryItemMarkBinding.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.databinding.HistoryItemMarkBinding

class LabelItemBindingHolder(binding: HistoryItemMarkBinding) : HistoryListAdapterViewHolder(binding) {
    var binding: HistoryItemMarkBinding

    init {
        this.binding = binding
    }
}

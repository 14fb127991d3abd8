package com.melsatra.mynetvue4.ui.history

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of the history list, built from its binding's root view.
 */
open class HistoryListAdapterViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

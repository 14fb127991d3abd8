/*
 * Holds the NvCheckableItem row view that SelectorAdapter binds and recycles.
 */
package com.melsatra.mynetvue4.ui.device.preference

import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.view.NvCheckableItem

class SelectableViewHolder(var item: NvCheckableItem) : RecyclerView.ViewHolder(item)

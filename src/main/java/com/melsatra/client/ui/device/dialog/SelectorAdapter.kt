/*
 * Shows checkable items in a RecyclerView and keeps each item's checked state on the item objects
 * themselves. update replaces the list and chooses single- or multi-choice mode. A click toggles
 * the bound item, reports it through the callback and, in single-choice mode, unchecks every other
 * item before redrawing the whole list. selections reads back the indices of the items currently
 * checked.
 */
package com.melsatra.client.ui.device.dialog

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.NvCheckableItem

class SelectorAdapter<T : SelectableItem>(private val dialogStyle: Boolean = false, private val callback: (T) -> Unit): RecyclerView.Adapter<SelectorAdapter<T>.ViewHolder>() {

    private val values = mutableListOf<T>()
    private var single = true

    fun update(data: Collection<T>, singleChoice: Boolean) {
        synchronized(values) {
            single = singleChoice
            values.clear()
            values.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val item = NvCheckableItem(parent.context)
        item.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        return ViewHolder(item)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val valueWrapper = values[position]
        holder.item.setDialogStyleEnabled(dialogStyle)
        holder.item.setNvTitle(valueWrapper.value)

        holder.item.setNvChecked(valueWrapper.checked)

        holder.item.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // In single-choice mode a click on the checked item does nothing, so once an item
                // is chosen one item always stays checked.
                if (single && valueWrapper.checked) return
                valueWrapper.checked = !valueWrapper.checked
                callback.invoke(valueWrapper)
                // The callback runs before the other items are cleared: if A is checked and B is
                // clicked, the callback gets B checked while A still reads checked.
                if (valueWrapper.checked && single) {
                    for (v in values) {
                        if (v != valueWrapper) v.checked = false
                    }
                }
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int {
        return values.size
    }

    /**
     * Indices follow the current order of values, so items checked at positions 0 and 2 give [0,
     * 2]; the list is empty when nothing is checked.
     */
    fun selections(): ArrayList<Int> {
        val collection = ArrayList<Int>()
        values.forEachIndexed{ i, item ->
            if (item.checked) {
                collection.add(i)
            }
        }
        return collection
    }

    inner class ViewHolder(root: NvCheckableItem) : RecyclerView.ViewHolder(root) {
        val item: NvCheckableItem = root

    }
}

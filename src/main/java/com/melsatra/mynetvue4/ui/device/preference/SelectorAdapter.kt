/*
 * Drives a RecyclerView of checkable rows over a fixed list of ValueWrapper objects, whose checked
 * and enabled flags hold all the selection state. Row clicks and the setEnabled/setSelected
 * overloads change those flags in place. They then run the matching callback and
 * notifyDataSetChanged inside RxJavaUtils.subscribeOnMain. In single-choice mode, checking or
 * enabling one wrapper clears that flag on every other wrapper.
 */
package com.melsatra.mynetvue4.ui.device.preference

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.NvCheckableItem

import org.slf4j.LoggerFactory

/**
 * singleChoice defaults to true; both callbacks are optional and receive the affected values along
 * with the new flag.
 */
open class SelectorAdapter<T>(
    private val values: List<ValueWrapper<T>>,
    private var valueToText: (context: Context, valueWrapper: ValueWrapper<T>, position: Int) -> String,
    private var singleChoice: Boolean = true,
    private var onItemSelected: ((List<T>, selected: Boolean) -> Unit)? = null,
    private var onItemEnabled: ((List<T>, selected: Boolean) -> Unit)? = null
) :
    RecyclerView.Adapter<SelectableViewHolder>() {

    /**
     * Indices come back in list order; for example, checked rows 1 and 3 give [1, 3].
     */
    fun getSelectedIndices() = values.mapIndexedNotNull { index: Int, element: ValueWrapper<T> ->
        if (element.checked) {
            index
        } else {
            null
        }
    }.toMutableList()

    /**
     * A checked wrapper whose value is null is dropped, so the result can be shorter than
     * getSelectedIndices().
     */
    fun getSelections(): List<T> = values.mapNotNull {
        if (it.checked) {
            it.value
        } else {
            null
        }
    }

    /**
     * Each valid index goes through setSelected, so in single-choice mode the last one wins: [0,
     * 2] leaves only row 2 checked. Out-of-range indices are logged and skipped.
     */
    fun setSelections(selectedIndices: List<Int>) {
        selectedIndices.forEach {
            try {
                setSelected(values[it], true)
            } catch (e: IndexOutOfBoundsException) {
                LOG.warn("invalid index {} for values {}", it, values)
            }
        }
    }

    fun setSingleChoice(enabled: Boolean) {
        singleChoice = enabled
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectableViewHolder {
        val item = NvCheckableItem(parent.context)
        item.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT
        )

        return SelectableViewHolder(item)
    }

    override fun onBindViewHolder(holder: SelectableViewHolder, position: Int) {
        val valueWrapper = values[position]
        val context = holder.item.context
        if (context == null) {
            LOG.error("context null")
            return
        }

        holder.item.isEnabled = valueWrapper.enabled
        holder.item.setNvTitle(valueToText(context, valueWrapper, position))
        holder.item.setNvChecked(valueWrapper.checked)
        // A fresh listener is set on every bind, so a recycled view toggles the wrapper for its
        // current position.
        holder.item.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                setSelected(valueWrapper, !valueWrapper.checked)
            }
        })
    }

    /**
     * Wrappers whose value is in list get enabled; all others get the opposite, so
     * setEnabled(listOf(a), true) disables every other row.
     */
    fun setEnabled(list: List<T>, enabled: Boolean) {
        values.forEach {
            if (it.value in list) {
                it.enabled = enabled
            } else {
                it.enabled = !enabled
            }
        }
        RxJavaUtils.subscribeOnMain {
            onItemEnabled?.invoke(list, enabled)
            notifyDataSetChanged()
        }
    }

    fun setEnabled(valueWrapper: ValueWrapper<T>, enabled: Boolean) {
        // In single-choice mode, an unchanged flag returns early with no callback or refresh.
        if (singleChoice) {
            if (valueWrapper.enabled == enabled) {
                return
            }
        }

        valueWrapper.enabled = enabled
        if (valueWrapper.enabled && singleChoice) {
            // only allow to have one value
            values.forEach {
                if (it != valueWrapper) {
                    it.enabled  = false
                }
            }
        }

        RxJavaUtils.subscribeOnMain {
            onItemEnabled?.invoke(listOf(valueWrapper.value) as List<T>, enabled)
            notifyDataSetChanged()
        }
    }

    fun setSelected(list: List<T>, selected: Boolean) {
        values.forEach {
            if (it.value in list) {
                it.checked = selected
            } else {
                it.checked = !selected
            }
        }
        RxJavaUtils.subscribeOnMain {
            onItemSelected?.invoke(list, selected)
            notifyDataSetChanged()
        }
    }

    fun setSelected(valueWrapper: ValueWrapper<T>, selected: Boolean) {
        // In single-choice mode, an already-checked wrapper returns early, so clicking the checked
        // row cannot uncheck it and no callback fires.
        if (singleChoice) {
            if (valueWrapper.checked) {
                return
            }
        }

        valueWrapper.checked = selected
        if (valueWrapper.checked && singleChoice) {
            // only allow to have one value
            values.forEach {
                if (it != valueWrapper) {
                    it.checked  = false
                }
            }
        }
        RxJavaUtils.subscribeOnMain {
            onItemSelected?.invoke(listOf(valueWrapper.value) as List<T>, selected)
            notifyDataSetChanged()
        }
    }

    override fun getItemCount(): Int {
        return values.size
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(SelectorAdapter::class.java.simpleName)
    }
}

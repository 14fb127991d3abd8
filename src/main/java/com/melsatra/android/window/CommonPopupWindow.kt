/*
 * Builds a popup listing items under an optional title, with a cancel button, on top of
 * NVPopupWindow. The constructor lambda runs inside the base class init and sets up the model, the
 * cancel click and an Adapter filled from dataSet. Each row's background comes from getBackground,
 * using the row's position, the list size and whether a title shows. The caller's binder fills in
 * row content. CommonAdapter styles rows the same way for lists hosted elsewhere.
 */
package com.melsatra.android.window

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.R
import com.melsatra.android.view.databinding.CommonPopupWindowBinding
import com.melsatra.android.view.databinding.CommonPopupWindowItemBinding
import java.lang.ref.WeakReference

typealias CommonWindowItemBinder<T> = (CommonPopupWindow<T>, CommonPopupWindowItemBinding, T, Int) -> Unit

class CommonPopupWindow<T> constructor(
        context         : Context,
        model           : CommonPopupWindowModel,
        dataSet         : Collection<T>,
        onCancel        : ((Context, NVPopupWindow<CommonPopupWindowBinding>) -> Unit)? = null,
        binder          : CommonWindowItemBinder<T>? = null
) : NVPopupWindow<CommonPopupWindowBinding>(
        context,
        R.layout.common_popup_window,
        { window, _, binding ->
            window.withHeightMatchParent(true)
            binding.model = model
            binding.cancel.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    // A given onCancel replaces the default dismiss, since its Unit result is
                    // never null.
                    onCancel?.invoke(context, window) ?: window.dismiss()
                }
            })
            binding.recyclerView.layoutManager = LinearLayoutManager(context)
            /**
             * The window passed in is this CommonPopupWindow, so the cast holds.
             */
            @Suppress("UNCHECKED_CAST")
            val adapter = Adapter(window as CommonPopupWindow<T>, binder)
            binding.recyclerView.adapter = adapter
            adapter.update(dataSet)
        }
) {

    class CommonPopupWindowModel {
        @JvmField var title = ObservableField("")
        @JvmField var cancel = ObservableField("")
        @JvmField var bold = ObservableBoolean(true)
        @JvmField var titleVisible = ObservableBoolean(true)

        /**
         * Needs a non-null, non-empty title and titleVisible on, so title "Pick" with titleVisible
         * false gives false.
         */
        val hasTitle: Boolean
            get() = title.get().let {
                return@let it != null && it.isNotEmpty() && titleVisible.get()
            }
    }

    class Adapter<T>(
            window: CommonPopupWindow<T>,
            private val binder: CommonWindowItemBinder<T>? = null
    ) : BindingRecyclerViewAdapter<CommonPopupWindowItemBinding, T>() {

        /**
         * Held weakly; once the window is collected, rows get the no-title background and the
         * binder is skipped.
         */
        private val reference = WeakReference(window)

        override fun onCreateDataSet(): List<T> {
            return ArrayList()
        }

        override fun getLayoutId(viewType: Int): Int = R.layout.common_popup_window_item

        override fun onBindViewHolder(
                parent: ViewGroup,
                binding: CommonPopupWindowItemBinding,
                holder: BindingViewHolder<CommonPopupWindowItemBinding>,
                position: Int
        ) {
            val dataSet = dataSet
            val window = reference.get()
            binding.itemName.setBackgroundResource(
                    getBackground(position, dataSet.size, window?.binding?.model?.hasTitle ?: false)
            )
            val ctx = reference.get() ?: return
            binder?.let { it(ctx, binding, dataSet[position], position) }
        }
    }

    companion object {
        /**
         * Branches are tried in order, so position 0 wins even for a single row. Three rows
         * without a title get start, middle, end; with a title the first row gets middle instead.
         */
        private fun getBackground(position: Int, size: Int, hasTitle: Boolean): Int {
            return when (position) {
                0 -> if (hasTitle) {
                    R.drawable.common_popup_window_item_bg_middle
                } else {
                    R.drawable.common_popup_window_item_bg_start
                }
                size - 1 -> R.drawable.common_popup_window_item_bg_end
                else -> R.drawable.common_popup_window_item_bg_middle
            }
        }
    }

    class CommonAdapter<T>(
            context: Context,
            private val hasTitle: Boolean = false,
            private val binder: ((Context, CommonPopupWindowItemBinding, T, Int) -> Unit)? = null
    ) : BindingRecyclerViewAdapter<CommonPopupWindowItemBinding, T>() {

        /**
         * When the context is collected, rows still get their background but the binder is not
         * called.
         */
        private val reference: WeakReference<Context> = WeakReference(context)

        override fun onCreateDataSet(): List<T> = ArrayList()

        override fun getLayoutId(viewType: Int): Int = R.layout.common_popup_window_item

        override fun onBindViewHolder(
                parent: ViewGroup,
                binding: CommonPopupWindowItemBinding,
                holder: BindingViewHolder<CommonPopupWindowItemBinding>,
                position: Int
        ) {
            val dataSet = dataSet
            // Fixed at construction, so it does not follow later title changes.
            binding.itemName.setBackgroundResource(getBackground(position, dataSet.size, hasTitle))
            val ctx = reference.get() ?: return
            binder?.let { it(ctx, binding, dataSet[position], position) }
        }
    }
}

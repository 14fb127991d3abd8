/*
 * Shows one titled group of account drawer entries in a RecyclerView. update parses an
 * AccountGroupConfig, keeps the group title and hands the entries to the inner adapter, which lays
 * out a header row, one row per entry and a footer row. A click on an entry clears its new-message
 * flag and lets the entry handle the click itself. If the entry does not handle it, the click
 * opens the entry's path in a browser or through the Router. refresh rebinds every row so
 * new-message badges are read again.
 */
package com.melsatra.mynetvue4.view.drawer.item

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.router.Router
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemBinding
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemGroupBinding
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemHeaderBinding
import com.melsatra.mynetvue4.router.IntentBuilder

import org.slf4j.LoggerFactory

class AccountItemGroupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0) : RelativeLayout(context, attrs, defStyleAttr)
{
    /**
     * Each list has one header and one footer, so the pool keeps at most one spare view of each of
     * those types.
     */
    private val binding : V6ViewAccountItemGroupBinding = doInflate(R.layout.v6_view_account_item_group) {
            itemsList.recycledViewPool.setMaxRecycledViews(VIEW_TYPE_HEADER, 1)
            itemsList.recycledViewPool.setMaxRecycledViews(VIEW_TYPE_FOOTER, 1)
            itemsList.layoutManager = LinearLayoutManager(context)
            itemsList.adapter = AccountItemAdapter()
        }

    /**
     * Does nothing when context is null or the adapter is not an AccountItemAdapter; returns this
     * so calls can be chained.
     */
    fun update(config: AccountGroupConfig): AccountItemGroupView {
        context?.let { ctx ->
            when(val adapter = binding.itemsList.adapter) {
                is AccountItemGroupView.AccountItemAdapter -> {
                    adapter.update(ctx, config)
                }
            }
        }
        return this
    }

    /**
     * Rebinds all rows without new data, which calls hasNewMessage again for each entry.
     */
    fun refresh() {
        binding.itemsList.adapter?.notifyDataSetChanged()
    }

    companion object {
        private const val VIEW_TYPE_HEADER = 0
        private const val VIEW_TYPE_ITEM = 1
        private const val VIEW_TYPE_FOOTER = 2

        private val LOG = LoggerFactory.getLogger("AccountItemGroupView");
    }

    class AccountItemAdapter : BindingRecyclerViewAdapter<ViewDataBinding, ENvDrawerItemType>() {
        /**
         * Header text, empty until update runs; it is read whenever the header row binds.
         */
        private var groupName = ""

        override fun onCreateDataSet(): MutableList<ENvDrawerItemType> {
            return mutableListOf()
        }

        fun update(context: Context, config: AccountGroupConfig) {
            (config.parse()).run {
                // first is the parsed group and second the parsed entry list, both from
                // AccountGroupConfig.parse.
                groupName = context.getString(first.nameId)
                update(second)
            }
        }

        override fun getItemCount(): Int {
            // Adds the header and footer rows: 3 entries give 5 rows, and no entries still give 2.
            return super.getItemCount() + 2
        }

        override fun getItemViewType(position: Int): Int {
            // Position 0 is tested first, so it is always the header; with no entries itemCount -
            // 1 is 1, which becomes the footer.
            return when (position) {
                0 -> VIEW_TYPE_HEADER
                itemCount - 1 -> VIEW_TYPE_FOOTER
                else -> VIEW_TYPE_ITEM
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            // Any type other than header or footer gets the entry layout.
            return when (viewType) {
                VIEW_TYPE_HEADER -> R.layout.v6_view_account_item_header
                VIEW_TYPE_FOOTER -> R.layout.v6_view_account_item_footer
                else -> R.layout.v6_view_account_item
            }
        }

        override fun onBindViewHolder(
            parent: ViewGroup,
            binding: ViewDataBinding,
            holder: BindingViewHolder<ViewDataBinding>,
            position: Int
        ) {
            // Footer rows need no binding, so they fall through.
            when (holder.viewType) {
                VIEW_TYPE_HEADER -> (binding as V6ViewAccountItemHeaderBinding).let{
                    it.groupName.text = groupName
                }
                // Subtracts 1 to skip the header, so row 1 binds dataSet[0].
                VIEW_TYPE_ITEM -> updateItem(binding as V6ViewAccountItemBinding, position - 1)
            }
        }

        private fun updateItem(binding: V6ViewAccountItemBinding, position: Int) {
            val item = dataSet[position] ?: return
            binding.item = item
            this.checkNewMessage(binding, position)

            // The handler looks up dataSet[position] when the click happens, so it uses whatever
            // entry sits at that index then, not necessarily the one that was bound.
            binding.root.onClicked {
                val itemData = dataSet[position] ?: return@onClicked
                val context = binding.root.context ?: return@onClicked
                itemData.clearNewMessage(context)

                // Entries such as LOGOUT and MY_COUPONS handle the click themselves and return
                // true, which stops routing here.
                if (itemData.shouldInterceptRoutingFromProfilePage(context)) {
                    return@onClicked
                }

                val path = itemData.getRouterPath(context) ?: return@onClicked

                // An empty path is only logged, a path starting with http opens through
                // IntentBuilder.browse, and any other path goes to the Router.
                if(path.isEmpty()) {
                    LOG.error("invalid route path: {}", itemData)
                } else if(path.startsWith("http")) {
                    IntentBuilder.browse(context, path, 0)
                } else {
                    Router.with(path).navigation()
                }
            }
        }

        private fun checkNewMessage(binding: V6ViewAccountItemBinding, position: Int) {
            val item = dataSet[position] ?: return
            val context = binding.root.context ?: return

            // Sets the badge flag on the binding; the layout decides how it is shown.
            binding.hasNewMessage = item.hasNewMessage(context)
        }
    }
}

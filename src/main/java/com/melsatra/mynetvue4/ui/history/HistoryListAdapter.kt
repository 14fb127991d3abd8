/*
 * Feeds the editable history list from an in-memory list of HistoryItem and picks one of three row
 * kinds for each position. Sound detection events without a cover picture get a label row, other
 * events get a normal row with an image and visitor, and lists of three or more items end with a
 * footer row. Data arrives through setItemList, which replaces or appends, and is removed by item,
 * by position or by a batch of positions. Row layouts receive the presenter and its homeModel when
 * they are created, so setPresenter must be called before rows are built.
 */
package com.melsatra.mynetvue4.ui.history

import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.ObservableBoolean
import com.melsatra.android.utils.doInflate
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.HistoryItemV2Binding
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter
import org.slf4j.LoggerFactory
import java.util.Collections

class HistoryListAdapter : EditableListViewAdapter<HistoryListAdapterViewHolder>() {

    companion object {
        private val LOG = LoggerFactory.getLogger("HistoryListAdapter")
        private const val VIEW_TYPE_LABEL = 3
    }

    private var presenter: HistoryListAdapterPresenter? = null

    /**
     * Only the event rows are stored here; the footer exists only in getCount and getItemViewType.
     */
    val itemList: MutableList<HistoryItem> = mutableListOf()

    /**
     * The footer layout is given this adapter, so it can read this flag.
     */
    @JvmField var isAllEventLoaded = ObservableBoolean(false)

    fun setPresenter(presenter: HistoryListAdapterPresenter) {
        this.presenter = presenter
    }

    /**
     * When loadMore is false the list is replaced; otherwise items are appended. Example: 20 items
     * plus a loadMore batch of 10 gives 30 items and a count of 31.
     */
    fun setItemList(items: List<HistoryItem>, loadMore: Boolean, isAllEventLoaded: Boolean) {
        if (!loadMore) {
            itemList.clear()
        }
        itemList.addAll(items)
        this.isAllEventLoaded.set(isAllEventLoaded)
        notifyDataChanged()
        notifyEventListSizeChanged(loadMore)
    }

    private fun notifyEventListSizeChanged(loadMore: Boolean) {
        // Passes getCount, which includes the footer, so 30 items are reported as 31.
        presenter?.onEventListSizeChanged(count, loadMore)
    }

    fun remove(item: HistoryItem?) {
        if (null == item) {
            return
        }
        itemList.remove(item)
        notifyDataChanged()
    }

    /**
     * Only this removal uses notifyItemRemoved; the others refresh the whole list. The position
     * must lie inside itemList, or removeAt throws.
     */
    fun remove(position: Int) {
        itemList.removeAt(position)
        notifyItemRemoved(position)
    }

    /**
     * Positions are sorted ascending, in the caller's own list, and each one is reduced by i
     * because every earlier removal shifts later items down by one. Example: [5, 2, 7] becomes [2,
     * 5, 7] and removes indices 2, 4 and 5. Positions must be distinct.
     */
    fun removeItems(positions: MutableList<Int>) {
        if (positions.isEmpty()) {
            return
        }
        val tempList = itemList
        Collections.sort(positions)
        synchronized(tempList) {
            for (i in positions.indices) {
                tempList.removeAt(positions[i] - i)
            }
            notifyDataChanged()
        }
    }

    fun removeAll() {
        synchronized(itemList) {
            itemList.clear()
        }
        notifyDataChanged()
    }

    /**
     * Adds the label row type to the types the base class returns.
     */
    override fun createEditableItemTypes() = super.createEditableItemTypes().apply { add(VIEW_TYPE_LABEL) }

    // the footer row is only appended once the list holds at least three items
    override fun getCount() = if (itemList.size < 3) itemList.size else itemList.size + 1

    /**
     * View type 1 builds the footer, VIEW_TYPE_LABEL builds the label row, and every other type, 0
     * included, builds a normal event row.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryListAdapterViewHolder? {
        return when(viewType){
            1 -> {
                FooterBindingHolder(
                        parent.doInflate(R.layout.history_footer_view, false){
                            adapter = this@HistoryListAdapter
                        }
                )
            }
            VIEW_TYPE_LABEL -> {
                LabelItemBindingHolder(
                        parent.doInflate(R.layout.history_item_mark, false){
                            eventHandler = presenter
                            homeModel = presenter?.homeModel
                        }
                )
            }
            else -> {
                NormalBindingHolder(
                        parent.doInflate(R.layout.history_item_v2, false){
                            eventHandler = presenter
                            homeModel = presenter?.homeModel
                        }
                )
            }
        }
    }

    /**
     * Footer holders need nothing per position, so they are left as inflated.
     */
    override fun onBindViewHolder(holder: HistoryListAdapterViewHolder, position: Int) {
        if (holder is NormalBindingHolder) {
            val binding = holder.binding
            val item = itemList[position]
            binding.item = item
            val ivHistoryIcon = binding.eventImage
            setImage(ivHistoryIcon, item, position)
            setVisitor(binding, item.smartGuard)
        } else if (holder is LabelItemBindingHolder) {
            holder.binding.item = itemList[position]
        }
    }

    /**
     * Ids are plain positions, so an item's id changes after any removal above it.
     */
    override fun getItemId(position: Int) = position.toLong()

    /**
     * The size check comes first so that footer positions never index itemList. Example: with 5
     * items, position 5 gives 1 (footer). With 2 items getCount is 2, so no footer position is
     * ever asked for.
     */
    override fun getItemViewType(position: Int) = when{
        position < itemList.size && itemList[position].isSoundDetectionEvent && !itemList[position].hasCoverPicture() -> VIEW_TYPE_LABEL
        // footer
        position >= itemList.size -> 1
        // regular event item
        else -> 0
    }

    private fun setVisitor(binding: HistoryItemV2Binding, smartGuard: SmartGuardDesc?) {
        val context = binding.root.context
        // Without a contact the method returns early, leaving the name and avatar views as they
        // were.
        val data = smartGuard?.contact ?: return
        // A null or empty name falls back to the unknown-visitor string.
        binding.userName.text = data.name.takeIf { n:CharSequence? -> !n.isNullOrEmpty() }?: context.getString(R.string.Notification_Text_UnknownVisitor)
        if (null != data.avatar) {
            val imgUrl = data.avatar
            // The avatar URL is split into a bucket and a key and rebuilt through
            // PicassoDownloader, the same way as event images.
            val bucket = AmazonUtils.getBucketByURL(imgUrl)
            val key = AmazonUtils.getKeyByURL(imgUrl)
            val url = PicassoDownloader.generateUrl(bucket, key)
            PicassoUtils.with(context).load(url)
                    .placeholder(R.drawable.history_profile)
                    .centerCrop()
                    .fit()
                    .into(binding.userHead)
        }
    }

    private fun setImage(imageView: ImageView, item: HistoryItem, position: Int) {
        val context = imageView.context
        if (null == context) {
            LOG.error("Failed to getContext from imageView: " + imageView)
            return
        }
        val url = PicassoDownloader.generateUrl(item.bucket, item.key)
        // The MD5 of the URL is used as Picasso's stable cache key for this image.
        PicassoUtils.with(context).load(url)
                .stableKey(MD5Utils.getMD5(url))
                .centerCrop()
                .fit()
                .into(imageView)
    }

}

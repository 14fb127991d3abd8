/*
 * Routes list-adapter actions to the history presenter and the endless-scroll listener. Both are
 * held through weak references, so this object does not keep them alive, and when either is gone a
 * call only logs or does nothing.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener
import java.lang.ref.WeakReference

class EventListAdapterPresenter(
    override val homeModel: HistoryHomeModel,
    presenter: HistoryPresenter,
    scrollListener: EndlessRecyclerOnScrollListener
) : HistoryListAdapterPresenter {

    private val presenterRef = WeakReference(presenter)
    private val scrollListenerRef = WeakReference(scrollListener)

    /**
     * Only a list change that is not a load-more page resets the scroll listener's previous item
     * count to the new size; load-more pages leave that count as it is.
     */
    override fun onEventListSizeChanged(size: Int, loadMore: Boolean) {
        val listener = scrollListenerRef.get()
        EventListUtils.LOG.debug("size:${size}, loadMore:${loadMore}")
        if (loadMore) {
            return
        }
        listener?.setPreviousItemCount(size)
    }

    override fun onChangeVisitorName(context: Context, item: HistoryItem?) {
        presenterRef.get()?.changeVisitorName(context, item) ?: let {
            EventListUtils.LOG.error("presenter invalid")
        }
    }

    override fun onViewEventDetail(context: Context, item: HistoryItem?) {
        presenterRef.get()?.viewEventDetail(context, item) ?: let {
            EventListUtils.LOG.error("presenter invalid")
        }
    }
}

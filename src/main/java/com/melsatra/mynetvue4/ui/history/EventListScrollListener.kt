/*
 * Drives paging for the event list: when the base listener asks for more, it fetches the next page
 * from the server with loadMore true. setup must run first, because before it, or after the weak
 * references clear, load-more only logs.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener
import java.lang.ref.WeakReference

class EventListScrollListener: EndlessRecyclerOnScrollListener() {

    private var presenterRef: WeakReference<HistoryPresenter>? = null
    private var eventAdapterRef: WeakReference<HistoryListAdapter>? = null

    fun setup(presenter: HistoryPresenter, adapter: HistoryListAdapter) {
        presenterRef = WeakReference(presenter)
        eventAdapterRef = WeakReference(adapter)
    }

    override fun hasMoreDataToLoad(): Boolean {
        val model = eventAdapterRef?.get()?.isAllEventLoaded
        model ?: let {
            EventListUtils.LOG.error("eventAdapter invalid")
        }
        // A missing adapter counts as more data to load.
        return !(model?.get() ?: false)
    }

    override fun onLoadMore() {
        presenterRef?.get()?.let {
            it.getAllEventsFromServer(source = "UI.LoadMore", loadMore = true)
        } ?: let {
            EventListUtils.LOG.error("presenter invalid")
        }
    }
}

/*
 * Implements the presenter callbacks for the history fragment. List data is read from and written
 * to the event adapter, while reload and result notices go to the fragment.
 */
package com.melsatra.mynetvue4.ui.history

class EventListCallback(
    private val fragment: HistoryFragment,
    private val eventAdapter: HistoryListAdapter
) : HistoryPresenterCallback {

    override fun onProvideEventList(): MutableList<HistoryItem> {
        return eventAdapter.itemList
    }

    /**
     * loadFromCache chooses between reloading cached data and requesting the list again, and both
     * paths pass source on.
     */
    override fun onReloadEventList(source: String, loadFromCache: Boolean) {
        if (loadFromCache) {
            fragment.reloadCachedData(source)
        } else {
            fragment.requestEventList(source)
        }
    }

    override fun onRequestEventListSuccess() {
        fragment.handleRequestEventsSuccess()
    }

    override fun onRequestEventListFailed() {
        fragment.handleRequestEventsFailed()
    }

    override fun onEventListChanged(
        list: List<HistoryItem>,
        loadMore: Boolean,
        listModel: HistoryListModel
    ) {
        // The all-loaded flag comes from the list model and is handed to the adapter together with
        // the list.
        val isAllEventLoaded = listModel.isAllEventLoaded
        EventListUtils.LOG.debug("list.size:${list.size}, loadMore:${loadMore}, isAllEventLoaded:$isAllEventLoaded")
        eventAdapter.setItemList(list, loadMore, isAllEventLoaded)
    }

    override fun onDeleteAllEvents() {
        eventAdapter.removeAll()
    }

    override fun onDeleteEvents(positions: List<Int>) {
        eventAdapter.removeItems(positions.toMutableList())
    }
}

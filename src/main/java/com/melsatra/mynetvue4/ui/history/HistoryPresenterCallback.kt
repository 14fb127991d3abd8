/*
 * Lets a history presenter report event-list load results, deletions and list changes to its
 * implementer, and ask it for the current list.
 */
package com.melsatra.mynetvue4.ui.history

interface HistoryPresenterCallback {

    fun onRequestEventListFailed()

    fun onRequestEventListSuccess()

    fun onDeleteAllEvents()

    fun onDeleteEvents(positions: List<Int>)

    fun onProvideEventList(): MutableList<HistoryItem>?

    fun onReloadEventList(source: String, loadFromCache: Boolean)

    fun onEventListChanged(list: List<HistoryItem>, loadMore: Boolean, listModel: HistoryListModel)
}

/*
 * Supplies HistoryFragment with its list adapter and listeners, an editing flag that blocks
 * pull-to-refresh, and the calls that load events.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener
import com.melsatra.mynetvue4.view.listview.OnEditListener

interface HistoryFragmentPresenter {
    val eventAdapter : HistoryListAdapter?
    val scrollListener: EndlessRecyclerOnScrollListener?
    val onEditListener: OnEditListener?
    val isEditing : Boolean
    fun reloadCachedData(source: String)
    fun requestEventList()
}

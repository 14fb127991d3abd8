/*
 * Lets list rows report taps and visitor-name changes, gives them homeModel, and receives counts
 * from setItemList, footer included.
 */
package com.melsatra.mynetvue4.ui.history

import android.content.Context

interface HistoryListAdapterPresenter {
    val homeModel: HistoryHomeModel
    fun onViewEventDetail(context: Context, item: HistoryItem?)
    fun onEventListSizeChanged(size: Int, loadMore: Boolean)
    fun onChangeVisitorName(context: Context, item: HistoryItem?)
}

package com.melsatra.mynetvue4.di.base

import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.ui.history.HistoryItem

/**
 * Base of the event detail screens (video and doorbell ring details): history screens that show
 * one event of one device. The event comes in the extras as historyItem and is kept across
 * recreation.
 */
abstract class BaseHistoryDetailActivity : BaseHistoryActivity() {

    @JvmField
    var historyItem: HistoryItem? = null

    @Throws(Exception::class)
    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)
        historyItem = parser.historyItem()
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        stateSaver.historyItem(historyItem)
    }
}

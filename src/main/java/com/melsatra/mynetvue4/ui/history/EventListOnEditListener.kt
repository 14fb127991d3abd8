/*
 * Forwards list deletions, with their positions and mode, to the history presenter. Adding does
 * nothing, and a null presenter is only logged.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.view.listview.OnEditListener

class EventListOnEditListener(
    private var presenter: HistoryPresenter?
) : OnEditListener {

    override fun onAdd() {
    }

    override fun onDelete(positions: List<Int>, mode: Int) {
        EventListUtils.LOG.debug("positions:${positions}, mode:${mode}")
        presenter?.deleteEvents(positions, mode)?: let {
            EventListUtils.LOG.error("presenter is invalid")
        }
    }
}
